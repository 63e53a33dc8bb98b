/*
 * Account endpoints called without user credentials: activation, connection and creation. Each
 * call builds a new unauthenticated ServiceClient, creates the SWGAccountApi proxy and wraps the
 * call with defaultTransformer. That transformer turns a non-empty error field into an error,
 * reports failures to the StateCallback and runs the request on the io scheduler.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGAccountApi;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationOutput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountOutputWrapper;

import io.reactivex.Single;

public class AccountApi extends IdPassApi{

    public AccountApi(StateCallback apiConfig) {
        super(apiConfig);
    }

    public Single<AccountActivationOutput> activateAccount(Context context, AccountActivationInput accountActivationInput){
        // No user id or token is sent, because these calls happen before the user has a session.
        return new ServiceClient()
                .createService(SWGAccountApi.class)
                .activationAccount(accountActivationInput)
                .compose(defaultTransformer(context));
    }

    public Single<ConnectionAccountOutputWrapper> connectAccount(Context context, ConnectionAccountInput connectionAccountInput){
        // Same pattern as activateAccount.
        return new ServiceClient()
                .createService(SWGAccountApi.class)
                .connectionAccount(connectionAccountInput)
                .compose(defaultTransformer(context));
    }

    public Single<CreateAccountOutputWrapper> createAccount(Context context, CreateAccountInput accountInput){
        // Same pattern as activateAccount.
        return new ServiceClient()
                .createService(SWGAccountApi.class)
                .createAccount(accountInput)
                .compose(defaultTransformer(context));
    }

}
