// Stand-in for the library's EmailEditText view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class EmailEditText extends StripeEditText {
	public EmailEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
