/*
 * Chains content, authentication and account activation calls into single-result reactive
 * pipelines that end by updating the stored profile. fetchOffersForProfile first loads the content
 * model, reads a flag from it to pick one of two authenticate endpoints, then passes the
 * authentication result to ProfileUpdateFunction, which hands it to the profile handler. The two
 * account methods call activateAccount first and update the profile only with its output, so a
 * failed activation never reaches the profile handler.
 */
package com.quavinia.idpass.account2;

import android.content.Context;

import com.quavinia.idpass.R;
import com.quavinia.idpass.form.ContactForm;
import com.quavinia.idpass.model.getcontent.GetContentEnum;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationOutput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAcwInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class AccountFlowHelper {

    /**
     * The form's secondary value is sent as the password and its primary value as the fid number.
     * The request is built inside the flatMap, so the form is read when the content arrives, not
     * when this method is called.
     */
    public static Single<Object> fetchOffersForProfile(Context context, final AuthenticateApi api, GetContentModelHandler contentModelHandler, final ProfileModelHandler profileHandler, final ContactForm login) {
        // The raw Function casts let the lambda return an untyped SingleSource, so either
        // authenticate branch fits into the same flatMap.
        return contentModelHandler.getContent().flatMap((Function) ((Function<GetContentModel, SingleSource>) input -> {
                    AuthenticateAcwInput request = new AuthenticateAcwInput();
                    request.setPassword(login.getSecondary());
                    request.setFidNumber(login.getPrimary());

                    // The Emeraude endpoint is used only when the content map exists and its
                    // EMERAUDE_ACTIVE entry equals the localized TRUE string. A null map, a
                    // missing key or any other value falls back to the standard authenticate call.
                    return input.getContent() != null && context.getString(R.string.TRUE).equals(input.getContent().get(GetContentEnum.EMERAUDE_ACTIVE.getValue()))
                            ? fetchEmeraudeOffers(context, api, request)
                            : fetchStandardOffers(context, api, request);
                }))
                .flatMap(ProfileUpdateFunction.of(profileHandler));
    }

    private static Single<AuthenticateOutput> fetchStandardOffers(Context context, AuthenticateApi api, AuthenticateAcwInput request) {
        return api.authenticateAcw(context, request);
    }

    private static Single<AuthenticateOutput> fetchEmeraudeOffers(Context context, AuthenticateApi api, AuthenticateAcwInput request) {
        return api.authenticateEmeraude(context, request);
    }

    /**
     * Activation runs first, and the profile is updated with both the creation input and the
     * activation output.
     */
    public static Single createAccountAndUpdateProfile(Context context, final ProfileModelHandler profileHandler, AccountApi accountApi, final CreateAccountInput input, AccountActivationInput activationInput) {
        return accountApi.activateAccount(context, activationInput)
                .flatMap((Function) ((Function<AccountActivationOutput, SingleSource>) output -> profileHandler.updateProfile(input, output)));
    }

    /**
     * Same sequence as createAccountAndUpdateProfile, but the profile handler receives the
     * connection input instead of the creation input.
     */
    public static Single connectAccountAndUpdateProfile(Context context, final ProfileModelHandler profileHandler, AccountApi api, final ConnectionAccountInput input, AccountActivationInput activationInput) {
        return api.activateAccount(context, activationInput)
                .flatMap((Function) ((Function<AccountActivationOutput, SingleSource>) output -> profileHandler.updateProfile(input, output)));
    }
}
