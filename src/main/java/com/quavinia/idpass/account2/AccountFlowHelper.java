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

import io.reactivex.c.h;
import io.reactivex.u;
import io.reactivex.y;

public class AccountFlowHelper {

    /**
     * Content is loaded first because it decides which authentication endpoint is used. The
     * profile is then updated from the authentication result.
     */
    public static u fetchOffersForProfile(Context context, final AuthenticateApi api, GetContentModelHandler contentModelHandler, final ProfileModelHandler profileHandler, final ContactForm login) {
        return contentModelHandler.getContent().a((h) ((h<GetContentModel, y>) input -> {
                    AuthenticateAcwInput request = new AuthenticateAcwInput();
                    // The secondary field is sent as the password and the primary field as the fid
                    // number.
                    request.setPassword(login.getSecondary());
                    request.setFidNumber(login.getPrimary());

                    // Emeraude is used only when the content map exists and its entry equals the
                    // TRUE string resource. A null map, a missing entry or any other value falls
                    // back to the standard call.
                    return input.getContent() != null && context.getString(R.string.TRUE).equals(input.getContent().get(GetContentEnum.EMERAUDE_ACTIVE.getValue()))
                            ? fetchEmeraudeOffers(context, api, request)
                            : fetchStandardOffers(context, api, request);
                }))
                .a(ProfileUpdateFunction.of(profileHandler));
    }

    private static u<AuthenticateOutput> fetchStandardOffers(Context context, AuthenticateApi api, AuthenticateAcwInput request) {
        return api.authenticateAcw(context, request);
    }

    private static u<AuthenticateOutput> fetchEmeraudeOffers(Context context, AuthenticateApi api, AuthenticateAcwInput request) {
        return api.authenticateEmeraude(context, request);
    }

    /**
     * Identical to connectAccountAndUpdateProfile except for the input type, which selects the
     * updateProfile overload.
     */
    public static u createAccountAndUpdateProfile(Context context, final ProfileModelHandler profileHandler, AccountApi accountApi, final CreateAccountInput input, AccountActivationInput activationInput) {
        return accountApi.transformerFor(context, activationInput)
                .a((h) ((h<AccountActivationOutput, y>) output -> profileHandler.updateProfile(input, output)));
    }

    public static u connectAccountAndUpdateProfile(Context context, final ProfileModelHandler profileHandler, AccountApi api, final ConnectionAccountInput input, AccountActivationInput activationInput) {
        return api.transformerFor(context, activationInput)
                .a((h) ((h<AccountActivationOutput, y>) output -> profileHandler.updateProfile(input, output)));
    }
}
