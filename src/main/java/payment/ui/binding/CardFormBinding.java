/*
 * Binds the card entry views from either of two layouts to one set of final fields. bind() reads a
 * layout with IDs such as card_number_edit_text and calls the first constructor, which sets
 * variant to 0. bindSecondRow() reads a layout with et_ and tl_ IDs plus a second_row_layout
 * container, and calls the second constructor, which sets variant to 1. Both paths fill the same
 * fields, so code using the binding can read cardNumberEditText or cvcLayout without knowing which
 * layout was inflated. If a required view is missing, either factory ends with a
 * NullPointerException naming its resource.
 */
package payment.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.gts.saas.student.R;
import com.stripe.android.view.CardBrandView;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardNumberTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PostalCodeEditText;

import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;

public final class CardFormBinding implements ViewBinding {
  // 0 when built by bind(), 1 when built by bindSecondRow()
  public final int variant;

  public final View rootView;

  public final CardBrandView cardBrandView;

  public final CardNumberEditText cardNumberEditText;

  /**
   * In variant 1 this holds the CardNumberTextInputLayout found under tl_card_number.
   */
  public final TextInputLayout cardNumberLayout;

  /**
   * The card_number_input_container FrameLayout of either layout.
   */
  public final ViewGroup cardNumberInputLayout;

  public final CvcEditText cvcEditText;

  public final TextInputLayout cvcLayout;

  public final ExpiryDateEditText expiryEditText;

  public final TextInputLayout expiryLayout;

  public final PostalCodeEditText postalCodeEditText;

  /**
   * Declared as LinearLayout so it can hold both sources. bind() stores here the TextInputLayout
   * found under postal_code_text_input_layout, which the constructor accepts because
   * TextInputLayout extends LinearLayout. bindSecondRow() stores the LinearLayout found under
   * second_row_layout.
   */
  public final LinearLayout secondRowLayout;

  /**
   * The variant 0 constructor. Overload resolution picks it over the variant 1 constructor when
   * the fourth argument is a TextInputLayout rather than a CvcEditText.
   */
  public CardFormBinding(View rootView, CardBrandView cardBrandView,
      CardNumberEditText cardNumberEditText,
      TextInputLayout cardNumberLayout, FrameLayout cardNumberInputLayout,
      CvcEditText cvcEditText, TextInputLayout cvcLayout,
      ExpiryDateEditText expiryEditText, TextInputLayout expiryLayout,
      PostalCodeEditText postalCodeEditText, TextInputLayout secondRowLayout) {
    variant = 0;
    this.rootView = rootView;
    this.cardBrandView = cardBrandView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cvcEditText = cvcEditText;
    this.cvcLayout = cvcLayout;
    this.expiryEditText = expiryEditText;
    this.expiryLayout = expiryLayout;
    this.postalCodeEditText = postalCodeEditText;
    this.secondRowLayout = secondRowLayout;
  }

  @Override
  public View getRoot() {
    // Both branches return rootView, so the root is the same whichever factory built the binding.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Looks up the ten views of the first layout in a fixed order. It breaks out of the labelled
   * block at the first null, leaving id set to the view that was missing.
   */
  public static CardFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_brand_view;
      CardBrandView cardBrandView = ViewFinder.findView(rootView, id);
      if (cardBrandView == null) {
        break missingId;
      }

      id = R.id.card_number_edit_text;
      CardNumberEditText cardNumberEditText = ViewFinder.findView(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_text_input_layout;
      TextInputLayout cardNumberLayout = ViewFinder.findView(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      // In this layout the card number container is found under R.id.container, whereas
      // bindSecondRow() uses card_number_input_container.
      id = R.id.container;
      FrameLayout cardNumberInputLayout = ViewFinder.findView(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.cvc_edit_text;
      CvcEditText cvcEditText = ViewFinder.findView(rootView, id);
      if (cvcEditText == null) {
        break missingId;
      }

      id = R.id.cvc_text_input_layout;
      TextInputLayout cvcLayout = ViewFinder.findView(rootView, id);
      if (cvcLayout == null) {
        break missingId;
      }

      id = R.id.expiry_date_edit_text;
      ExpiryDateEditText expiryEditText = ViewFinder.findView(rootView, id);
      if (expiryEditText == null) {
        break missingId;
      }

      id = R.id.expiry_date_text_input_layout;
      TextInputLayout expiryLayout = ViewFinder.findView(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.postal_code_edit_text;
      PostalCodeEditText postalCodeEditText = ViewFinder.findView(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postal_code_text_input_layout;
      TextInputLayout secondRowLayout = ViewFinder.findView(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      // The arguments follow the first constructor's parameter types, which is what makes this
      // binding variant 0.
      return new CardFormBinding(rootView, cardBrandView, cardNumberEditText, cardNumberLayout,
          cardNumberInputLayout, cvcEditText, cvcLayout, expiryEditText, expiryLayout,
          postalCodeEditText, secondRowLayout);
    }
    // Converts the last attempted ID to its resource name so the exception says which view was
    // absent. If several are absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Reads the alternative layout. Lookups run in alphabetical ID order, so a missing
   * card_brand_view is reported before any other gap. All eleven lookups must succeed for a
   * binding to be returned.
   */
  public static CardFormBinding bindSecondRow(View rootView) {
    int id;
    missingId: {
      id = R.id.card_brand_view;
      CardBrandView cardBrandView = ViewFinder.findView(rootView, id);
      if (cardBrandView == null) {
        break missingId;
      }

      id = R.id.card_number_input_container;
      FrameLayout cardNumberInputLayout = ViewFinder.findView(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      CardNumberEditText cardNumberEditText = ViewFinder.findView(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.et_cvc;
      CvcEditText cvcEditText = ViewFinder.findView(rootView, id);
      if (cvcEditText == null) {
        break missingId;
      }

      id = R.id.et_expiry;
      ExpiryDateEditText expiryEditText = ViewFinder.findView(rootView, id);
      if (expiryEditText == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      PostalCodeEditText postalCodeEditText = ViewFinder.findView(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = ViewFinder.findView(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.tl_card_number;
      // A CardNumberTextInputLayout is passed where the constructor expects a TextInputLayout, so
      // cardNumberLayout keeps the general type in both variants.
      CardNumberTextInputLayout cardNumberLayout = ViewFinder.findView(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.tl_cvc;
      TextInputLayout cvcLayout = ViewFinder.findView(rootView, id);
      if (cvcLayout == null) {
        break missingId;
      }

      id = R.id.tl_expiry;
      TextInputLayout expiryLayout = ViewFinder.findView(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.tl_postal_code;
      TextInputLayout postalCodeLayout = ViewFinder.findView(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      // The edit texts come before the layouts here. This type sequence selects the variant 1
      // overload; the first constructor's order would not.
      return new CardFormBinding(rootView, cardBrandView, cardNumberEditText, cvcEditText, expiryEditText, postalCodeEditText, secondRowLayout, cardNumberInputLayout, cardNumberLayout, cvcLayout, expiryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The variant 1 constructor. It assigns the same fields as the first constructor, only taking
   * them in a different order.
   */
  public CardFormBinding(View rootView, CardBrandView cardBrandView,
      CardNumberEditText cardNumberEditText, CvcEditText cvcEditText,
      ExpiryDateEditText expiryEditText, PostalCodeEditText postalCodeEditText,
      LinearLayout secondRowLayout, FrameLayout cardNumberInputLayout,
      TextInputLayout cardNumberLayout, TextInputLayout cvcLayout,
      TextInputLayout expiryLayout) {
    // Marks bindings built from the second-row layout so callers can tell the two view sets apart.
    variant = 1;
    this.rootView = rootView;
    this.cardBrandView = cardBrandView;
    this.cardNumberEditText = cardNumberEditText;
    this.cvcEditText = cvcEditText;
    this.expiryEditText = expiryEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.secondRowLayout = secondRowLayout;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cvcLayout = cvcLayout;
    this.expiryLayout = expiryLayout;
  }
}
