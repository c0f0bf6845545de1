/*
 * Collects the views of a multiline card entry layout: the CardMultilineWidget and the
 * MaterialCardView around it, a country picker, a postal code field with its TextInputLayout, the
 * divider between them and a TextView for errors. bind() resolves all seven by ID under a supplied
 * root and builds the binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first absent ID. getRoot() returns the root that was passed in.
 */
package payment.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.gts.saas.student.R;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.PostalCodeEditText;

import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;

public final class CardMultilineBinding implements ViewBinding {
  public final View rootView;

  public final CardMultilineWidget cardMultilineWidget;

  public final MaterialCardView cardMultilineContainer;

  public final CountryTextInputLayout countryLayout;

  public final View countryPostalDivider;

  public final TextView errorsTextView;

  public final PostalCodeEditText postalCodeEditText;

  public final TextInputLayout postalCodeLayout;

  /**
   * Assigns the references without validation; bind() is the path that guarantees none of them is
   * null.
   */
  public CardMultilineBinding(View rootView,
      CardMultilineWidget cardMultilineWidget,
      MaterialCardView cardMultilineContainer,
      CountryTextInputLayout countryLayout, View countryPostalDivider,
      TextView errorsTextView, PostalCodeEditText postalCodeEditText,
      TextInputLayout postalCodeLayout) {
    this.rootView = rootView;
    this.cardMultilineWidget = cardMultilineWidget;
    this.cardMultilineContainer = cardMultilineContainer;
    this.countryLayout = countryLayout;
    this.countryPostalDivider = countryPostalDivider;
    this.errorsTextView = errorsTextView;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeLayout = postalCodeLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order below, so if both the widget and the errors view are missing, the
   * widget's ID is the one reported.
   */
  public static CardMultilineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_multiline_widget;
      CardMultilineWidget cardMultilineWidget = ViewFinder.findView(rootView, id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.card_multiline_widget_container;
      MaterialCardView cardMultilineContainer = ViewFinder.findView(rootView, id);
      if (cardMultilineContainer == null) {
        break missingId;
      }

      id = R.id.country_layout;
      CountryTextInputLayout countryLayout = ViewFinder.findView(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_postal_divider;
      View countryPostalDivider = ViewFinder.findView(rootView, id);
      if (countryPostalDivider == null) {
        break missingId;
      }

      id = R.id.errors;
      TextView errorsTextView = ViewFinder.findView(rootView, id);
      if (errorsTextView == null) {
        break missingId;
      }

      id = R.id.postal_code;
      PostalCodeEditText postalCodeEditText = ViewFinder.findView(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postal_code_container;
      TextInputLayout postalCodeLayout = ViewFinder.findView(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CardMultilineBinding(rootView, cardMultilineWidget, cardMultilineContainer,
          countryLayout, countryPostalDivider, errorsTextView, postalCodeEditText, postalCodeLayout);
    }
    // The break leaves id at the failed lookup, and getResourceName turns that integer into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
