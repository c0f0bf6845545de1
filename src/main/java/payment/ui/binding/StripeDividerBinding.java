/*
 * Wraps either the root of the inflated horizontal divider layout or a FrameLayout root passed in
 * with a PrimaryButton, recording which case applies in variant. inflate() only ever produces
 * variant 0.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gts.saas.student.R;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class StripeDividerBinding implements ViewBinding {
  // 0 for the divider layout, 1 for a FrameLayout root holding a PrimaryButton
  public final int variant;

  public final View rootView;

  public StripeDividerBinding(View rootView) {
    variant = 0;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        // This cast cannot fail, because variant 1 is set only by the constructor that takes a
        // FrameLayout.
        return (FrameLayout) rootView;
    }
  }

  /**
   * Passes parent for layout parameters but false for attachToRoot, so the caller must add the
   * returned root to a parent itself.
   */
  public static StripeDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.stripe_horizontal_divider, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new StripeDividerBinding(root);
  }

  public StripeDividerBinding(FrameLayout rootView, PrimaryButton primaryButton) {
    variant = 1;
    this.rootView = rootView;
  }
}
