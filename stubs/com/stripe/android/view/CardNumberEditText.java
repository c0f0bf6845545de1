// Stand-in for the library's CardNumberEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub does no digit grouping or brand detection, unlike the library.
 */
public class CardNumberEditText extends StripeEditText {
	public CardNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
