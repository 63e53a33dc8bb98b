/*
 * Builds a phone input from a country-code field and a number field. It inflates a layout holding
 * both fields, binds them with ButterKnife, and keeps the selected PhoneCountry in phoneCountry.
 * Tapping the code field opens CountryCodesFragment, whose callback swaps the country, empties the
 * number field and applies that country's hint and length limit. When the number field gains
 * focus, the same hint and limit are applied again and the keyboard is shown. Callers check the
 * input with validatePhoneNumber or validatePhoneNumberInView and read it with getPhoneNumber or
 * getFormatNumber, all of which use the current phoneCountry.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.driver.payment.DetailPaymentActivity;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountry;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.fragments.CountryCodesFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.utils.PhoneValidator;

public class ButtonPhoneIndex extends TextInputLayout {

    /**
     * Used for the BaseActivity and FragmentActivity casts and for string lookups; initialize sets
     * it before any view handler can run.
     */
    private Context context;
    ////////////////
    // Variables
    private View rootView;

    // Butterknife's bindings views
    @BindView(R.id.edittext_phone_number)
    public TextInputEditText edittextPhoneNumber;
    @BindView(R.id.edittext_phone_number_container)
    public TextInputLayout edittextPhoneNumberContainer;
    @BindView(R.id.edittext_phone_index)
    public TextInputEditText edittextPhoneIndex;
    @BindView(R.id.edittext_phone_index_container)
    public TextInputLayout edittextPhoneIndexContainer;
    @BindView(R.id.phone_container)
    public LinearLayout phoneContainer;


    /**
     * Its code, hint, length limit and regex drive both fields and the validation. Both initialize
     * and updatePhoneIndex replace null with the first entry of PhoneCountry.values(), so later
     * reads do not see null.
     */
    public PhoneCountry phoneCountry;

    ////////////////
    // Constructor
    ////////////////
    public ButtonPhoneIndex(Context context) {
        super(context);
        initialize(context);
    }

    public ButtonPhoneIndex(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme is applied.
        super(context, attrs, 0);
        initialize(context);
    }

    public ButtonPhoneIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this layout, and
        // inflate returns this view itself.
        rootView = inflater.inflate(R.layout.button_phone_index, this, true);

        this.context = context;
        // Binding must follow inflation, because ButtonPhoneIndex_ViewBinding looks up every id
        // inside rootView and throws if one is missing. updatePhoneIndex below needs
        // edittextPhoneIndex to be bound already.
        ButterKnife.bind(this, rootView);
        if (phoneCountry == null) phoneCountry = PhoneCountry.values()[0];
        updatePhoneIndex();
    }

    ///////////////////
    // Modifiers
    ///////////////////

    public void setNumberPhone(String numberPhone) {
        edittextPhoneNumber.setText(numberPhone);
    }

    public void updatePhoneIndex() {
        if (phoneCountry == null) phoneCountry = PhoneCountry.values()[0];
        edittextPhoneIndex.setText(phoneCountry.getCode());
        // The code field gets a plain focus listener that only hides the keyboard. The binding
        // attaches only click handlers to this field, so nothing overwrites this listener.
        edittextPhoneIndex.setOnFocusChangeListener((v, hasFocus) -> {
            hideHostOverlay();
        });
    }

    public void clearPhoneNumberError() {
        // Empties the message and then turns error display off, so validatePhoneNumber's message
        // stays hidden until the next failed check.
        edittextPhoneNumberContainer.setError("");
        edittextPhoneNumberContainer.setErrorEnabled(false);
    }

    public void hideHints() {
        edittextPhoneNumberContainer.setHintEnabled(false);
        edittextPhoneIndexContainer.setHintEnabled(false);
    }

    public void clearBackgrounds() {
        // Colour int 0 is fully transparent, so both fields lose their own background fill.
        edittextPhoneNumber.setBackgroundColor(0);
        edittextPhoneIndex.setBackgroundColor(0);
    }

    public void setColorPhoneNumber(int color) {
        edittextPhoneNumber.setTextColor(color);
    }

    public void setGravityPhoneNumber(int gravity) {
        edittextPhoneNumber.setGravity(gravity);
    }

    public void resetTextSize() {
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; passing the same value in the
        // default sp unit would scale it a second time.
        edittextPhoneNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_standard));
        edittextPhoneIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_standard));
    }


    /**
     * Bound to both the code field and its container, so a tap on either one opens the picker.
     */
    @OnClick({R.id.edittext_phone_index, R.id.edittext_phone_index_container})
    public void onClickPhoneIndex() {
        clearPhoneNumberError();
        hideHostOverlay();

        CountryCodesFragment countryCodesFragment = CountryCodesFragment.applyFullScreen();

        // Runs when a country is picked. The number is cleared because text typed for the old
        // country may break the new one's length limit and regex. The new LengthFilter then caps
        // input: with a getMaxNumber of 9, a tenth character is dropped.
        countryCodesFragment.setCountryCode(phoneCountry -> {
            this.phoneCountry = phoneCountry;
            edittextPhoneIndex.setText(phoneCountry.getCode());

            edittextPhoneNumber.setHint(this.phoneCountry.getHint());

            edittextPhoneNumber.setText("");
            edittextPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.phoneCountry.getMaxNumber())});
            edittextPhoneNumber.requestFocus();

            countryCodesFragment.dismiss();
        });

        // context must be a FragmentActivity, or this cast throws ClassCastException.
        ModalDisplayHelper.showDialog(((FragmentActivity) context).getSupportFragmentManager(), countryCodesFragment);

    }

    @OnFocusChange({R.id.edittext_phone_number, R.id.edittext_phone_number_container})
    public void onPhoneNumberFocusChange(View view, boolean focused) {
        // The analytics event fires on every focus change of the number field, whether it gains or
        // loses focus, but only inside DetailPaymentActivity.
        if (getContext() instanceof DetailPaymentActivity) {
            ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.DRIVER_RECAP_TEL);
        }
        clearPhoneNumberError();
        // On focus, the hint and length filter are taken from phoneCountry, so they apply even
        // when no country was ever picked; on blur, the hint is blanked.
        if (focused) {

            showHostOverlay();
            edittextPhoneNumber.setHint(phoneCountry.getHint());

            edittextPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneCountry.getMaxNumber())});
        } else {
            edittextPhoneNumber.setHint("");

        }
    }

    @OnClick({R.id.edittext_phone_number, R.id.edittext_phone_number_container})
    public void onPhoneNumberClick() {
        clearPhoneNumberError();
    }


    /**
     * Reports on the number field's own layout. Empty text sets field_compulsory and returns
     * false. Text that PhoneValidator does not match against phoneCountry.getRegexControl() sets
     * country_format_invalid and returns false. Otherwise it returns true without touching an
     * earlier error.
     */
    public boolean validatePhoneNumber() {
        boolean isValid = false;

        String numberPhone = edittextPhoneNumber.getText().toString();

        if (Strings.isNullOrEmpty(numberPhone)) {
            edittextPhoneNumberContainer.setError(context.getString(R.string.field_compulsory));
        } else if (!PhoneValidator.matches(numberPhone, phoneCountry.getRegexControl())) {
            edittextPhoneNumberContainer.setError(context.getString(R.string.country_format_invalid));
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Runs the same two checks as validatePhoneNumber but writes the message into a TextView the
     * caller passes in. On success, errorView's visibility and text are left as they were, so
     * hiding it is up to the caller.
     */
    public boolean validatePhoneNumberInView(TextView errorView) {
        boolean isValid = false;
        String numberPhone = edittextPhoneNumber.getText().toString();

        if (Strings.isNullOrEmpty(numberPhone)) {
            errorView.setVisibility(VISIBLE);
            errorView.setText(context.getString(R.string.field_compulsory));
        } else if (!PhoneValidator.matches(numberPhone, phoneCountry.getRegexControl())) {
            errorView.setVisibility(VISIBLE);
            errorView.setText(context.getString(R.string.country_format_invalid));
        } else {
            isValid = true;
        }

        return isValid;
    }

    public String getPhoneNumber() {
        return edittextPhoneNumber.getText().toString();
    }

    /**
     * Passes the raw typed text, without checking it, to the selected country's getWSFormatPhone.
     */
    public String getFormatNumber() {
        return phoneCountry.getWSFormatPhone(edittextPhoneNumber.getText().toString());
    }

    /**
     * Both keyboard helpers cast context to BaseActivity, which throws if it is some other type;
     * they do nothing only when context is null.
     */
    private void hideHostOverlay() {
        if (context != null) {
            ((BaseActivity) context).hideKeyboard();
        }
    }

    public void showHostOverlay() {
        if (context != null) {
            ((BaseActivity) context).showKeyboard();
        }
    }
}
