// Stand-in for the library's CardMultilineWidget view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardMultilineWidget extends LinearLayout {
	public CardMultilineWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
