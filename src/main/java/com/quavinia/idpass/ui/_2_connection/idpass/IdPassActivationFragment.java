/*
 * Collects an activation code typed one character per field inside codeContainer, moves focus
 * between the fields as the user types, and submits the code together with the birth date and
 * phone number from an earlier step. Each factory stores one kind of input in the arguments, and
 * onCreateView reads both keys back; whichever input is non-null then chooses the submit call, the
 * screen name and the code-not-received dialog. The listeners set up in onViewCreated share
 * lastKeyEvent and focusedDigit, so onDigitTextChanged can tell a backspace from a typed
 * character. A successful submit goes to a pending deep link or to home, and a wrong-key error
 * puts every field in its error state.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.utils.PhoneValidator;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.api.IdPassApi;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class IdPassActivationFragment extends BaseFragment {

    private static final String LOG_TAG = IdPassActivationFragment.class.getSimpleName();

    /**
     * Each factory fills only one of these two fields. When both are non-null, connectionAccount
     * wins in onClickValidate, onClickCodeNotReceived and getScreenInfo.
     */
    private ConnectionAccountInput connectionAccount  = null;
    private CreateAccountInput     createAccount  = null;

    /**
     * Both fields are filled by IdPassActivationFragment_MembersInjector, through the component
     * inject call in onCreateView.
     */
    protected AccountApi api;
    protected ProfileModelHandler profileModelHandler;

    @BindView(R.id.description)
    protected TextView           description;
    @BindView(R.id.code_container)
    protected LinearLayout       codeContainer;
    @BindView(R.id.code_digit_1)
    protected TextInputEditText  digit1;
    @BindView(R.id.code_not_received_link)
    protected TextView           resentCodeLink;

    /**
     * Only the key listener writes this field. It holds the most recent key event from any field,
     * which onDigitTextChanged checks for a backspace press.
     */
    private KeyEvent lastKeyEvent;
    /**
     * Starts as digit1 and is replaced on every focus change of any field. clearInvalidDigit and
     * the backspace handling act on this field.
     */
    private TextInputEditText focusedDigit;
    /**
     * Holds the concatenation built by collectCode. isCodeComplete and both submit methods read
     * it.
     */
    private String code;


    /**
     * Stores the create-account input under "CREATE_ACCOUNT", the key that onCreateView reads
     * back.
     */
    public static BaseFragment newInstanceForCreateAccount(CreateAccountInput createAccountInput){
        IdPassActivationFragment  fragment = new IdPassActivationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CREATE_ACCOUNT", createAccountInput);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static IdPassActivationFragment newInstanceForConnectionAccount(ConnectionAccountInput connectionAccountInput){
        IdPassActivationFragment  fragment = new IdPassActivationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONNECTION_ACCOUNT", connectionAccountInput);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection_idpass_activation, container, false);
        ButterKnife.bind(this, view);
        ((IdPassApplication)getActivity().getApplication()).getComponent().inject(this);
        ((BaseActivity)getActivity()).hideKeyboard();

        // Both keys are read, so the one the factory did not set comes back as null. If both are
        // absent, the field values set through the setters are kept.
        Bundle bundle = getArguments();
        if (bundle != null) {
            connectionAccount  = bundle.getParcelable("CONNECTION_ACCOUNT");
            createAccount      = bundle.getParcelable("CREATE_ACCOUNT");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView, so codeContainer and digit1 are already bound when the
        // listeners and tints are applied.
        super.onViewCreated(view, savedInstanceState);
        // First digit is the focused one at start
        focusedDigit = digit1;

        // Bind listeners
        bindDigitListeners();

        // Initialize colors
        updateDigitTints();
    }

    /*
     * Binds listeners to all digits.
     */
    private void bindDigitListeners(){
        // A single watcher instance serves every field. It works on whichever field is focused,
        // not on the field that sent the event.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a typed character, lastKeyEvent is not a backspace press, so focus moves
                // right. For example, typing "5" in field 2 sends focus to field 3, and the last
                // field stays focused because it has no right neighbour.
                onDigitTextChanged(s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDigitTints();
            }
        };
        // This listener runs on both focus gain and focus loss, and clears every error mark each
        // time focus moves. findViewById on the container returns the field itself, because the
        // field is a descendant.
        final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
            clearDigitErrors();
            focusedDigit = (TextInputEditText) codeContainer.findViewById(view.getId());
        };
        // Returning false lets the field still handle the key, so the character is deleted or
        // inserted as usual after the event is recorded.
        final View.OnKeyListener keyListener = (view, keyCode, keyEvent) -> {
            lastKeyEvent = keyEvent;
            switch(keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        // Backspace on an empty digit moves back to the previous one.
                        String newStr = focusedDigit.getText().toString();
                        if (PhoneValidator.isEmpty(newStr)) {
                            // An empty field makes no text change on backspace, so the watcher
                            // would not fire, and this call stands in for it. Trace with field 3
                            // empty: start and before are 0, so focus moves to field 2 and
                            // clearInvalidDigit empties field 2.
                            onDigitTextChanged(null, 0, 0);
                        }
                    }
                    break;
            }
            return false;
        };

        // Set listeners to all digits
        TextInputLayout digitLayout;
        TextInputEditText digit;
        // Every child of codeContainer must be a TextInputLayout that wraps a TextInputEditText,
        // or the casts throw.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            digitLayout = (TextInputLayout) codeContainer.getChildAt(i);
            digit       = (TextInputEditText) digitLayout.getEditText();
            digit.addTextChangedListener(textWatcher);
            digit.setOnFocusChangeListener(focusChangeListener);
            digit.setOnKeyListener(keyListener);
        }

    }

    /*
     * Updates background tint colors for all digits.
     */
    private void updateDigitTints(){
        // Check if not null context
        if(! isAdded() || getActivity() == null)
            return;

        // Filled fields get the blue tint and empty ones the gray tint. The watcher calls this
        // after every edit, so the colours follow the text.
        TextInputLayout digitLayout;
        TextInputEditText digit;
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            digitLayout = (TextInputLayout) codeContainer.getChildAt(i);
            digit       = (TextInputEditText) digitLayout.getEditText();

            // Filled digits are blue, empty ones light gray.
            if(! PhoneValidator.isEmpty(digit.getText().toString()))
                digit.setSupportBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.colorBondiBlue)
                ));
            else
                digit.setSupportBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.colorLightGray)
                ));
        }
    }

    /*
     * Handles focus automatically on any event during typing.
     */
    private void onDigitTextChanged(CharSequence s, int start, int before) {
        // Set focus on previous digit automatically on backspace.
        if (lastKeyEvent != null && lastKeyEvent.getAction() == KeyEvent.ACTION_DOWN
                && lastKeyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // Move to previous digit.
            if(before == 0 && start == 0 && focusedDigit.focusSearch(View.FOCUS_LEFT) != null)
                focusedDigit.focusSearch(View.FOCUS_LEFT).requestFocus();

            // Clear the focused digit.
            clearInvalidDigit();
        } else {
            // Move auto to next digit.
            if(focusedDigit.focusSearch(View.FOCUS_RIGHT) != null)
                focusedDigit.focusSearch(View.FOCUS_RIGHT).requestFocus();
        }
    }

    /*
     * Clears the focused digit if it is not empty.
     */
    private void clearInvalidDigit(){
        // After a backspace has moved focus left, focusedDigit is the previous field, so this
        // erases that field's character.
        String digitText = focusedDigit.getText().toString();
        // setText triggers the shared watcher even when the text does not change. Skipping an
        // empty field stops a second backspace-state call from moving focus one more field to the
        // left.
        if(! PhoneValidator.isEmpty(digitText))
            focusedDigit.setText("");
    }

    @OnClick(R.id.validate_link)
    public void onClickValidate(){
        // isCodeComplete shows its own error feedback. If neither input is set, a complete code is
        // not sent anywhere.
        collectCode();
        if (isCodeComplete()) {
            if (connectionAccount != null)
                submitConnectionAccount();
            else
            if (createAccount != null)
                submitCreateAccount();
        }
    }

    /**
     * Builds the activation request from the stored create-account birth date and phone number
     * plus the typed code. The loading indicator shown before the call is hidden on both outcomes.
     */
    private void submitCreateAccount() {
        AccountActivationInput activationAccountInput = new AccountActivationInput();
        activationAccountInput.setBirthDate(createAccount.getBirthDate());
        activationAccountInput.setMobilePhone(createAccount.getMobilePhone());
        activationAccountInput.setActivationCode(code);

        ((ConnectionActivity) getActivity()).showLoading();
        // Callbacks run on the main thread through observeOn, so they can touch views and the
        // activity.
        AccountFlowHelper.createAccountAndUpdateProfile(getContext(), profileModelHandler, api, createAccount, activationAccountInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onActivationSuccess();
                }, error -> {
                    // The fragment may have been detached while the request was running, and
                    // getActivity is then null.
                    if (getActivity() == null) {
                        return;
                    }
                    ((ConnectionActivity) getActivity()).hideLoading();

                    handleActivationError(error);
                    Log.e(LOG_TAG, error.toString());
                });
    }

    /**
     * Same sequence as submitCreateAccount, but it uses the connection input and
     * connectAccountAndUpdateProfile.
     */
    private void submitConnectionAccount() {
        AccountActivationInput activationAccountInput = new AccountActivationInput();
        activationAccountInput.setBirthDate(connectionAccount.getBirthDate());
        activationAccountInput.setMobilePhone(connectionAccount.getMobilePhone());
        activationAccountInput.setActivationCode(code);

        ((ConnectionActivity) getActivity()).showLoading();
        AccountFlowHelper.connectAccountAndUpdateProfile(getContext(), profileModelHandler, api, connectionAccount, activationAccountInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onActivationSuccess();
                }, error -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((ConnectionActivity) getActivity()).hideLoading();

                    handleActivationError(error);
                    Log.e(LOG_TAG, error.toString());
                });
    }

    /**
     * A pending deep link is routed only when a router exists and the activity intent carries
     * extras. Otherwise the user goes home with the "LAUNCH_IMMINENT_ORDER" flag set to true.
     */
    private void onActivationSuccess() {
        if (getActivity() == null) {
            return;
        }
        ((ConnectionActivity) getActivity()).hideLoading();

        // Resume pending deep link.
        if(DeepLinkActivity.getDeepLinkRouter() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null)
            DeepLinkActivity.getDeepLinkRouter().route(getActivity());
        // Or go to home
        else
            ((ConnectionActivity) getActivity()).navigateToHome("LAUNCH_IMMINENT_ORDER", true);
    }

    /**
     * Only an IdpassException whose message is "ERR14002_CCL_WRONG_KEY" changes the screen. Any
     * other error is only logged by the caller.
     */
    private void handleActivationError(Object error) {
        if (error instanceof IdPassApi.IdpassException) {
            if (    "ERR14002_CCL_WRONG_KEY".equals(((IdPassApi.IdpassException) error).getMessage())  ) {
                showCodeError();
                showResendAgainLabel();
            }
        }
    }

    private void showResendAgainLabel() {
        // A wrong key shows the send-again label, while an incomplete code shows the send-new-code
        // label instead.
        resentCodeLink.setText(R.string.connection_idpass_code_send_again);
    }

    /**
     * Reads the fields in child order, and empty fields add nothing. With seven fields where only
     * 1, 2, 4, 5 and 6 are filled, code has length 5.
     */
    private void collectCode() {
        code = "";
        TextInputLayout    digitLayout;
        TextInputEditText digit;
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            digitLayout = (TextInputLayout) codeContainer.getChildAt(i);
            digit = (TextInputEditText) digitLayout.getEditText();
            code += digit.getText().toString();
        }
    }

    /**
     * The code passes when its length equals the number of fields. With seven fields, the length-5
     * example above fails, shows the errors and returns false.
     */
    private boolean isCodeComplete() {
        // Check if code is full
        if (code.length() != codeContainer.getChildCount()) {
            showCodeError();
            showSendNewCodeLabel();
            return false;
        }
        return true;
    }

    /** Clears the error state of all digits and resets their text color. */
    private void clearDigitErrors(){
        // This runs on every focus change, so an error mark lasts only until the user moves to
        // another field.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            ((TextInputLayout) codeContainer.getChildAt(i)).setError("");
            ((TextInputLayout) codeContainer.getChildAt(i)).getEditText().setTextColor(
                    getResources().getColor(R.color.colorCharcoal)
            );
        }
    }

    /** Show help messages for each digit when he's wrong. */
    private void showCodeError() {
        // The analytics event is sent on every error display, both for an incomplete code and for
        // a wrong key.
        trackEvent(AnalyticsEvent.CONNEXION_CREATE_ACTIVATION);

        // A single space is enough to make the layout show its error state. An empty string, as
        // used in clearDigitErrors, removes that state.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            ((TextInputLayout) codeContainer.getChildAt(i)).setError(" "); /* Set space to show help digit widget, next we color it. */
            ((TextInputLayout) codeContainer.getChildAt(i)).getEditText().setTextColor(
                    getResources().getColor(R.color.colorCoralPink)
            );
        }

        // Show hint text for error.
        description.setVisibility(View.VISIBLE);
    }

    /** Shows the 'send new code' label. */
    private void showSendNewCodeLabel(){
        resentCodeLink.setText(getString(R.string.connection_idpass_send_new_code));
    }

    @OnClick(R.id.code_not_received_link)
    public void onClickCodeNotReceived() {
        // The dialog gets whichever input this fragment holds, with connection checked first. When
        // neither is set, only a log entry is written.
        if (connectionAccount != null) {
            ModalDisplayHelper.showDialog(getFragmentManager(), CodeNotReceivedFragment.newInstance(connectionAccount));
        } else if (createAccount != null) {
            ModalDisplayHelper.showDialog(getFragmentManager(), CodeNotReceivedFragment.newInstance(createAccount));
        } else {
            Log.e(LOG_TAG, "onClickCodeNotReceived: impossible de cr\u00e9er le fragment");
        }
    }

    /**
     * When every field is empty, the touch is consumed and focus goes to the first field, so entry
     * always starts at field 1. Otherwise false lets the touched field take focus normally.
     */
    @OnTouch({R.id.code_digit_1, R.id.code_digit_2, R.id.code_digit_3, R.id.code_digit_4, R.id.code_digit_5, R.id.code_digit_6, R.id.code_digit_7})
    public boolean onDigitTouch(){
        collectCode();
        if(code.length() == 0) {
            ((BaseActivity) getActivity()).hideKeyboard();
            digit1.requestFocus();
            ((BaseActivity) getActivity()).showKeyboard();
            return true;
        }
        return false;
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // Any non-null connection input selects the connect SMS screen, and every other case,
        // including no input, selects the register SMS screen.
        return (connectionAccount != null ? ScreenPage.CONNEXION_CCL_CONNECT_SMS : ScreenPage.CONNEXION_CCL_REGISTER_SMS);
    }

    /**
     * onCreateView overwrites this field from the arguments, so a value set here before the view
     * is created is replaced when arguments exist.
     */
    public void setConnectionAccountInput(ConnectionAccountInput connectionAccountInput) {
        this.connectionAccount = connectionAccountInput;
    }

    public void setCreateAccountInput(CreateAccountInput createAccount) {
        this.createAccount = createAccount;
    }
}
