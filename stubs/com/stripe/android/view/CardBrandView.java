// Stand-in for the library's CardBrandView view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This stub draws no card-brand icon, unlike the library's view.
 */
public class CardBrandView extends FrameLayout {
	public CardBrandView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
