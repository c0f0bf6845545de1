// Stand-in for the library's CardNumberTextInputLayout view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputLayout;

public class CardNumberTextInputLayout extends TextInputLayout {
	public CardNumberTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
