/*
 * Dagger MembersInjector for DeleteProfileDialog that holds one provider per injected field. On
 * each injectMembers call, it reads both providers and writes the results into the dialog's
 * protected fields. The static create factory only wraps the constructor.
 */
package com.quavinia.idpass.ui.components.dialog;

import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.logout.LogoutService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteProfileDialogMembersInjector implements MembersInjector<DeleteProfileDialog> {
  private final Provider<ProfileModelHandler> profileModelHandlerProvider;

  private final Provider<LogoutService> profileRepositoryProvider;

  /**
   * Each assert runs only with assertions enabled; otherwise a null provider first surfaces at
   * injection time.
   */
  public DeleteProfileDialogMembersInjector(Provider<ProfileModelHandler> profileModelHandlerProvider, Provider<LogoutService> profileRepositoryProvider) {  assert profileModelHandlerProvider != null;
    this.profileModelHandlerProvider = profileModelHandlerProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public void injectMembers(DeleteProfileDialog instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if the first provider throws, profileRepository stays
    // unassigned.
    instance.profileModelHandler = profileModelHandlerProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
  }

  public static MembersInjector<DeleteProfileDialog> create(Provider<ProfileModelHandler> profileModelHandlerProvider, Provider<LogoutService> profileRepositoryProvider) {
      return new DeleteProfileDialogMembersInjector(profileModelHandlerProvider, profileRepositoryProvider);
  }
}
