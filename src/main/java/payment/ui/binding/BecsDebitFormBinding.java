/*
 * Holds typed references to the views of a BECS Direct Debit entry form: the name, email, BSB and
 * account number fields, each with its TextInputLayout wrapper, and the mandate acceptance text.
 * bind() looks up each of these nine views by ID under a given root. Only when all nine are found
 * does it hand them to the constructor. The resulting object never changes, and getRoot() returns
 * the root it was bound to.
 */
package payment.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.gts.saas.student.R;
import com.stripe.android.view.BecsDebitAccountNumberEditText;
import com.stripe.android.view.BecsDebitBsbEditText;
import com.stripe.android.view.BecsDebitMandateAcceptanceTextView;
import com.stripe.android.view.EmailEditText;
import com.stripe.android.view.StripeEditText;

import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;

public final class BecsDebitFormBinding implements ViewBinding {
  public final View rootView;

  public final BecsDebitAccountNumberEditText accountNumberEditText;

  public final TextInputLayout accountNumberLayout;

  public final BecsDebitBsbEditText bsbEditText;

  public final TextInputLayout bsbLayout;

  public final EmailEditText emailEditText;

  public final TextInputLayout emailLayout;

  public final BecsDebitMandateAcceptanceTextView mandateAcceptanceTextView;

  public final StripeEditText nameEditText;

  public final TextInputLayout nameLayout;

  /**
   * Stores the given views as they are, without checking them, so a caller that skips bind() must
   * supply non-null views itself.
   */
  public BecsDebitFormBinding(View rootView,
      BecsDebitAccountNumberEditText accountNumberEditText,
      TextInputLayout accountNumberLayout,
      BecsDebitBsbEditText bsbEditText, TextInputLayout bsbLayout,
      EmailEditText emailEditText, TextInputLayout emailLayout,
      BecsDebitMandateAcceptanceTextView mandateAcceptanceTextView,
      StripeEditText nameEditText, TextInputLayout nameLayout) {
    this.rootView = rootView;
    this.accountNumberEditText = accountNumberEditText;
    this.accountNumberLayout = accountNumberLayout;
    this.bsbEditText = bsbEditText;
    this.bsbLayout = bsbLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.mandateAcceptanceTextView = mandateAcceptanceTextView;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and stops at the first one that ViewFinder.findView
   * returns as null. The labelled block gives every failure one shared exit at the throw below the
   * block.
   */
  public static BecsDebitFormBinding bind(View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID of the view whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.account_number_edit_text;
      BecsDebitAccountNumberEditText accountNumberEditText = ViewFinder.findView(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      id = R.id.account_number_text_input_layout;
      TextInputLayout accountNumberLayout = ViewFinder.findView(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.bsb_edit_text;
      BecsDebitBsbEditText bsbEditText = ViewFinder.findView(rootView, id);
      if (bsbEditText == null) {
        break missingId;
      }

      id = R.id.bsb_text_input_layout;
      TextInputLayout bsbLayout = ViewFinder.findView(rootView, id);
      if (bsbLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EmailEditText emailEditText = ViewFinder.findView(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailLayout = ViewFinder.findView(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.mandate_acceptance_text_view;
      BecsDebitMandateAcceptanceTextView mandateAcceptanceTextView = ViewFinder.findView(rootView, id);
      if (mandateAcceptanceTextView == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      StripeEditText nameEditText = ViewFinder.findView(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      TextInputLayout nameLayout = ViewFinder.findView(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new BecsDebitFormBinding(rootView, accountNumberEditText, accountNumberLayout,
          bsbEditText, bsbLayout, emailEditText, emailLayout, mandateAcceptanceTextView, nameEditText,
          nameLayout);
    }
    // Turns the numeric ID into its resource name, so a missing BSB field is reported by the name
    // of R.id.bsb_edit_text rather than by an integer. Because lookups run in order, only the
    // first missing view is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
