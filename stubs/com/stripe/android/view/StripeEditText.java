// Stand-in for the library's StripeEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Extends EditText here; the library's StripeEditText extends TextInputEditText.
 */
public class StripeEditText extends EditText {
	public StripeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
