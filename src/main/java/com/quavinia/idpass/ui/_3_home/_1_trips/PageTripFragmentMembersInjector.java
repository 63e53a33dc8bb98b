/*
 * Dagger members injector that sets PageTripFragment's profileModelHandler from a provider. create
 * wraps the provider, and injectMembers assigns the field on each call; a null fragment throws
 * NullPointerException.
 */
package com.quavinia.idpass.ui._3_home._1_trips;

import com.quavinia.idpass.model.profile.ProfileModelHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageTripFragmentMembersInjector implements MembersInjector<PageTripFragment> {
    private final Provider<ProfileModelHandler> profileModelHandlerProvider;

    public PageTripFragmentMembersInjector(Provider<ProfileModelHandler> profileModelHandlerProvider) {
        // Only checked when Java assertions are enabled.
        assert profileModelHandlerProvider != null;
        this.profileModelHandlerProvider = profileModelHandlerProvider;
    }

    public static MembersInjector<PageTripFragment> create(Provider<ProfileModelHandler> profileModelHandlerProvider) {
        return new PageTripFragmentMembersInjector(profileModelHandlerProvider);
    }

    @Override
    public void injectMembers(PageTripFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, so the field holds whatever the provider supplies at
        // that moment.
        instance.profileModelHandler = profileModelHandlerProvider.get();
    }
}
