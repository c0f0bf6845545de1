// Stand-in for the library's BecsDebitAccountNumberEditText view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class BecsDebitAccountNumberEditText extends StripeEditText {
	public BecsDebitAccountNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
