// Stand-in for the library's CountryTextInputLayout view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This stub adds no country dropdown, unlike the library's layout.
 */
public class CountryTextInputLayout extends TextInputLayout {
	public CountryTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
