// Stand-in for the library's TextInputLayout view: only the constructor that layout inflation calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
	public TextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
