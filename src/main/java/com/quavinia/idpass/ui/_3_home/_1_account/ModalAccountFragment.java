/*
 * Shows a stored profile in a dialog form, lets the user edit the contact, address, company-code
 * and card-type fields, and sends the edited profile to be saved. onCreateDialog inflates the
 * form, injects the dependencies, binds the views and then fills them from a profile stream. After
 * that, each text edit or card-type pick fetches the stored profile again and recomputes
 * hasChanges, which swaps the close button for the ok/cancel row. Confirming clears the errors,
 * validates the fields, builds a ProfileModel from them and passes it to syncProfile. Cancelling
 * reloads the stored values. Injection must come before initViews, because loadProfileInfo uses
 * profileModelHandler.
 */
package com.quavinia.idpass.ui._3_home._1_account;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountry;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.view.cardtype.CardTypeView;
import com.quavinia.idpass.ui.components.view.search.TabToggle;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.ErrorMessages;
import com.quavinia.idpass.utils.PhoneValidator;
import com.quavinia.idpass.utils.StringFormatUtils;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.api.IdPassApi;
import com.quavinia.idpass.ws.model.Address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

public class ModalAccountFragment extends MainDialogFragment {

    private static final String TAG = ModalAccountFragment.class.getName();

    /**
     * Row holding the ok and cancel buttons. It is visible only while the last comparison found a
     * difference from the stored profile.
     */
    @BindView(R.id.action_container) protected LinearLayout actionLayout;
    @BindView(R.id.username_text) protected TextView usernameText;
    @BindView(R.id.birthdate_text) protected TextView birthdateText;

    @BindView(R.id.edittext_email_container) protected TextInputLayout emailTextInputLayout;
    @BindView(R.id.edittext_email) protected TextInputEditText emailEditText;

    @BindView(R.id.index_country) protected ButtonPhoneIndex buttonPhoneIndex;

    @BindView(R.id.edittext_company_code_container) protected TextInputLayout companyCodeTextInputLayout;
    @BindView(R.id.edittext_company_code) protected TextInputEditText companyCodeEditText;

    @BindView(R.id.edittext_address_container) protected TextInputLayout addressTextInputLayout;
    @BindView(R.id.edittext_address) protected TextInputEditText addressEditText;

    @BindView(R.id.edittext_postal_code_container) protected TextInputLayout postalCodeTextInputLayout;
    @BindView(R.id.edittext_postal_code) protected TextInputEditText postalCodeEditText;

    @BindView(R.id.edittext_city_container) protected TextInputLayout cityTextInputLayout;
    @BindView(R.id.edittext_city) protected TextInputEditText cityEditText;

    @BindView(R.id.edittext_fid_number_container) protected TextInputLayout numberFidTextInputLayout;
    @BindView(R.id.edittext_fid_number) protected TextInputEditText fidNumberEditText;

    /**
     * Collapsible selector whose title doubles as the selected card type. When no type is chosen,
     * the title is the account_card_type placeholder string.
     */
    @BindView(R.id.account_card_type) protected TabToggle tabCardTypeToggle;

    /**
     * Gives the stored profile in two ways: listenProfile streams it into the form, and getProfile
     * supplies the value that edits are compared against. Set by
     * ModalAccountFragment_MembersInjector.
     */
    protected ProfileModelHandler profileModelHandler;
    protected ProfileRepository profileUpdater;

    /**
     * Lives in the parent of modalContainer, outside the inflated form, so it is looked up by hand
     * rather than bound. It is always shown opposite to actionLayout.
     */
    private Button closeButton;

    /**
     * Reset to false at the start of every comparison pass and raised by any field that differs.
     * It is read right after the pass to pick which buttons show.
     */
    private boolean hasChanges;

    /**
     * Subscription to listenProfile. It is replaced on each reload and disposed when the view is
     * destroyed, so emissions stop reaching the form's views.
     */
    private Disposable profileDisposable;

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView so the stream cannot write into views that are being
        // torn down.
        if (profileDisposable != null) profileDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Factory that sets the inherited fullScreen flag. A plain constructor call leaves the flag at
     * its default.
     */
    public static ModalAccountFragment applyFullScreen() {
        ModalAccountFragment fragment = new ModalAccountFragment();
        fragment.fullScreen = true;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_account, null);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        modalContainer.addView(contentView);
        // The cast assumes modalContainer's parent is a RelativeLayout that holds closeButton; any
        // other parent type throws ClassCastException.
        closeButton = ((RelativeLayout) modalContainer.getParent()).findViewById(R.id.closeButton);
        // Binding comes after inflation and injection, so initViews finds both the views and the
        // handlers set.
        ButterKnife.bind(this, contentView);
        initViews();

        return dialog;
    }

    private void initViews() {
        loadProfileInfo();
        setupCardTypes();
        setupCompanyCodeValidation();
    }

    /**
     * Copies each emitted ProfileModel into the form on the main thread. Editable fields are reset
     * to "" when the stored value is empty, so a reload after cancel clears unsaved text. Name,
     * birth date and phone are written only when present. setText fires the bound TextWatchers, so
     * every reload also runs onInputsTextChanged. Errors are only logged.
     */
    private void loadProfileInfo() {
        // Also called from onCancelClick, so the previous subscription is dropped first and two
        // streams never fill the form at once.
        if (profileDisposable != null) profileDisposable.dispose();
        profileDisposable = profileModelHandler.listenProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((ProfileModel profileModel) -> {
                // The name is shown only when both first and last name are present; otherwise the
                // old text stays.
                if(!Strings.isNullOrEmpty(profileModel.getFirstName()) && !Strings.isNullOrEmpty(profileModel.getLastName())) {
                    usernameText.setText(StringFormatUtils.formatNameWithInitial(profileModel.getLastName(), profileModel.getFirstName()));
                }

                if(!Strings.isNullOrEmpty(profileModel.getBirthDate())) {
                    // The stored value goes through DateTime.parse and is reformatted. A string it
                    // rejects throws inside the consumer, which RxJava sends to the error
                    // callback, ending the subscription.
                    birthdateText.setText(DateFormatEnum.BIRTH_DATE_INPUT
                            .getDateTimeStringFromFormat(DateTime.parse(profileModel.getBirthDate())));
                }

                if(!Strings.isNullOrEmpty(profileModel.getMail()))
                    emailEditText.setText(profileModel.getMail());
                else {

                    emailEditText.setText("");
                }

                if(!Strings.isNullOrEmpty(profileModel.getMobilePhone())) {
                    // The country entry is chosen from the stored number and formats it for
                    // display. buildProfileModel turns it back with getWSFormatPhone.
                    buttonPhoneIndex.setNumberPhone(PhoneCountry.getItemFromPhone(profileModel.getMobilePhone()).getPhoneToShow(profileModel.getMobilePhone()));
                }

                if(!Strings.isNullOrEmpty(profileModel.getCodeFce()))
                    companyCodeEditText.setText(profileModel.getCodeFce());
                else {
                    companyCodeEditText.setText("");
                }

                // With no stored address, the three address fields keep whatever text they already
                // hold.
                if(profileModel.getAddress() != null) {
                    if(!Strings.isNullOrEmpty(profileModel.getAddress().getStreet()))
                        addressEditText.setText(profileModel.getAddress().getStreet());
                    else {
                        addressEditText.setText("");
                    }

                    if(!Strings.isNullOrEmpty(profileModel.getAddress().getZipCode()))
                        postalCodeEditText.setText(profileModel.getAddress().getZipCode());
                    else {
                        postalCodeEditText.setText("");
                    }

                    if(!Strings.isNullOrEmpty(profileModel.getAddress().getCity()))
                        cityEditText.setText(profileModel.getAddress().getCity());
                    else {
                        cityEditText.setText("");
                    }
                }

                // A fid number picks the tracked screen and fills its field. Without one, the
                // field is hidden, and nothing here makes it visible again.
                if(!Strings.isNullOrEmpty(profileModel.getFidNumber())) {
                    ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_PROFIL_FID);
                    fidNumberEditText.setText(profileModel.getFidNumber());
                } else {
                    ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_PROFIL_CCL);
                    numberFidTextInputLayout.setVisibility(View.GONE);
                }

                // With no stored type, the title is the placeholder, which buildProfileModel and
                // onInputsTextChanged read as "no selection".
                if(!Strings.isNullOrEmpty(profileModel.getCardType()))
                    tabCardTypeToggle.setTitleText(SpanStyles.colorSpan(getContext(), profileModel.getCardType(), R.color.colorCharcoal));
                else {
                    tabCardTypeToggle.setTitleText(getString(R.string.account_card_type));

                }

            }, (Throwable e) -> Log.e(TAG, "initInfouser", e));

    }

    /**
     * Adds one CardTypeView for each entry of card_type_list. A click runs checkCardTypeChanged,
     * then sets the title to the clicked type and collapses the list through onToggleClick.
     */
    private void setupCardTypes() {
        tabCardTypeToggle.hideDivider();
        for(String type : getResources().getStringArray(R.array.card_type_list)) {
            final CardTypeView cardTypeView = new CardTypeView(getContext());
            cardTypeView.setCardTypeText(type);

            cardTypeView.setOnClickListener( (View v) -> {
                checkCardTypeChanged();
                tabCardTypeToggle.setTitleText(SpanStyles.colorSpan(getContext(), cardTypeView.getCardTypeText(), R.color.colorCharcoal));
                tabCardTypeToggle.onToggleClick();
            });

            tabCardTypeToggle.getListAddressLayout().addView(cardTypeView);
        }
    }

    /**
     * On focus loss the error is cleared first, so a corrected code removes it. An empty code
     * passes; any other length must equal max_length_fce_code. If that were 9, "" and a
     * 9-character code pass, while "123" shows fce_code_invalid.
     */
    private void setupCompanyCodeValidation() {
        companyCodeEditText.setOnFocusChangeListener( (View view, boolean focused) -> {
            if(!focused) {
                companyCodeTextInputLayout.setError("");

                if(companyCodeEditText.getText().toString().length() != 0 && companyCodeEditText.getText().toString().length() != getResources().getInteger(R.integer.max_length_fce_code)) {
                    companyCodeTextInputLayout.setError(getString(R.string.fce_code_invalid));
                }
            }
        });
    }

    /**
     * Clears the three errors validateInputs can set, so a new attempt starts without stale
     * messages.
     */
    private void clearErrors() {
        buttonPhoneIndex.clearPhoneNumberError();
        emailTextInputLayout.setError("");
        companyCodeTextInputLayout.setError("");
    }

    /**
     * Every check runs instead of stopping at the first failure, so all errors show together.
     * Returns true only when the email is present and well formed, the phone validates, and the
     * company code is empty or exactly max_length_fce_code long.
     */
    public boolean validateInputs() {
        boolean areValid = true;

        String email = emailEditText.getText().toString();
        // An empty email gets field_compulsory and a malformed one gets email_invalide; only one
        // message is set.
        if(PhoneValidator.isEmpty(email)) {
            emailTextInputLayout.setError(getString(R.string.field_compulsory));
            areValid = false;
        } else if(!PhoneValidator.isValidEmail(email)) {
            emailTextInputLayout.setError(getString(R.string.email_invalide));
            areValid = false;
        }

        if (!buttonPhoneIndex.validatePhoneNumber()) {
            areValid = false;
        }

        // Same length rule as the focus-loss check, applied again because the field may never have
        // lost focus.
        if(!(companyCodeEditText.getText().toString().length() == 0 || companyCodeEditText.getText().toString().length() == getResources().getInteger(R.integer.max_length_fce_code))) {
            companyCodeTextInputLayout.setError(getString(R.string.fce_code_invalid));
            areValid = false;
        }

        return areValid;
    }

    private void showActionButtons() {
        actionLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
    }

    private void hideActionButtons() {
        // INVISIBLE keeps the row's space in the layout, unlike the GONE used for closeButton.
        actionLayout.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Built only from the current field text. Name, birth date and fid number are left unset, and
     * the address fields are sent as strings, empty when the fields are empty.
     */
    private ProfileModel buildProfileModel() {
        ProfileModel profileModel = new ProfileModel();

        Address address = new Address();

        address.setStreet(addressEditText.getText().toString());
        address.setZipCode(postalCodeEditText.getText().toString());
        address.setCity(cityEditText.getText().toString());

        profileModel.setMail(emailEditText.getText().toString());
        // Converted from display form to the web-service format through the country entry matched
        // on the entered number.
        profileModel.setMobilePhone(PhoneCountry.getItemFromPhone(buttonPhoneIndex.getPhoneNumber()).getWSFormatPhone(buttonPhoneIndex.getPhoneNumber()));
        profileModel.setCodeFce(companyCodeEditText.getText().toString());

        profileModel.setAddress(address);

        // The placeholder title means that no card type was selected
        if(getResources().getString(R.string.account_card_type).equals(tabCardTypeToggle.getTitleText())) {
            // The placeholder title becomes null rather than being sent as a card type.
            profileModel.setCardType(null);
        }
        else {
            profileModel.setCardType(tabCardTypeToggle.getTitleText());
        }
        return profileModel;
    }

    // An empty stored value only counts as changed when the new value is not empty
    private void markChangedIfDiffers(String modelValue, String newValue) {
        if(!Strings.isNullOrEmpty(modelValue)) {
            if (!modelValue.equals(newValue)) {
                hasChanges = true;
            }
        } else {
            // newValue is dereferenced here, so it must not be null.
            if (!newValue.equals("")) {
                hasChanges = true;
            }
        }
    }

    // The text fields against the stored profile. A missing stored address compares as empty
    // address fields.
    private void markTextFieldsChanged(ProfileModel profile) {
        markChangedIfDiffers(profile.getMail(), emailEditText.getText().toString());
        // The entered phone is converted as in buildProfileModel before being compared with the
        // stored value.
        markChangedIfDiffers(profile.getMobilePhone(), PhoneCountry.getItemFromPhone(buttonPhoneIndex.getPhoneNumber()).getWSFormatPhone(buttonPhoneIndex.getPhoneNumber()));
        markChangedIfDiffers(profile.getCodeFce(), companyCodeEditText.getText().toString());
        Address storedAddress = profile.getAddress() != null ? profile.getAddress() : new Address();
        markChangedIfDiffers(storedAddress.getStreet(), addressEditText.getText().toString());
        markChangedIfDiffers(storedAddress.getZipCode(), postalCodeEditText.getText().toString());
        markChangedIfDiffers(storedAddress.getCity(), cityEditText.getText().toString());
    }

    /**
     * Fetches the stored profile once and recomputes hasChanges from the card type and the text
     * fields. It compares the raw title, without mapping the placeholder to "" as
     * onInputsTextChanged does.
     */
    private void checkCardTypeChanged() {
        profileModelHandler.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {

                    // hasChanges is recomputed from the card type, compared without regard to
                    // case, and from the text fields. With nothing stored, any non-empty title
                    // counts as a change.
                    hasChanges = false;
                    if(!Strings.isNullOrEmpty(profile.getCardType())) {
                        if (!profile.getCardType().equalsIgnoreCase(tabCardTypeToggle.getTitleText()))
                            hasChanges = true;
                    } else {
                        if(!Strings.isNullOrEmpty(tabCardTypeToggle.getTitleText()))
                            hasChanges = true;

                    }
                    // The text fields are folded in after the card type, so any difference in
                    // either keeps hasChanges true.
                    markTextFieldsChanged(profile);

                    if (hasChanges) {
                        showActionButtons();
                    } else {
                        hideActionButtons();
                    }
                }, e -> {
                    Log.e(TAG, "onCardTypeChanged", e);
                });
    }

    @Optional
    @OnTextChanged({R.id.edittext_phone_index, R.id.edittext_phone_number, R.id.edittext_email, R.id.edittext_address, R.id.edittext_postal_code, R.id.edittext_city, R.id.edittext_company_code})
    public void onInputsTextChanged() {
        // Bound to seven text fields, both phone parts included; each edit recomputes hasChanges
        // from scratch against a fresh getProfile.
        profileModelHandler.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {

                    hasChanges = false;
                    markTextFieldsChanged(profile);

                    // The placeholder title means that no card type was selected
                    String cardTitle = getString(R.string.account_card_type).equals(tabCardTypeToggle.getTitleText()) ? "" : tabCardTypeToggle.getTitleText();
                    // With a stored type, it counts as changed unless the title matches ignoring
                    // case ("A" vs "a" matches). With none stored, it counts as changed only if a
                    // card was picked.
                    if(!Strings.isNullOrEmpty(profile.getCardType()) ? !profile.getCardType().equalsIgnoreCase(cardTitle) : !Strings.isNullOrEmpty(cardTitle))
                        hasChanges = true;

                    if(hasChanges) {
                        showActionButtons();
                    } else {
                        hideActionButtons();
                    }

                }, e -> {
                    Log.e(TAG, "OnTextChanged", e);
                });
    }

    @Optional
    @OnClick(R.id.ok_button)
    public void onValidClick() {
        ((BaseActivity) getActivity()).hideKeyboard();
        clearErrors();
        // When a check fails, nothing is sent and the errors set by validateInputs stay visible.
        if(validateInputs()) {
            ((BaseActivity) getActivity()).showLoading();
            // The body is built from the fields only at this point. On success, only the loading
            // indicator is hidden.
            profileUpdater.syncProfile(getContext(), profileModelHandler, buildProfileModel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Object o) -> ((BaseActivity) getActivity()).hideLoading()
                            , (Throwable e) -> {
                                // The error is handled before loading is hidden, so the dialog can
                                // open at once.
                                handleUpdateError(e);
                                ((BaseActivity) getActivity()).hideLoading();
                                Log.e(TAG, "onValidClick", e);
                            });
        }
    }

    private void handleUpdateError(Throwable throwable) {

        // A dialog appears only for an IdpassException whose message is one of the two listed
        // codes, using the text ErrorMessages maps it to. Any other failure is only logged.
        if ( (throwable instanceof IdPassApi.IdpassException) &&
            ("ERR14000_CCL_MAIL_ALREADY_FID".equals(throwable.getMessage())
            || "ERR14001_CCL_MAIL_ALREADY_CCL".equals(throwable.getMessage()) )) {

            showInformationDialog( ErrorMessages.getErrorMessageResId(getContext(), throwable.getMessage()) );
        }
    }

    private void showInformationDialog(int message) {
        DialogUtils.show(
                getContext(),
                com.quavinia.idpass.ui.components.dialog.DialogType.INFORMATION.getDialogInformations(getContext(), getString(message)),
                new DialogActionListener() {
                    // The positive action does nothing beyond what DialogUtils does itself.
                    @Override
                    public void onPositive() {}
                });
    }

    @Optional
    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        ((BaseActivity) getActivity()).hideKeyboard();
        // Discards edits: the errors and action row go away, and the reload's setText calls fire
        // the watchers, which recompute hasChanges against the stored profile.
        clearErrors();
        hideActionButtons();
        loadProfileInfo();
    }
}
