// Stand-in for the library's BecsDebitMandateAcceptanceTextView view: the constructor that inflation calls, nothing else.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BecsDebitMandateAcceptanceTextView extends TextView {
	public BecsDebitMandateAcceptanceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
