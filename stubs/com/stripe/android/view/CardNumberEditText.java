// Stand-in for the library's CardNumberEditText view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {
	public CardNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
