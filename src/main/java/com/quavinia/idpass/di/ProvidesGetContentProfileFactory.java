/*
 * Supplies a ContactFormUrlBuilder from PresenterModule.provideProfileRepository, given a
 * GetContentModelHandler and a ProfileModelHandler from their providers. The module and both
 * providers are stored by the constructor. get() re-reads the providers and calls the module on
 * every invocation. A null result is turned into an exception rather than returned, and create()
 * is a static route to the constructor.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.interactor.ContactFormUrlBuilder;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvidesGetContentProfileFactory implements Factory<ContactFormUrlBuilder> {
  private final PresenterModule module;

  private final Provider<GetContentModelHandler> getContentProvider;

  private final Provider<ProfileModelHandler> profileProvider;

  /**
   * Each assert applies only when JVM assertions are enabled, so without them a null argument is
   * accepted and breaks later inside get().
   */
  public ProvidesGetContentProfileFactory(
      PresenterModule module,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<ProfileModelHandler> profileProvider) {
    assert module != null;
    this.module = module;
    assert getContentProvider != null;
    this.getContentProvider = getContentProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public ContactFormUrlBuilder get() {
    // getContentProvider is read before profileProvider, following left-to-right argument
    // evaluation. If provideProfileRepository returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(getContentProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.quavinia.idpass.interactor.ContactFormUrlBuilder}. */
  public static Factory<ContactFormUrlBuilder> create(
      PresenterModule module,
      Provider<GetContentModelHandler> getContentProvider,
      Provider<ProfileModelHandler> profileProvider) {
    return new ProvidesGetContentProfileFactory(module, getContentProvider, profileProvider);
  }
}
