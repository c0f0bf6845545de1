// Stand-in for the library's TextInputLayout view: the constructor that inflation calls, nothing else.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * This stub has no floating hint, error text or counter, unlike the library's layout.
 */
public class TextInputLayout extends LinearLayout {
	public TextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
