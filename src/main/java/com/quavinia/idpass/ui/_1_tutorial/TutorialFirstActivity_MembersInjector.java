/*
 * Fills TutorialFirstActivity's permissionService from the single provider passed to the
 * constructor or to create. injectMembers rejects a null target and asks the provider once per
 * call.
 */
package com.quavinia.idpass.ui._1_tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.interactor.PermissionRequester;

public final class TutorialFirstActivity_MembersInjector implements MembersInjector<TutorialFirstActivity> {
    private final Provider<PermissionRequester> permissionServiceProvider;

    public TutorialFirstActivity_MembersInjector(Provider<PermissionRequester> permissionServiceProvider) {
        assert permissionServiceProvider != null;
        this.permissionServiceProvider = permissionServiceProvider;
    }

    public static MembersInjector<TutorialFirstActivity> create(Provider<PermissionRequester> permissionServiceProvider) {
        return new TutorialFirstActivity_MembersInjector(permissionServiceProvider);
    }

    @Override
    public void injectMembers(TutorialFirstActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A direct field write, possible because the field is protected and this class is in the
        // same package.
        instance.permissionService = permissionServiceProvider.get();
    }
}
