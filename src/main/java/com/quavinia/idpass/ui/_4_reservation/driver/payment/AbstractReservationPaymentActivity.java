/*
 * Builds the new-card payment form and its checks, leaving the payment itself to subclasses.
 * onCreate injects the services, sets the layout, binds the views and then calls setupViews.
 * onClickValidate here only hides the keyboard and clears old errors, so an override should call
 * it before isFormValid, or errors from an earlier attempt stay on screen.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.booking.BookingRepository;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui._3_home.cgu.CguDialogFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;

import javax.inject.Inject;

/**
 * New-card form shared by the driver and valet payment screens: card number, MM/YY expiry, security
 * code and the save-card checkbox. Subclasses send the payment from onClickValidate.
 */
public abstract class AbstractReservationPaymentActivity extends AbstractReservationPaymentActivity2 {

    /**
     * Built from this class literal, so every subclass logs under the same tag.
     */
    protected static final String TAG = AbstractReservationPaymentActivity.class.getSimpleName();

    @Inject
    BookingRepository paymentService;

    @Inject
    StripePaymentService helper;

    @Inject
    GetContentModelHandler contentModelHandler;

    @BindView(R.id.checkbox_text)
    protected CheckBox checkboxText;

    @BindView(R.id.save_info_container)
    protected View saveInfoContainer;

    @BindView(R.id.max_credit_card)
    protected TextView maxCreditCardText;

    @BindView(R.id.credit_card_edit_text)
    protected EditText creditCardEditText;

    @BindView(R.id.card_date_edit_text)
    protected EditText cardDateEditText;

    @BindView(R.id.cryptogramme_icon)
    protected EditText cryptogrammeIcon;

    @BindView(R.id.credit_card)
    protected TextInputLayout creditCard;

    @BindView(R.id.card_date)
    protected TextInputLayout cardDate;

    @BindView(R.id.cryptogramme)
    protected TextInputLayout cryptogramme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        // Injection runs before the layout is set; ButterKnife.bind needs the layout and
        // setupViews needs the bound views, so this order must hold.
        setContentView(R.layout.activity_reservation_payment);
        ButterKnife.bind(this);
        setupViews();
    }

    protected void setupViews() {
        // Hides maxCreditCardText by default; an override can show it.
        maxCreditCardText.setVisibility(View.GONE);
    }

    /**
     * Clears the previous errors; subclasses then check the form and pay.
     */
    public void onClickValidate() {
        hideKeyboard();
        // Clearing all three errors first means a field the user has since fixed no longer shows
        // its message.
        creditCard.setError(null);
        cardDate.setError(null);
        cryptogramme.setError(null);
    }

    /**
     * Sets an error on each empty field.
     */
    protected boolean isFormValid() {
        // Every check runs even after one fails, so each empty field gets its own error at once;
        // input of only spaces counts as empty after trim.
        boolean valid = true;
        if (creditCardEditText.getText().toString().trim().isEmpty()) {
            creditCard.setError(getString(R.string.card_number_error));
            valid = false;
        }
        if (cardDateEditText.getText().toString().trim().isEmpty()) {
            cardDate.setError(getString(R.string.expiration_compulsory));
            valid = false;
        }
        // The security code is read through the TextInputLayout's own EditText, not through
        // cryptogrammeIcon.
        if (cryptogramme.getEditText().getText().toString().trim().isEmpty()) {
            cryptogramme.setError(getString(R.string.crypto_invalid));
            valid = false;
        }
        return valid;
    }

    protected boolean isSaveCardChecked() {
        return checkboxText.isChecked();
    }

    protected abstract ScreenPage getPaymentType();

    /**
     * Delegates to getPaymentType, so each subclass reports its own screen page.
     */
    @Override
    protected ScreenPage getScreenInfo() {
        return getPaymentType();
    }

    /**
     * Empty hooks: calling them does nothing unless a subclass overrides them.
     */
    protected void trackHelp() {
    }

    protected void trackScanCard() {
    }

    @OnClick(R.id.cgu)
    public void showCGU(View view) {
        // Opens the CGU dialog in its full-screen form through the shared modal helper.
        ModalDisplayHelper.showDialog(getSupportFragmentManager(), CguDialogFragment.applyFullScreen());
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        onBackPressed();
    }
}
