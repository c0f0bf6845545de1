// Stand-in for the library's EmailEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub never validates the address, unlike the library's field.
 */
public class EmailEditText extends StripeEditText {
	public EmailEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
