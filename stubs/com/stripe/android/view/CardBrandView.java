// Stand-in for the library's CardBrandView view: only the constructor that layout inflation calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardBrandView extends FrameLayout {
	public CardBrandView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
