/*
 * Runs the first step of the phone sign-in: it takes a phone number and a birth date, and asks
 * AccountApi.connectAccount to send a code. If the request succeeds, a confirmation dialog opens,
 * and its positive action replaces this screen with IdPassActivationFragment built from the same
 * ConnectionAccountInput. The request subscription is stored so onDestroyView can cancel it if it
 * is still pending. The birth date is picked through a date dialog that cannot go past today.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class IdPassConnectionFragment extends BaseFragment {

    private static final String LOG_TAG = IdPassConnectionFragment.class.getSimpleName();

    /**
     * These fields are public so the binding class can assign them directly.
     */
    @BindView(R.id.edittext_birthdate_container)
    public TextInputLayout  birthDateContainer;
    @BindView(R.id.edittext_birthdate)
    public TextInputEditText birthDate;
    @BindView(R.id.index_country)
    public ButtonPhoneIndex buttonPhoneIndex;

    /**
     * Filled through the application component inject call in onCreateView.
     */
    protected AccountApi api;

    /**
     * Only set by onClickValidate. onDestroyView disposes it while it is still running.
     */
    private Disposable connectDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection_idpass_first, container, false);
        ButterKnife.bind(this, view);
        ((IdPassApplication)getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    @OnClick({R.id.edittext_birthdate_container, R.id.edittext_birthdate})
    public void onClickBirthday(){
        // An empty field first receives the default birthday string, so the date parser has text
        // to start the dialog from.
        if (Strings.isNullOrEmpty(birthDate.getText().toString())) {
            birthDate.setText(getString(R.string.connection_idpass_default_birthday));
        }
        Calendar calendar = DateFormatEnum.getDateFromInput(birthDate.getText().toString());

        // The picked date is formatted back into the field, and any earlier error on the container
        // is cleared.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> {
            birthDate.setText(DateFormatEnum.getBirthDateToShow(year, month, day));
            birthDateContainer.setError("");
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        /* date picker max date to today */
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        // Both the container and the text field open this dialog, because each is bound to
        // onClickBirthday.
        datePickerDialog.show();
    }

    @OnClick(R.id.validate_link)
    public void onClickValidate(){
        // Only the phone number gates the request, so an empty or default birth date is still
        // sent.
        hideKeyboard();
        /* check only the phone number here */
        if (buttonPhoneIndex.validatePhoneNumber()) {
            ConnectionAccountInput input = new ConnectionAccountInput();
            input.setMobilePhone(buttonPhoneIndex.getFormatNumber());
            // The displayed birth date is converted into the request format. The activation step
            // later copies it from this same input.
            input.setBirthDate(DateFormatEnum.generateDateAccountInput(birthDate.getText().toString()));
            ((BaseActivity)getActivity()).hideKeyboard();

            ((ConnectionActivity) getActivity()).showLoading();
            // The loading indicator shown just above stays visible until a callback runs or
            // onDestroyView cancels the request.
            connectDisposable = api.connectAccount(getContext(), input)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The callback may arrive after the fragment has left its activity, and
                        // the activity calls that follow need it to be attached.
                        if (getActivity() == null) {
                            return;
                        }
                        ((ConnectionActivity) getActivity()).hideLoading();

                        Log.i(LOG_TAG, "onClickValidate: OK");
                        ((BaseActivity)getActivity()).hideLoading();
                        // The activation screen opens only when the user confirms the dialog, and
                        // it reuses the input that was sent.
                        DialogUtils.show(getContext(), DialogType.CONNEXION_IDPASS_SMS.getDialogInformations(getContext()), new DialogActionListener() {
                            @Override
                            public void onPositive() {
                                ((ConnectionActivity)getActivity()).replaceFragment(IdPassActivationFragment.newInstanceForConnectionAccount(input));
                            }
                        });
                    }, throwable -> {
                        // A failure only hides the loading indicator and writes a log entry.
                        if (getActivity() == null) {
                            return;
                        }
                        ((ConnectionActivity) getActivity()).hideLoading();
                        Log.e(LOG_TAG, "onClickValidate: Error");
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling a pending request also means neither callback will hide the loading
        // indicator, so it is hidden here when an activity is still present.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
            if (getActivity() != null) {
                ((ConnectionActivity) getActivity()).hideLoading();
            }
        }
        super.onDestroyView();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // This screen always reports the same page.
        return ScreenPage.CONNEXION_CCL_CONNECT;
    }

}
