/*
 * Fills the two injected fields of ModalAccountFragment from Dagger providers. create wraps one
 * provider for ProfileModelHandler and one for ProfileRepository, and injectMembers calls get on
 * each and stores the results in profileModelHandler and profileUpdater. The fragment triggers
 * this from onCreateDialog through the application component.
 */
package com.quavinia.idpass.ui._3_home._1_account;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.model.profile.ProfileModelHandler;

public final class ModalAccountFragment_MembersInjector implements MembersInjector<ModalAccountFragment> {
    private final Provider<ProfileModelHandler> profileModelHandlerProvider;
    private final Provider<ProfileRepository> profileUpdaterProvider;

    public ModalAccountFragment_MembersInjector(Provider<ProfileModelHandler> profileModelHandlerProvider, Provider<ProfileRepository> profileUpdaterProvider) {
        // The asserts only run with assertions enabled; otherwise a null provider is stored and
        // fails later, at get.
        assert profileModelHandlerProvider != null;
        this.profileModelHandlerProvider = profileModelHandlerProvider;
        assert profileUpdaterProvider != null;
        this.profileUpdaterProvider = profileUpdaterProvider;
    }

    public static MembersInjector<ModalAccountFragment> create(Provider<ProfileModelHandler> profileModelHandlerProvider, Provider<ProfileRepository> profileUpdaterProvider) {
        return new ModalAccountFragment_MembersInjector(profileModelHandlerProvider, profileUpdaterProvider);
    }

    @Override
    public void injectMembers(ModalAccountFragment instance) {
        // Rejecting a null fragment up front gives a clear message instead of a failure at the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileModelHandler = profileModelHandlerProvider.get();
        instance.profileUpdater = profileUpdaterProvider.get();
    }
}
