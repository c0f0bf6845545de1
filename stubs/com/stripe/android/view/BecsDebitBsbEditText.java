// Stand-in for the library's BecsDebitBsbEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub neither formats nor validates the BSB, unlike the library.
 */
public class BecsDebitBsbEditText extends StripeEditText {
	public BecsDebitBsbEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
