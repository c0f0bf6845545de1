/*
 * Inflates the payment form layouts under Robolectric and checks that each binding class finds
 * every child view by id and keeps the inflated root. assertIds pairs an id array with binding
 * fields by position, so both lists must keep the same order and length. CardFormBinding has two
 * entry points, bind and bindSecondRow. They fill the same fields from different layouts and
 * record which one was used in variant. The last tests cover inflating without attaching to a
 * parent, and the message given when a required view is missing.
 */
package payment.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gts.saas.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
	private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

	/**
	 * Inflating with a null parent leaves the root unattached and without parent layout params.
	 */
	private View inflate(int layout) {
		return inflater.inflate(layout, null);
	}

	/** Each view holds the id at the same position. */
	private static void assertIds(int[] ids, View... views) {
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], views[i].getId());
		}
	}

	@Test
	public void bindsBecsDebitForm() {
		View root = inflate(R.layout.becs_debit_form);
		BecsDebitFormBinding b = BecsDebitFormBinding.bind(root);
		assertSame(root, b.getRoot());
		assertIds(new int[] {R.id.account_number_edit_text, R.id.account_number_text_input_layout, R.id.bsb_edit_text,
				R.id.bsb_text_input_layout, R.id.email_edit_text, R.id.email_text_input_layout,
				R.id.mandate_acceptance_text_view, R.id.name_edit_text, R.id.name_text_input_layout},
				b.accountNumberEditText, b.accountNumberLayout, b.bsbEditText, b.bsbLayout, b.emailEditText,
				b.emailLayout, b.mandateAcceptanceTextView, b.nameEditText, b.nameLayout);
	}

	@Test
	public void bindsCardForm() {
		CardFormBinding b = CardFormBinding.bind(inflate(R.layout.card_form));
		// bind sets variant to 0 and bindSecondRow sets it to 1, so callers can tell which layout
		// the fields came from.
		assertEquals(0, b.variant);
		// Field names don't follow the ids. On card_form, cardNumberInputLayout is the view with
		// id container, and secondRowLayout is postal_code_text_input_layout.
		assertIds(new int[] {R.id.card_brand_view, R.id.card_number_edit_text, R.id.card_number_text_input_layout,
				R.id.container, R.id.cvc_edit_text, R.id.cvc_text_input_layout, R.id.expiry_date_edit_text,
				R.id.expiry_date_text_input_layout, R.id.postal_code_edit_text, R.id.postal_code_text_input_layout},
				b.cardBrandView, b.cardNumberEditText, b.cardNumberLayout, b.cardNumberInputLayout, b.cvcEditText,
				b.cvcLayout, b.expiryEditText, b.expiryLayout, b.postalCodeEditText, b.secondRowLayout);
	}

	@Test
	public void bindsCardFormSecondRow() {
		View root = inflate(R.layout.card_form_second_row);
		CardFormBinding b = CardFormBinding.bindSecondRow(root);
		assertEquals(1, b.variant);
		assertSame(root, b.getRoot());
		// On the second-row layout the same fields map to other ids. For example,
		// cardNumberInputLayout is card_number_input_container and cardNumberLayout is
		// tl_card_number.
		assertIds(new int[] {R.id.card_brand_view, R.id.et_card_number, R.id.et_cvc, R.id.et_expiry,
				R.id.et_postal_code, R.id.second_row_layout, R.id.card_number_input_container, R.id.tl_card_number,
				R.id.tl_cvc, R.id.tl_expiry},
				b.cardBrandView, b.cardNumberEditText, b.cvcEditText, b.expiryEditText, b.postalCodeEditText,
				b.secondRowLayout, b.cardNumberInputLayout, b.cardNumberLayout, b.cvcLayout, b.expiryLayout);
	}

	@Test
	public void bindsCardMultiline() {
		CardMultilineBinding b = CardMultilineBinding.bind(inflate(R.layout.card_multiline));
		// Here errorsTextView is the view with id errors, and postalCodeLayout is
		// postal_code_container.
		assertIds(new int[] {R.id.card_multiline_widget, R.id.card_multiline_widget_container, R.id.country_layout,
				R.id.country_postal_divider, R.id.errors, R.id.postal_code, R.id.postal_code_container},
				b.cardMultilineWidget, b.cardMultilineContainer, b.countryLayout, b.countryPostalDivider,
				b.errorsTextView, b.postalCodeEditText, b.postalCodeLayout);
	}

	@Test
	public void inflatesDividerWithoutAttaching() {
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		// The parent only supplies the layout params, which is why they are
		// FrameLayout.LayoutParams. The root must not be added to the parent.
		StripeDividerBinding b = StripeDividerBinding.inflate(inflater, parent);
		assertEquals(0, parent.getChildCount());
		assertNull(b.getRoot().getParent());
		assertTrue(b.getRoot().getLayoutParams() instanceof FrameLayout.LayoutParams);
	}

	@Test
	public void namesTheFirstMissingView() {
		// card_form_second_row has no card_number_edit_text, so bind throws on that id. The
		// message ends with the id's entry name after ":id/".
		NullPointerException e = assertThrows(NullPointerException.class,
				() -> CardFormBinding.bind(inflate(R.layout.card_form_second_row)));
		assertTrue(e.getMessage(), e.getMessage().endsWith(":id/card_number_edit_text"));
	}
}
