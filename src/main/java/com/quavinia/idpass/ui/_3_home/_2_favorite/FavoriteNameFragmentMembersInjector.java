/*
 * Dagger members injector that assigns FavoriteNameFragment's favoriteRepository from a provider.
 * create wraps the provider, and injectMembers rejects a null fragment with NullPointerException
 * before assigning the field.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import com.quavinia.idpass.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteNameFragmentMembersInjector implements MembersInjector<FavoriteNameFragment> {
    private final Provider<ProfileRepository> favoriteRepositoryProvider;

    public FavoriteNameFragmentMembersInjector(Provider<ProfileRepository> favoriteRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces at the
        // first injection.
        assert favoriteRepositoryProvider != null;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    public static MembersInjector<FavoriteNameFragment> create(Provider<ProfileRepository> favoriteRepositoryProvider) {
        return new FavoriteNameFragmentMembersInjector(favoriteRepositoryProvider);
    }

    @Override
    public void injectMembers(FavoriteNameFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.favoriteRepository = favoriteRepositoryProvider.get();
    }
}
