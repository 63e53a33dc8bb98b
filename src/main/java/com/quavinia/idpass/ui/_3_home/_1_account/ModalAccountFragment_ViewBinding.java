/*
 * Connects ModalAccountFragment to its inflated form. The constructor looks up each view by id,
 * writes it into the fragment's fields and attaches listeners, and unbind reverses all of it.
 * Required views throw, naming the field, when missing or of the wrong type. The email, company
 * code, address, postal code and city fields, the two phone parts and the ok and cancel buttons
 * are looked up optionally and get a listener only when found. Each TextWatcher forwards just
 * onTextChanged to onInputsTextChanged, and the buttons reach onValidClick and onCancelClick
 * through DebouncingOnClickListener.
 */
package com.quavinia.idpass.ui._3_home._1_account;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment_ViewBinding;
import com.quavinia.idpass.ui.components.view.search.TabToggle;

public class ModalAccountFragment_ViewBinding<T extends ModalAccountFragment> extends MainDialogFragment_ViewBinding<T> {
    /**
     * Each view/watcher pair records what the constructor attached, so unbind can detach exactly
     * that listener. Both stay null when the view was not found.
     */
    private View emailView;
    private TextWatcher emailWatcher;
    private View companyCodeView;
    private TextWatcher companyCodeWatcher;
    private View addressView;
    private TextWatcher addressWatcher;
    private View postalCodeView;
    private TextWatcher postalCodeWatcher;
    private View cityView;
    private TextWatcher cityWatcher;
    /**
     * Buttons whose click listeners unbind clears; null when the button was not found.
     */
    private View okButtonView;
    private View cancelButtonView;

    public ModalAccountFragment_ViewBinding(final T target, View source) {
        // The parent binding runs first, before this class binds its own views.
        super(target, source);

        // Reused for each lookup below; it holds whichever view was found last.
        View view;
        target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'actionLayout'", LinearLayout.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.birthdateText = Utils.findRequiredViewAsType(source, R.id.birthdate_text, "field 'birthdateText'", TextView.class);
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_email_container, "field 'emailTextInputLayout'", TextInputLayout.class);
        // A plain findViewById instead of a required lookup, so a missing email field leaves
        // emailEditText null and adds no watcher, in line with @Optional on the handler.
        view = source.findViewById(R.id.edittext_email);
        target.emailEditText = Utils.castView(view, R.id.edittext_email, "field 'emailEditText'", TextInputEditText.class);
        if (view != null) {
            emailView = view;
            emailWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    // Fires on every edit, including setText from loadProfileInfo, so filling the
                    // form also recomputes hasChanges.
                    target.onInputsTextChanged();
                }

                // Left empty: change detection only needs onTextChanged.
                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                // Left empty for the same reason; the new text is read from the field itself.
                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(emailWatcher);
        }
        target.buttonPhoneIndex = Utils.findRequiredViewAsType(source, R.id.index_country, "field 'buttonPhoneIndex'", ButtonPhoneIndex.class);
        target.companyCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_company_code_container, "field 'companyCodeTextInputLayout'", TextInputLayout.class);
        // The company code follows the same optional pattern as the email.
        view = source.findViewById(R.id.edittext_company_code);
        target.companyCodeEditText = Utils.castView(view, R.id.edittext_company_code, "field 'companyCodeEditText'", TextInputEditText.class);
        if (view != null) {
            companyCodeView = view;
            companyCodeWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    // Each typed character reruns the change check, separately from the focus-loss
                    // length check in setupCompanyCodeValidation.
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(companyCodeWatcher);
        }
        target.addressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_address_container, "field 'addressTextInputLayout'", TextInputLayout.class);
        // Same optional pattern for the street field.
        view = source.findViewById(R.id.edittext_address);
        target.addressEditText = Utils.castView(view, R.id.edittext_address, "field 'addressEditText'", TextInputEditText.class);
        if (view != null) {
            addressView = view;
            addressWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    // Street edits feed the same recomputation as every other watched field.
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(addressWatcher);
        }
        target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_postal_code_container, "field 'postalCodeTextInputLayout'", TextInputLayout.class);
        // Same optional pattern for the postal code field.
        view = source.findViewById(R.id.edittext_postal_code);
        target.postalCodeEditText = Utils.castView(view, R.id.edittext_postal_code, "field 'postalCodeEditText'", TextInputEditText.class);
        if (view != null) {
            postalCodeView = view;
            postalCodeWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(postalCodeWatcher);
        }
        target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_city_container, "field 'cityTextInputLayout'", TextInputLayout.class);
        // Same optional pattern for the city field.
        view = source.findViewById(R.id.edittext_city);
        target.cityEditText = Utils.castView(view, R.id.edittext_city, "field 'cityEditText'", TextInputEditText.class);
        if (view != null) {
            cityView = view;
            cityWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(cityWatcher);
        }
        // Required lookups: a missing fid field, or one of another type, throws here rather than
        // leaving a null field that loadProfileInfo would dereference.
        target.numberFidTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edittext_fid_number_container, "field 'numberFidTextInputLayout'", TextInputLayout.class);
        target.fidNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fid_number, "field 'fidNumberEditText'", TextInputEditText.class);
        // Also required, because setupCardTypes and loadProfileInfo use the toggle
        // unconditionally.
        target.tabCardTypeToggle = Utils.findRequiredViewAsType(source, R.id.account_card_type, "field 'tabCardTypeToggle'", TabToggle.class);
        view = source.findViewById(R.id.ok_button);
        if (view != null) {
            okButtonView = view;
            // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double
            // tap does not start two saves.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onValidClick();
                }
            });
        }
        view = source.findViewById(R.id.cancel_button);
        if (view != null) {
            cancelButtonView = view;
            // The cancel button gets the same debounced wiring and reaches onCancelClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCancelClick();
                }
            });
        }
        // The two phone parts have no matching field in the fragment; they are watched only so
        // that phone edits reach onInputsTextChanged.
        view = source.findViewById(R.id.edittext_phone_index);
        if (view != null) {
            phoneIndexView = view;
            phoneIndexWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(phoneIndexWatcher);
        }
        view = source.findViewById(R.id.edittext_phone_number);
        if (view != null) {
            phoneNumberView = view;
            phoneNumberWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {
                    target.onInputsTextChanged();
                }

                @Override
                public void beforeTextChanged(
                        CharSequence p0,
                        int p1,
                        int p2,
                        int p3) {

                }

                @Override
                public void afterTextChanged(Editable p0) {

                }
            };
            ((TextView) view).addTextChangedListener(phoneNumberWatcher);
        }
    }

    /**
     * Listener state for the two phone parts, used by unbind in the same way as the pairs above.
     */
    private View phoneIndexView;
    private TextWatcher phoneIndexWatcher;
    private View phoneNumberView;
    private TextWatcher phoneNumberWatcher;

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind runs, because the fragment's fields are
        // cleared only after that call.
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the fragment's references to the destroyed views, so none of
        // them may be used after unbind.
        target.actionLayout = null;
        target.usernameText = null;
        target.birthdateText = null;
        target.emailTextInputLayout = null;
        target.emailEditText = null;
        target.buttonPhoneIndex = null;
        target.companyCodeTextInputLayout = null;
        target.companyCodeEditText = null;
        target.addressTextInputLayout = null;
        target.addressEditText = null;
        target.postalCodeTextInputLayout = null;
        target.postalCodeEditText = null;
        target.cityTextInputLayout = null;
        target.cityEditText = null;
        target.numberFidTextInputLayout = null;
        target.fidNumberEditText = null;
        target.tabCardTypeToggle = null;

        // Only a view found in the constructor has a watcher to remove; the null check skips the
        // others.
        if (emailView != null) {
            ((TextView) emailView).removeTextChangedListener(emailWatcher);
            emailWatcher = null;
            emailView = null;
        }
        if (companyCodeView != null) {
            ((TextView) companyCodeView).removeTextChangedListener(companyCodeWatcher);
            companyCodeWatcher = null;
            companyCodeView = null;
        }
        if (addressView != null) {
            ((TextView) addressView).removeTextChangedListener(addressWatcher);
            addressWatcher = null;
            addressView = null;
        }
        if (postalCodeView != null) {
            ((TextView) postalCodeView).removeTextChangedListener(postalCodeWatcher);
            postalCodeWatcher = null;
            postalCodeView = null;
        }
        if (cityView != null) {
            ((TextView) cityView).removeTextChangedListener(cityWatcher);
            cityWatcher = null;
            cityView = null;
        }
        if (okButtonView != null) {
            // Clearing the click listener releases the anonymous listener, which holds a reference
            // to the fragment.
            okButtonView.setOnClickListener(null);
            okButtonView = null;
        }
        if (cancelButtonView != null) {
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        }
        if (phoneIndexView != null) {
            ((TextView) phoneIndexView).removeTextChangedListener(phoneIndexWatcher);
            phoneIndexWatcher = null;
            phoneIndexView = null;
        }
        if (phoneNumberView != null) {
            ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
            phoneNumberWatcher = null;
            phoneNumberView = null;
        }
    }
}
