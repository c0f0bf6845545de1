// Stand-in for the library's CvcEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub never checks CVC length, unlike the library's field.
 */
public class CvcEditText extends StripeEditText {
	public CvcEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
