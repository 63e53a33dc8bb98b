/*
 * Supplies a ContactIdcabView with both handlers: create calls the constructor, and injectMembers
 * fetches one handler from each provider and stores it in the view's field, throwing
 * NullPointerException for a null view. Provider nulls are checked only by assert statements,
 * which run only when assertions are enabled.
 */
package com.quavinia.idpass.ui.components.view.contactidcab;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;

public final class ContactIdcabView_MembersInjector implements MembersInjector<ContactIdcabView> {
    private final Provider<ProfileModelHandler> profileModelHandlerProvider;

    private final Provider<GetContentModelHandler> contentModelHandlerProvider;

    public ContactIdcabView_MembersInjector(
            Provider<ProfileModelHandler> profileModelHandlerProvider,
            Provider<GetContentModelHandler> contentModelHandlerProvider) {
        assert profileModelHandlerProvider != null;
        this.profileModelHandlerProvider = profileModelHandlerProvider;
        assert contentModelHandlerProvider != null;
        this.contentModelHandlerProvider = contentModelHandlerProvider;
    }

    public static MembersInjector<ContactIdcabView> create(
            Provider<ProfileModelHandler> profileModelHandlerProvider,
            Provider<GetContentModelHandler> contentModelHandlerProvider) {
        return new ContactIdcabView_MembersInjector(
                profileModelHandlerProvider, contentModelHandlerProvider);
    }

    @Override
    public void injectMembers(ContactIdcabView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both handlers must be in place before init reaches getInfoProfile, which uses
        // profileModelHandler.
        instance.profileModelHandler = profileModelHandlerProvider.get();
        instance.contentModelHandler = contentModelHandlerProvider.get();
    }
}
