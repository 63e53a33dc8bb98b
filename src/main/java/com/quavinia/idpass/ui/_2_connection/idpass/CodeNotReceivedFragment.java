package com.quavinia.idpass.ui._2_connection.idpass;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.account.AccountCreator;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import javax.inject.Inject;

/**
 * Dialog where the user enters a phone number again and resends the code. Which flow it resends
 * (connection or account creation) depends on which input was set by newInstance.
 */
public class CodeNotReceivedFragment extends MainDialogFragment {

	@Inject
	protected AccountApi idPassApi;

	@Inject
	protected ProfileModelHandler profileModelHandler;

	protected ButtonPhoneIndex indexCountry;
	protected TextView validateLink;

	// Variables
	private ConnectionAccountInput connectionInput;
	private CreateAccountInput creationInput;

	/**
	 * Creates a new instance of this fragment and initialises its content with the given parameters
	 *
	 * @param input The DTO to use to send the code again
	 * @return A new instance of this fragment
	 */
	public static DialogFragment newInstance(ConnectionAccountInput input) {
		// The input is kept in a field, which the click handler reads, and in the arguments bundle,
		// which a recreated dialog reads.
		CodeNotReceivedFragment fragment = new CodeNotReceivedFragment();
		fragment.setConnectionInput(input);
		Bundle args = new Bundle();
		args.putParcelable("CONNECTION_ACCOUNT", input);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Creates a new instance of this fragment and initialises its content with the given parameters
	 *
	 * @param input The DTO to use to send the code again
	 * @return A new instance of this fragment
	 */
	public static DialogFragment newInstance(CreateAccountInput input) {
		CodeNotReceivedFragment fragment = new CodeNotReceivedFragment();
		fragment.setCreationInput(input);
		Bundle args = new Bundle();
		args.putParcelable("CREATE_ACCOUNT", input);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Injection happens here, before the click listener that uses idPassApi can run.
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
		if (connectionInput == null && creationInput == null) {
			connectionInput = getArguments().getParcelable("CONNECTION_ACCOUNT");
			creationInput = getArguments().getParcelable("CREATE_ACCOUNT");
		}
		// Only tracks the screen: the connection page when connectionInput is set, otherwise the
		// registration page.
		applyFullScreen();

		View content = inflater.inflate(R.layout.fragment_connection_idpass_code_not_received, null);
		indexCountry = (ButtonPhoneIndex) content.findViewById(R.id.index_country);
		validateLink = (TextView) content.findViewById(R.id.validate_link);

		validateLink.setOnClickListener(view -> {
			// check that the phone number is valid
			if(isPhoneNumberValid()){
				((ConnectionActivity) getActivity()).showLoading();
				// If both inputs were set, the connection flow wins and creationInput is ignored.
				if (connectionInput != null) {
					// The number is written into the shared input object, so onConnectionAccount
					// receives the updated number.
					connectionInput.setMobilePhone(indexCountry.getFormatNumber());
					((ConnectionActivity) getActivity()).trackScreen(ScreenPage.CONNEXION_CCL_CONNECT_SEND_AGAIN);
					idPassApi.connectAccount(getContext(), connectionInput).subscribe(
							outputWrapper -> {
								((ConnectionActivity) getActivity()).onConnectionAccount(connectionInput);
								((ConnectionActivity) getActivity()).hideLoading();
								// The dialog is dismissed only on success. On error it stays open
								// so the user can correct the number and retry.
								dialog.dismiss();
							},
							throwable -> {
								((ConnectionActivity) getActivity()).hideLoading();
							}
					);
				} else if (creationInput != null) {
					// As in the connection branch, the edited number goes into the same
					// creationInput that onCreateAccount receives.
					creationInput.setMobilePhone(indexCountry.getFormatNumber());
					((ConnectionActivity) getActivity()).trackScreen(ScreenPage.CONNEXION_CCL_REGISTER_SEND_AGAIN);
					AccountCreator.createAccount(getContext(), idPassApi, creationInput).subscribe(
							outputWrapper -> {
								((ConnectionActivity) getActivity()).onCreateAccount(creationInput);
								((ConnectionActivity) getActivity()).hideLoading();
								dialog.dismiss();
							},
							throwable -> {
								((ConnectionActivity) getActivity()).hideLoading();
							}
					);
				}
			}
		});
		modalContainer.addView(content);

		return dialog;
	}

	private void applyFullScreen() {
		// When neither input is set, the registration page is tracked.
		if(connectionInput != null){
			((ConnectionActivity) getActivity()).trackScreen(ScreenPage.CONNEXION_CCL_CONNECT_SMS_NOT_RECEIVED);
		} else {
			((ConnectionActivity) getActivity()).trackScreen(ScreenPage.CONNEXION_CCL_REGISTER_SMS_NOT_RECEIVED);
		}
	}

	private boolean isPhoneNumberValid() {
		return indexCountry.validatePhoneNumber();
	}

	/**
	 * @param connectionInput the connectionInput to set
	 */
	public void setConnectionInput(ConnectionAccountInput connectionInput) {
		this.connectionInput = connectionInput;
	}

	/**
	 * @param creationInput the creationInput to set
	 */
	public void setCreationInput(CreateAccountInput creationInput) {
		this.creationInput = creationInput;
	}
}
