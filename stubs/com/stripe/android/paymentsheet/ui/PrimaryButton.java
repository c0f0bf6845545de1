// Stand-in for the library's PrimaryButton view: the constructor that inflation calls, nothing else.
package com.stripe.android.paymentsheet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PrimaryButton extends FrameLayout {
	public PrimaryButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
