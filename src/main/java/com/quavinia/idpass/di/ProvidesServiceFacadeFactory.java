/*
 * Each get() call draws a fresh ZipcarApi and invokes the module method again, so nothing is
 * cached here. A null ServiceFacade is turned into an exception, and create() wraps the
 * constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.ws.api.ZipcarApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ServiceFacade from PresenterModule.provideSettingsPresenter, fed by the ZipcarApi provider.
 */
@SuppressWarnings("all")
public final class ProvidesServiceFacadeFactory implements Factory<ServiceFacade> {
  private final PresenterModule module;

  private final Provider<ZipcarApi> zipcarApiProvider;

  /**
   * The asserts protect against null only with JVM assertions enabled; in a normal run a null is
   * stored and surfaces in get().
   */
  public ProvidesServiceFacadeFactory(PresenterModule module, Provider<ZipcarApi> zipcarApiProvider) {
    assert module != null;
    this.module = module;
    assert zipcarApiProvider != null;
    this.zipcarApiProvider = zipcarApiProvider;
  }

  @Override
  public ServiceFacade get() {
    // The ZipcarApi is fetched before provideSettingsPresenter runs. A null result raises a
    // NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(zipcarApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.service.facade.ServiceFacade}. */
  public static Factory<ServiceFacade> create(
      PresenterModule module, Provider<ZipcarApi> zipcarApiProvider) {
    return new ProvidesServiceFacadeFactory(module, zipcarApiProvider);
  }
}
