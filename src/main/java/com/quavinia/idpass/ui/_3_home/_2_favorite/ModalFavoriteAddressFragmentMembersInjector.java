/*
 * Dagger members injector that fills ModalFavoriteAddressFragment's favoriteRepository from a
 * provider. create wraps the provider, and injectMembers assigns the field, throwing
 * NullPointerException for a null fragment.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import com.quavinia.idpass.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModalFavoriteAddressFragmentMembersInjector implements MembersInjector<ModalFavoriteAddressFragment> {
    private final Provider<ProfileRepository> favoriteRepositoryProvider;

    public ModalFavoriteAddressFragmentMembersInjector(Provider<ProfileRepository> favoriteRepositoryProvider) {
        // Enforced only when assertions are enabled.
        assert favoriteRepositoryProvider != null;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    public static MembersInjector<ModalFavoriteAddressFragment> create(Provider<ProfileRepository> favoriteRepositoryProvider) {
        return new ModalFavoriteAddressFragmentMembersInjector(favoriteRepositoryProvider);
    }

    @Override
    public void injectMembers(ModalFavoriteAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Reads the provider on every injection, so the field holds whatever it supplies at that
        // moment.
        instance.favoriteRepository = favoriteRepositoryProvider.get();
    }
}
