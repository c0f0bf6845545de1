// Stand-in for the library's PostalCodeEditText view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub checks no postal-code format, unlike the library.
 */
public class PostalCodeEditText extends StripeEditText {
	public PostalCodeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
