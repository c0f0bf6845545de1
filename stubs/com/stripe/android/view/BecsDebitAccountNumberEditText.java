// Stand-in for the library's BecsDebitAccountNumberEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub runs no account-number validation, unlike the library's field.
 */
public class BecsDebitAccountNumberEditText extends StripeEditText {
	public BecsDebitAccountNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
