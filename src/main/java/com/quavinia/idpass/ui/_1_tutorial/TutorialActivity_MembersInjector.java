/*
 * Fills TutorialActivity's appService and profileModelHandler from the two providers passed to the
 * constructor or to the create factory. injectMembers throws on a null target and otherwise asks
 * each provider once per call, so how far the values are shared depends on the providers' scope.
 */
package com.quavinia.idpass.ui._1_tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.profile.ProfileModelHandler;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
    private final Provider<FidSynchronizer> appServiceProvider;

    private final Provider<ProfileModelHandler> profileModelHandlerProvider;

    public TutorialActivity_MembersInjector(
            Provider<FidSynchronizer> appServiceProvider,
            Provider<ProfileModelHandler> profileModelHandlerProvider) {
        assert appServiceProvider != null;
        this.appServiceProvider = appServiceProvider;
        assert profileModelHandlerProvider != null;
        this.profileModelHandlerProvider = profileModelHandlerProvider;
    }

    public static MembersInjector<TutorialActivity> create(
            Provider<FidSynchronizer> appServiceProvider,
            Provider<ProfileModelHandler> profileModelHandlerProvider) {
        return new TutorialActivity_MembersInjector(appServiceProvider, profileModelHandlerProvider);
    }

    @Override
    public void injectMembers(TutorialActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigning the protected fields directly works because this class shares the activity's
        // package.
        instance.appService = appServiceProvider.get();
        instance.profileModelHandler = profileModelHandlerProvider.get();
    }
}
