// Stand-in for the library's CardMultilineWidget view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * This stub adds no card fields; the library's widget inflates its own.
 */
public class CardMultilineWidget extends LinearLayout {
	public CardMultilineWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
