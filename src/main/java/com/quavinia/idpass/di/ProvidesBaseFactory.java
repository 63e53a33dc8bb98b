/*
 * Returns the PermissionRequester made by PresenterModule.provideAppPresenter, taking no other
 * dependencies, and rejects a null result; create() wraps the constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.interactor.PermissionRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvidesBaseFactory implements Factory<PermissionRequester> {
  private final PresenterModule module;

  public ProvidesBaseFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionRequester get() {
    // Calls the module anew on every get(), so whether callers share one PermissionRequester
    // depends on provideAppPresenter, not on this class.
    return Preconditions.checkNotNull(module.provideAppPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.interactor.PermissionRequester}. */
  public static Factory<PermissionRequester> create(PresenterModule module) {
    return new ProvidesBaseFactory(module);
  }
}
