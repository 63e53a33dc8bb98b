/*
 * Signs a user in with a card number and a password. When the view is created, it pre-fills the
 * number from the stored profile and wires keyboard and icon-tap handlers. On validation, it
 * checks that both fields are filled, calls AccountFlowHelper.fetchOffersForProfile, and on
 * success routes through the deep-link router or to home; failures are mapped to field errors.
 * Field errors are cleared whenever an input is clicked or changes focus.
 */
package com.quavinia.idpass.ui._2_connection.grandvoyageur;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.common.base.Strings;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.form.ContactForm;
import com.quavinia.idpass.account2.AccountFlowHelper;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ImageInfosButtonDialogFragment;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.components.view.EditTextWithPrefix;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.IdPassApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class GrandVoyageurConnectionFragment extends BaseFragment {
  private static final String tag = GrandVoyageurConnectionFragment.class.getSimpleName();

  @BindView(R.id.fid_number_edit_text) public EditTextWithPrefix fidInputText;
  @BindView(R.id.password) public TextInputLayout passwordInputContainer;
  @BindView(R.id.password_edit_text) public TextInputEditText passwordInputText;

  /**
   * Filled by the component injection in onCreateView, so these are usable only after that call.
   */
  @Inject public AuthenticateApi idPassApi;
  @Inject public GetContentModelHandler getContentHandler;
  @Inject public ProfileModelHandler profileHandler;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_connection_programme_voyageur, container, false);
    // Views are bound and fields injected before onViewCreated runs, and onViewCreated relies on
    // both.
    ButterKnife.bind(this, view);
    ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupFidTouchListener();
    loadFidFromProfile();
    // The Next key on the number field moves focus to the password field and consumes the event;
    // other actions fall through to default handling.
    fidInputText.getEditText().setOnEditorActionListener((textView1, actionId, event) -> {
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        passwordInputText.requestFocus();
        handled = true;
      }
      return handled;
    });
  }

  private void setupFidTouchListener() {
    fidInputText.setOnRightDrawableTouchListener(rightDrawableTouchListener);
  }

  private void loadFidFromProfile() {
    profileHandler.getProfile().subscribe(profileModel -> {
      // The first prefix-length characters of the stored number are dropped before display; e.g.
      // with a 3-character prefix, a 12-character stored number shows its last 9 characters. A
      // stored value shorter than the prefix would make substring throw.
      int prefixLength = getString(R.string.connection_grand_voyageur_fid_prefix).length();
      if (!Strings.isNullOrEmpty(profileModel.getFidNumber())) {
        fidInputText.setText(profileModel.getFidNumber().substring(prefixLength));
      }
    }, error -> {
      // Profile errors are only logged, and the field stays as it was.
      Log.e(tag, "setNumberFidFromProfileModelHandler : ", error);
    });
  }

  // A tap released over the right compound drawable opens the "where is my card number" dialog.
  private View.OnTouchListener rightDrawableTouchListener = (v, event) -> {
    boolean isRightDrawableClicked = false;
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Only an ACTION_UP whose raw x lies within the right drawable's width of the edit text's
      // right edge counts; e.g. a right edge of 600 and a drawable width of 48 give a zone
      // starting at x 552. Index 2 of getCompoundDrawables is the right drawable, so the field
      // must have one set.
      if (event.getRawX() >= (fidInputText.getEditText().getRight() - fidInputText.getEditText().getCompoundDrawables()[2].getBounds().width())) {
        showLostCardDialog();
        isRightDrawableClicked = true;
      }
    }
    // Returning true consumes the touch, so the tap is not also handled by the text field.
    return isRightDrawableClicked;
  };

  private void showLostCardDialog() {
    hideKeyboard();

    // The dialog's button calls openLostCardSite; showing the dialog is tracked as its own screen.
    ModalDisplayHelper.showDialog(getFragmentManager(), ImageInfosButtonDialogFragment.newInstance(
        R.drawable.illu_loupe, getString(R.string.where_card_fid_title),
        getString(R.string.where_card_fid_description), getString(R.string.lost_card_fid),
        view -> openLostCardSite()
    ));
    trackScreen(ScreenPage.CONNEXION_FID_NUM);
  }

  private void openLostCardSite() {
    trackScreen(ScreenPage.CONNEXION_FID_LOST_CARD);
    // Hands the page to whatever app handles ACTION_VIEW for this URI.
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/elixir/carte-egaree"));
    startActivity(browserIntent);
  }

  @OnClick(R.id.validate) public void onValidateClick(View view) {
    trackEvent(AnalyticsEvent.CONNEXION_FID_VALIDATION);
    // The form is built from getFullText before validation runs, and the tracking event above
    // fires even when validation then fails.
    ContactForm formParam = new ContactForm();
    formParam.setPrimary(fidInputText.getFullText());
    formParam.setSecondary(passwordInputText.getText().toString());

    if (validateInputs()) {
      ((BaseActivity) getActivity()).showLoading();
      // Results are observed on the main thread because both callbacks touch views and the
      // activity.
      AccountFlowHelper.fetchOffersForProfile(getContext(), idPassApi, getContentHandler, profileHandler, formParam)
          .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
        // The response may arrive after the fragment has left its activity; in that case, the
        // result is ignored and the loading state is left untouched.
        if (!isActivityAttached()) {
          return;
        }
        ((BaseActivity) getActivity()).hideLoading();
        // A deep-link router, an Intent and its extras must all be present to route onward;
        // otherwise, home is opened with LAUNCH_IMMINENT_ORDER and true.
        if (DeepLinkActivity.getDeepLinkRouter() != null && getActivity().getIntent() != null
            && getActivity().getIntent().getExtras() != null) {
          DeepLinkActivity.getDeepLinkRouter().route(getActivity());
        } else {
          ((BaseActivity) getActivity()).navigateToHome("LAUNCH_IMMINENT_ORDER", true);
        }
      }, throwable -> {
        if (!isActivityAttached()) {
          return;
        }
        ((BaseActivity) getActivity()).hideLoading();
        showLoginError(throwable);
      });
    }
  }

  /**
   * An HTTP 401 carried as the cause marks the password field. The four listed IdpassException
   * codes mark the number field with the same invalid-login text, and two further codes give
   * account-state messages. Any other error shows nothing beyond the already hidden loading
   * indicator.
   */
  private void showLoginError(Throwable throwable) {
    if (throwable.getCause() instanceof HttpException && ((HttpException) throwable.getCause()).code() == 401) {
      passwordInputContainer.setError(getString(R.string.login_password_invalid));
    } else if (throwable instanceof IdPassApi.IdpassException && (
        "ERR0002_IDPASS_NUMFID_INVALID".equals(throwable.getMessage())
        || "ERR5004_ACW_AUT_KO".equals(throwable.getMessage())
        || "ERR0011_IDPASS_AUTHENTICATION_FAIL".equals(throwable.getMessage())
        || "ERR5002_IDPASS_NUMFID_INVALID".equals(throwable.getMessage()))) {
      fidInputText.setError(getString(R.string.login_password_invalid));
    } else if (throwable instanceof IdPassApi.IdpassException && "ERR5011_IDP_FID_COUNT_NOT_ACTIVATED".equals(throwable.getMessage())) {
      fidInputText.setError(getString(R.string.inactif_account));
    } else if (throwable instanceof IdPassApi.IdpassException && "ERR5010_IDP_STATUT_PREVOYAGEUR_INTERDIT".equals(throwable.getMessage())) {
      fidInputText.setError(getString(R.string.statut_forbidden));
    }
  }

  @OnClick(R.id.password_forgot) public void onForgotPasswordClick(View view) {
    DialogLauncher.showDialog(getFragmentManager(), MainDialogFragment.DialogType.WEB_VIEW,
        getString(R.string.connection_grand_voyageur_password_forgot),
        "https://account.example/elixir/mdp-oublie");
    trackScreen(ScreenPage.CONNEXION_PASSWORD);
  }

  /**
   * Clicks on either input or on the password container clear both errors.
   */
  @OnClick({R.id.fid_number_edit_text, R.id.password_edit_text, R.id.password}) public void onClick() {
    clearErrors();
  }

  /**
   * Runs on focus gain and on focus loss alike, since the focus flag is not read.
   */
  @OnFocusChange({R.id.fid_number_edit_text, R.id.password_edit_text, R.id.password}) public void hideErrorsOnInputFocus() {
    clearErrors();
  }

  @Override protected ScreenPage getScreenInfo() {
    return ScreenPage.CONNEXION_FID;
  }

  private void clearErrors() {
    // Both errors are emptied together, so touching one field also clears the other's message.
    fidInputText.setError("");
    passwordInputContainer.setError("");
  }

  /**
   * Both fields are checked with no early return, so both missing-value errors can show at once;
   * e.g. two empty fields return false with two messages.
   */
  public boolean validateInputs() {
    boolean isInputValid = true;
    if (Strings.isNullOrEmpty(fidInputText.getText().toString())) {
      fidInputText.setError(getString(R.string.card_fid_missing));
      isInputValid = false;
    }
    if (Strings.isNullOrEmpty(passwordInputText.getText().toString())) {
      passwordInputContainer.setError(getString(R.string.password_missing));
      isInputValid = false;
    }
    return isInputValid;
  }

  private boolean isActivityAttached() {
    // Guards the asynchronous callbacks in onValidateClick: an activity must be present and the
    // fragment must not be detached.
    return getActivity() != null && !isDetached();
  }

}
