// Stand-in for the library's BecsDebitBsbEditText view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class BecsDebitBsbEditText extends StripeEditText {
	public BecsDebitBsbEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
