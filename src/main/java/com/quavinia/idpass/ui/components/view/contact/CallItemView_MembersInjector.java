/*
 * Fills CallItemView's contentModelHandler from a provider: create wraps the provider, and each
 * injectMembers call asks it for a handler and assigns it, rejecting a null view with a
 * NullPointerException.
 */
package com.quavinia.idpass.ui.components.view.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

public final class CallItemView_MembersInjector implements MembersInjector<CallItemView> {
    private final Provider<GetContentModelHandler> contentModelHandlerProvider;

    public CallItemView_MembersInjector(Provider<GetContentModelHandler> contentModelHandlerProvider) {
        // This null check is an assert, so it runs only when assertions are enabled.
        assert contentModelHandlerProvider != null;
        this.contentModelHandlerProvider = contentModelHandlerProvider;
    }

    public static MembersInjector<CallItemView> create(Provider<GetContentModelHandler> contentModelHandlerProvider) {
        return new CallItemView_MembersInjector(contentModelHandlerProvider);
    }

    @Override
    public void injectMembers(CallItemView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.contentModelHandler = contentModelHandlerProvider.get();
    }
}
