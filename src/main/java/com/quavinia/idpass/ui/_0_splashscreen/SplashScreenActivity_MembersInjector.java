/*
 * Fills SplashScreenActivity's appService and urlStore from the two providers it is built with.
 * create is a plain factory for the constructor, and injectMembers asks each provider once per
 * call, throwing on a null target.
 */
package com.quavinia.idpass.ui._0_splashscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.urlstore.UrlStore;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
    private final Provider<FidSynchronizer> appServiceProvider;

    private final Provider<UrlStore> urlStoreProvider;

    public SplashScreenActivity_MembersInjector(
            Provider<FidSynchronizer> appServiceProvider, Provider<UrlStore> urlStoreProvider) {
        assert appServiceProvider != null;
        this.appServiceProvider = appServiceProvider;
        assert urlStoreProvider != null;
        this.urlStoreProvider = urlStoreProvider;
    }

    public static MembersInjector<SplashScreenActivity> create(
            Provider<FidSynchronizer> appServiceProvider, Provider<UrlStore> urlStoreProvider) {
        return new SplashScreenActivity_MembersInjector(appServiceProvider, urlStoreProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field assignment works because the target fields are protected and this class is in the
        // same package.
        instance.appService = appServiceProvider.get();
        instance.urlStore = urlStoreProvider.get();
    }
}
