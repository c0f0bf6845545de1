// Stand-in for the library's ExpiryDateEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub inserts no MM/YY slash, unlike the library's field.
 */
public class ExpiryDateEditText extends StripeEditText {
	public ExpiryDateEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
