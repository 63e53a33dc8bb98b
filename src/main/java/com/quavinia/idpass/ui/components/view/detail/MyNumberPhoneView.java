/*
 * A compound view that holds a ButtonPhoneIndex for showing and checking a phone number, plus an
 * error TextView. init restyles that button: hints and backgrounds removed, number colour taken
 * from colorBondiBlue, gravity set for the number, text size reset. Callers set the number with
 * setNumberPhoneText or reach the button through getButtonPhoneIndex.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;

public class MyNumberPhoneView extends LinearLayout {

    @BindView(R.id.index_country) protected ButtonPhoneIndex buttonPhoneIndex;
    @BindView(R.id.error_phone_number) protected TextView errorPhoneNumberText;

    public MyNumberPhoneView(Context context) {
        super(context);
        init();
    }

    public MyNumberPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyNumberPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setNumberPhoneText(String numberPhoneText) {
        this.buttonPhoneIndex.setNumberPhone(numberPhoneText);
    }

    public ButtonPhoneIndex getButtonPhoneIndex() {
        return buttonPhoneIndex;
    }

    /**
     * The restyling calls use buttonPhoneIndex, so they must come after bind.
     */
    private void init() {
        inflate(getContext(), R.layout.my_number, this);
        ButterKnife.bind(this);
        this.buttonPhoneIndex.hideHints();
        this.buttonPhoneIndex.clearBackgrounds();
        this.buttonPhoneIndex.setColorPhoneNumber(ContextCompat.getColor(getContext(), R.color.colorBondiBlue));
        this.buttonPhoneIndex.setGravityPhoneNumber(Gravity.RIGHT);
        this.buttonPhoneIndex.setGravityPhoneNumber(Gravity.END);
        this.buttonPhoneIndex.resetTextSize();
    }

    /**
     * The error view is handed to validatePhoneNumberInView. Here it is only hidden, and only when
     * validation passes, so a failed check leaves its visibility as that call left it; the return
     * value is the validation result.
     */
    public boolean clearErrorIfValid() {
        if (this.buttonPhoneIndex.validatePhoneNumberInView(this.errorPhoneNumberText)){
            this.errorPhoneNumberText.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
