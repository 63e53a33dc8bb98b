/*
 * Dialog that shows a list of options through OptionListAdapter and, on validation, asks the
 * hosting EctorDetailReservationActivity to create a booking. The fragment passes its options back
 * to the activity, refreshes the pricing and closes itself only when the booking callback reports
 * true. The options must be supplied through newInstance or setOptions before the dialog is
 * created, since the adapter is built from them in onCreateDialog.
 */
package com.quavinia.idpass.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.adapters.optionector.OptionListAdapter;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.utils.functional.ValueConsumer;
import com.quavinia.idpass.ws.model.Option;

import java.util.ArrayList;
import java.util.List;

public class EctorOptionFragment extends MainDialogFragment {
    private static final String TAG = EctorOptionFragment.class.getSimpleName();

    private List<Option> options;
    private ListView optionList;

    public static EctorOptionFragment newInstance(List<Option> options) {
        EctorOptionFragment fragment = new EctorOptionFragment();
        fragment.setOptions(options);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_ector_detail_option, null);

        optionList = (ListView) view.findViewById(R.id.option_ector_list);

        TextView validateOption = (TextView) view.findViewById(R.id.validate_option);
        validateOption.setOnClickListener(v -> {
            validateOptions();
        });

        modalContainer.addView(view);
        setupAdapter();
        // The screen is tracked only when the host activity is a BaseActivity; otherwise nothing
        // is reported.
        reportOptionsShown();
        return dialog;
    }


    private void reportOptionsShown(){
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).trackScreen(ScreenPage.VALET_RECAP_OPTIONS);
        }
    }

    public void setOptions(List<Option> options) {
        // Keeps its own copy, so later changes to the caller's list do not reach the adapter; a
        // null argument throws NullPointerException.
        this.options = new ArrayList<>(options);
    }

    public List<Option> applyFullScreen() {
        // Returns the same list instance the adapter receives, not a copy.
        return options;
    }

    private void setupAdapter() {
        OptionListAdapter optionListAdapter= new OptionListAdapter(getContext(), applyFullScreen());
        optionList.setAdapter(optionListAdapter);
    }

    private void validateOptions() {
        if (getContext() instanceof EctorDetailReservationActivity) {
            // Loading is hidden whatever the result; with false the dialog stays open and the
            // options are not passed on.
            ValueConsumer<Boolean> onOptionModalValidateClick = wasSelected -> {
                ((EctorDetailReservationActivity)getContext()).hideLoading();
                if (wasSelected) {
                    ((EctorDetailReservationActivity) getContext()).setOptions(options);
                    ((EctorDetailReservationActivity) getContext()).updatePricing();
                    this.dismiss();
                }
            };

            ((EctorDetailReservationActivity)getContext()).createBooking("onOptionModalValidateClick", onOptionModalValidateClick);
        } else {
            // Any other host context only logs, so the options are not sent and the dialog is not
            // closed.
            Log.d(TAG, "erreur context");
        }
    }
}
