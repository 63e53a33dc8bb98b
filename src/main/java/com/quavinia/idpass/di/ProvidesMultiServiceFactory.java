/*
 * Assembles a FidSynchronizer with PresenterModule.provideHomePresenter from five dependencies: a
 * CheckVersionApi, an AuthenticateApi, a DeviceApi, a GetContentModelHandler and a
 * ProfileModelHandler. Each is held as a Provider from construction. The three API types are the
 * ones ProvidesCheckVersionApiFactory, ProvidesAuthenticateApiFactory and ProvidesDeviceApiFactory
 * return, so one get() here may set off their module calls too. Every get() reads all five
 * providers, calls the module once and rejects null. create() forwards its six arguments
 * unchanged.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AuthenticateApi;
import com.quavinia.idpass.ws.api.CheckVersionApi;
import com.quavinia.idpass.ws.api.DeviceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesMultiServiceFactory implements Factory<FidSynchronizer> {
  private final PresenterModule module;

  private final Provider<CheckVersionApi> checkVersionApiProvider;

  private final Provider<AuthenticateApi> authenticateApiProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<GetContentModelHandler> getContentProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * Each of the six asserts guards one argument, but only under enabled JVM assertions; otherwise
   * a null provider is stored and fails when get() reads it.
   */
  public ProvidesMultiServiceFactory(
      PresenterModule module,
      Provider<CheckVersionApi> checkVersionApiProvider,
      Provider<AuthenticateApi> authenticateApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<ProfileModelHandler> profileProvider) {
    assert module != null;
    this.module = module;
    assert checkVersionApiProvider != null;
    this.checkVersionApiProvider = checkVersionApiProvider;
    assert authenticateApiProvider != null;
    this.authenticateApiProvider = authenticateApiProvider;
    assert deviceApiProvider != null;
    this.deviceApiProvider = deviceApiProvider;
    assert getContentProvider != null;
    this.getContentProvider = getContentProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public FidSynchronizer get() {
    // The providers are read in the listed order, CheckVersionApi first and ProfileModelHandler
    // last, because Java evaluates arguments left to right. A provider that throws stops the later
    // ones from being read. A null from provideHomePresenter raises a NullPointerException with
    // the quoted message.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(
            checkVersionApiProvider.get(),
            authenticateApiProvider.get(),
            deviceApiProvider.get(),
            getContentProvider.get(),
            profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.interactor.FidSynchronizer}. */
  public static Factory<FidSynchronizer> create(
      PresenterModule module,
      Provider<CheckVersionApi> checkVersionApiProvider,
      Provider<AuthenticateApi> authenticateApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<ProfileModelHandler> profileProvider) {
    // The five providers have distinct types but are passed by position, so this call must follow
    // the constructor's parameter order.
    return new ProvidesMultiServiceFactory(
        module, checkVersionApiProvider, authenticateApiProvider, deviceApiProvider, getContentProvider, profileProvider);
  }
}
