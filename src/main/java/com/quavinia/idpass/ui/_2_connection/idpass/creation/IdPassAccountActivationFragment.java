/*
 * Collects an e-mail address and its confirmation, a mobile number, acceptance of the terms and a
 * newsletter opt-in, and adds them to an account-creation input received in the arguments before
 * submitting it. onCreateView binds the views and injects the web service and content handler.
 * onViewCreated then reads the arguments and builds the terms text. A validate tap runs
 * validateForm, calls AccountCreator and, on success, shows an SMS dialog that opens the
 * activation screen. Two specific error messages open a mail-already-exists modal instead.
 * Touching either e-mail field clears every error marker.
 */
package com.quavinia.idpass.ui._2_connection.idpass.creation;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.account.AccountCreator;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.fragments.ModalMailAlreadyExistFragment;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.PhoneValidator;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.api.IdPassApi;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class IdPassAccountActivationFragment extends BaseFragment {

	private static final String TAG = IdPassAccountActivationFragment.class.getSimpleName();
	@Inject
	protected AccountApi                webService;
	@Inject
	protected GetContentModelHandler    getContentHandler;
	@BindView(R.id.top_image)
	ImageView         top_image;
	@BindView(R.id.title)
	TextView          title;
	@BindView(R.id.fid_email_edit_text)
	public TextInputEditText fid_email_edit_text;
	@BindView(R.id.fid_email)
	public TextInputLayout   fid_email;
	@BindView(R.id.fid_email_confirm_edit_text)
	public TextInputEditText fid_email_confirm_edit_text;
	@BindView(R.id.fid_email_confirm)
	public TextInputLayout   fid_email_confirm;
	@BindView(R.id.cgu)
	TextView          cgu;
	@BindView(R.id.cgu_container)
	LinearLayout      cgu_container;
	@BindView(R.id.cgu_check_box)
	public  CheckBox  cgu_check_box;
	@BindView(R.id.cgu_error)
	public  TextView  cgu_error;
	@BindView(R.id.data_container)
	LinearLayout      data_container;
	@BindView(R.id.offers_container)
	LinearLayout      offers_container;
	@BindView(R.id.offers_check_box)
	CheckBox          offers_check_box;
	@BindView(R.id.validate)
	TextView          validate;
	@BindView(R.id.index_country)
	public ButtonPhoneIndex index_country;

	private String             birthdate;
	/**
	 * Stays null until onViewCreated reads it from the arguments, so onValidateClick depends on
	 * the view having been created.
	 */
	private CreateAccountInput createInput = null;

	/**
	 * Single factory method
	 *
	 * @return a new instance of this fragment
	 */
	public static IdPassAccountActivationFragment newInstance(CreateAccountInput createInput, String birthdate) {
		// The values travel in the arguments bundle, which the framework restores when it
		// recreates the fragment, so they are not lost the way plain fields would be.
		IdPassAccountActivationFragment fragment = new IdPassAccountActivationFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("CREATE_INPUT", createInput);
		bundle.putString("BIRTHDATE", birthdate);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_creation_idpass_second, container, false);
		// Binding has to come before any use of the @BindView fields, and that includes the code
		// in onViewCreated.
		ButterKnife.bind(this, v);
		((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The arguments are read here, before populateViews and before any click, so every handler
		// sees createInput.
		this.createInput = getArguments().getParcelable("CREATE_INPUT");;
		this.birthdate = getArguments().getString("BIRTHDATE");
		populateViews();
	}

	public void populateViews() {
		setCguText();
	}

	public void setCguText() {
		// The text is built as the plain presentation string, one space, then the second string.
		// Only the second string is coloured and underlined, from index 0 to its full length.
		SpannableString cguPresentation = new SpannableString(getString(R.string.cgu_presentation));
		SpannableString cgu = new SpannableString(getString(R.string.cgu_presentation_2));
		cgu.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBondiBlue)), 0, cgu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		cgu.setSpan(new UnderlineSpan(), 0, cgu.length(), 0);
		// append keeps the spans of the styled part; the first part goes in as a plain String.
		this.cgu.setText(cguPresentation + " ");
		this.cgu.append(cgu);
	}

	@OnClick(R.id.cgu)
	public void showCGU(View v) {
		trackScreen(ScreenPage.CONNEXION_CCL_REGISTER_CGU);
		// pdf modal
		getContentHandler.getContent().observeOn(AndroidSchedulers.mainThread()).subscribe(getContentModel -> {
			// The PDF address is looked up in the content map by key and cast to String before
			// being passed to the PDF dialog.
			String cgu = (String) getContentModel.getContent().get(GetContentEnum.CGU_URL_IDPASS.getValue());
			DialogLauncher.showDialog(getFragmentManager(), MainDialogFragment.DialogType.PDF, getString(R.string.cgu_title), cgu);
		}, throwable -> {
			// Content unavailable: the CGU modal is simply not shown.
		});
	}

	@OnClick(R.id.data_container)
	public void showDataInfo(View v) {
		trackScreen(ScreenPage.CONNEXION_CCL_REGISTER_DATA);
		// Both strings are local resources, so this dialog needs no network call.
		DialogLauncher.showDialog(getFragmentManager(), MainDialogFragment.DialogType.INFOS, getString(R.string.data_collect_infos_title), getString(R.string.data_collect_infos_content));
	}

	@OnTouch({R.id.fid_email_edit_text, R.id.fid_email_confirm_edit_text})
	public boolean onInputTouch(TextInputEditText t) {
		clearErrors();
		// Returning false leaves the touch unconsumed, so the field still takes focus and places
		// the cursor after the errors are cleared.
		return false;
	}

	private void clearErrors() {
		fid_email.setError("");
		fid_email_confirm.setError("");
		index_country.clearPhoneNumberError();
		cgu_error.setVisibility(View.GONE);
	}

	@OnClick(R.id.validate)
	public void onValidateClick() {
		// Tracked on every tap, whether or not the form turns out to be valid.
		trackEvent(AnalyticsEvent.CONNEXION_CCL_VALIDATION);
		if (validateForm()) {
			// The form values are set on a new CreateAccountInput built from createInput, not on
			// createInput itself.
			CreateAccountInput input = new CreateAccountInput(createInput);
			input.setEmail(fid_email_edit_text.getText().toString());
			input.setNewsletter(offers_check_box.isChecked());
			input.setMobilePhone(index_country.getFormatNumber());

			((BaseActivity) getActivity()).hideKeyboard();
			((BaseActivity) getActivity()).showLoading();

			// Observed on the main thread because both callbacks touch views and dialogs.
			AccountCreator.createAccount(getContext(), webService, input)
			              .observeOn(AndroidSchedulers.mainThread()).subscribe(
					outputWrapper -> {
						// getActivity is null if the fragment was detached before the response
						// arrived. Returning early avoids casting null.
						if (getActivity() == null) {
							return;
						}
						((BaseActivity) getActivity()).hideLoading();
						// The positive button passes this same input, now holding the e-mail and
						// phone, to the activation fragment.
						DialogUtils.show(getContext(), DialogType.CONNEXION_IDPASS_SMS.getDialogInformations(getContext()), new DialogActionListener() {
							@Override
							public void onPositive() {
								((ConnectionActivity) getActivity()).showFragment(IdPassActivationFragment.newInstanceForCreateAccount(input));

							}
						});
					}, throwable -> {
						if (getActivity() == null) {
							return;
						}
						((BaseActivity) getActivity()).hideLoading();
						// A modal appears only for an IdpassException whose message exactly
						// matches one of the two codes. The first code passes false and the second
						// passes true, along with the typed e-mail. Any other error only hides the
						// loading indicator.
						if (throwable instanceof IdPassApi.IdpassException && "ERR14001_CCL_MAIL_ALREADY_CCL".equals(((IdPassApi.IdpassException) throwable).getMessage())) {
							ModalDisplayHelper.showDialog(getFragmentManager(), ModalMailAlreadyExistFragment.newInstance(fid_email_edit_text.getText().toString(), false));
						} else if (throwable instanceof IdPassApi.IdpassException && "ERR14000_CCL_MAIL_ALREADY_FID".equals(((IdPassApi.IdpassException) throwable).getMessage())) {
							ModalDisplayHelper.showDialog(getFragmentManager(), ModalMailAlreadyExistFragment.newInstance(fid_email_edit_text.getText().toString(), true));
						}
					});
		}
	}

	/**
	 * Every check runs, with no early return, so all faulty fields show their errors at once. For
	 * example, an empty e-mail and an unchecked terms box mark both and return false.
	 */
	public boolean validateForm() {
		boolean result = true;
		String emailString = fid_email_edit_text.getText().toString();
		if (Strings.isNullOrEmpty(emailString)) {
			fid_email.setError(getString(R.string.field_compulsory));
			result = false;
		} else if (!PhoneValidator.isValidEmail(emailString)) {
			fid_email.setError(getString(R.string.email_invalide));
			result = false;
		}

		String emailConfirmString = fid_email_confirm_edit_text.getText().toString();
		if (Strings.isNullOrEmpty(emailConfirmString)) {
			fid_email_confirm.setError(getString(R.string.field_compulsory));
			result = false;
		} else if (!fid_email_edit_text.getText().toString().equals(fid_email_confirm_edit_text.getText().toString())) {
			fid_email_confirm.setError(getString(R.string.confirm_email_wrong));
			result = false;
		}

		// This sets no error text here; only the result is used.
		if(!index_country.validatePhoneNumber()){
			result = false;
		}

		if (!cgu_check_box.isChecked()) {
			cgu_error.setVisibility(View.VISIBLE);
			result = false;
		}

		return result;
	}

	/**
	 * Method from ButterKnife
	 *
	 * @param cb       The CheckBox.
	 * @param isChecked Whether or not the box is checked.
	 */
	@OnCheckedChanged(R.id.offers_check_box)
	public void onCheckChange(CompoundButton cb, boolean isChecked) {
		// Only checking the box is tracked; unchecking sends nothing.
		if (isChecked) {
			trackEvent(AnalyticsEvent.CONNEXION_CREATE_OPTIN);
		}
	}

	@Override
	protected ScreenPage getScreenInfo() {
		// This screen differs from the terms and data screens, which are tracked on their own
		// clicks.
		return ScreenPage.CONNEXION_CCL_REGISTER_SCREEN2;
	}
}
