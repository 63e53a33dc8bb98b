/*
 * Holds two alternative number inputs, one for a train and one for an airport. The caller shows
 * one of them through showTrainInput or showAirportInput. getNumberStation and validateInput both
 * decide by visibility and check the airport layout first, so the visible input decides which
 * field is read or checked. Validation clears both error texts, then reports an empty value or a
 * value rejected by InputFormat on the visible field, and returns false. It returns true when the
 * check passes or when neither layout is visible.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.InputFormat;

public class InformationNumberStationView extends LinearLayout {

    @BindView(R.id.information_number_train)
    protected LinearLayout informationNumberTrainLayout;

    @BindView(R.id.information_label_train)
    protected TextInputLayout informationLabelTrain;

    @BindView(R.id.information_train_number)
    protected TextInputEditText informationNumberTrain;

    @BindView(R.id.error_train)
    protected TextView errorTrainText;

    @BindView(R.id.information_number_airport)
    protected LinearLayout informationNumberAirportLayout;

    @BindView(R.id.information_label_airport)
    protected TextInputLayout informationLabelAirport;

    @BindView(R.id.information_airport_number)
    protected TextInputEditText informationNumberAiport;

    @BindView(R.id.error_airport)
    protected TextView errorAirportText;

    public InformationNumberStationView(Context context) {
        super(context);
        initView();
    }

    public InformationNumberStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InformationNumberStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.ector_number_train_airport, this);

        ButterKnife.bind(this);
    }

    /**
     * Returns null when neither layout is visible. If both are visible, the airport value wins.
     */
    public String getNumberStation() {
        if (informationNumberAirportLayout.getVisibility() == VISIBLE) {
            return informationNumberAiport.getText().toString();
        } else if (informationNumberTrainLayout.getVisibility() == VISIBLE) {
            return informationNumberTrain.getText().toString();
        }

        return null;
    }

    public void setNumberTrain(String number) {
        // A number longer than the max_train_number resource gets a length filter widened to
        // exactly its length, so setText keeps every character. For example, a max of 5 and a
        // 6-character number gives a filter of 6. setFilters replaces all existing filters, and
        // the filter is never narrowed again afterwards. A null number throws at length().
        if(getResources().getInteger(R.integer.max_train_number) < number.length()) {
            informationNumberTrain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number.length())});
        }
        informationNumberTrain.setText(number);
    }

    public void showTrainInput() {
        // The two show methods always set opposite visibilities, so at most one input is active
        // after either call.
        informationNumberTrainLayout.setVisibility(VISIBLE);
        informationNumberAirportLayout.setVisibility(GONE);
    }

    public void showAirportInput() {
        informationNumberAirportLayout.setVisibility(VISIBLE);
        informationNumberTrainLayout.setVisibility(GONE);
    }

    public boolean validateInput() {
        // Errors are cleared first, so a message from an earlier failed attempt disappears once
        // the input is corrected.
        hideErrors();

        if (informationNumberAirportLayout.getVisibility() == VISIBLE) {
            // The empty check comes before the format check, so a blank field gets the "missing"
            // message rather than the format error.
            if (Strings.isNullOrEmpty(informationNumberAiport.getText().toString())) {
                // Focus moves to the failing field, and the error text is made visible before its
                // message is set.
                informationNumberAiport.requestFocus();
                errorAirportText.setVisibility(VISIBLE);
                errorAirportText.setText(getResources().getString(R.string.reservation_search_airport_number_missing));
                return false;
            } else if (!InputFormat.AIRPORT_NUMBER.isValid(informationNumberAiport.getText().toString())) {
                informationNumberAiport.requestFocus();
                errorAirportText.setVisibility(VISIBLE);
                errorAirportText.setText(getResources().getString(R.string.reservation_search_station_number_error));
                return false;
            }
        } else if (informationNumberTrainLayout.getVisibility() == VISIBLE) {
            // The train branch is reached only when the airport layout is not visible, and it
            // mirrors the airport checks using TRAIN_NUMBER and the train messages.
            if (Strings.isNullOrEmpty(informationNumberTrain.getText().toString())) {
                informationNumberTrain.requestFocus();
                errorTrainText.setVisibility(VISIBLE);
                errorTrainText.setText(getResources().getString(R.string.reservation_search_train_number_missing));
                return false;
            } else if (!InputFormat.TRAIN_NUMBER.isValid(informationNumberTrain.getText().toString())) {
                informationNumberTrain.requestFocus();
                errorTrainText.setVisibility(VISIBLE);
                errorTrainText.setText(getResources().getString(R.string.reservation_search_double_train_number_error));
                return false;
            }
        }
        return true;
    }

    private void hideErrors() {
        errorAirportText.setVisibility(GONE);
        errorTrainText.setVisibility(GONE);
    }
}
