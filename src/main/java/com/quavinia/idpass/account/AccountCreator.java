/*
 * Creates an account by passing the context and input straight to the injected AccountApi,
 * returning its Single unchanged so the caller controls subscription and threading.
 */
package com.quavinia.idpass.account;

import android.content.Context;

import com.quavinia.idpass.ws.api.AccountApi;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountOutputWrapper;

import io.reactivex.Single;

public class AccountCreator {

    public static Single<CreateAccountOutputWrapper> createAccount(Context context, AccountApi accountApi, CreateAccountInput createAccountInput){

        return accountApi.createAccount(context, createAccountInput);

    }
}
