/*
 * Supplies the fragment's three @Inject fields from Providers given at construction. The create
 * method builds the injector, and injectMembers delegates to injectFields, which calls each
 * provider's get once per injection and assigns the result.
 */
package com.quavinia.idpass.ui._2_connection.grandvoyageur;

import dagger.MembersInjector;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.api.AuthenticateApi;

import javax.inject.Provider;

public final class GrandVoyageurConnectionFragment_MembersInjector implements MembersInjector<GrandVoyageurConnectionFragment> {
  private final Provider<AuthenticateApi> idPassApiProvider;

  private final Provider<GetContentModelHandler> getContentHandlerProvider;

  private final Provider<ProfileModelHandler> profileHandlerProvider;

  /**
   * The null assertions run only when the JVM has assertions enabled; otherwise, a null provider
   * is stored and fails with NullPointerException at its first get.
   */
  public GrandVoyageurConnectionFragment_MembersInjector(
      Provider<AuthenticateApi> idPassApiProvider,
      Provider<GetContentModelHandler> getContentHandlerProvider,
      Provider<ProfileModelHandler> profileHandlerProvider) {  assert idPassApiProvider != null;
    this.idPassApiProvider = idPassApiProvider;  assert getContentHandlerProvider != null;
    this.getContentHandlerProvider = getContentHandlerProvider;  assert profileHandlerProvider != null;
    this.profileHandlerProvider = profileHandlerProvider;}

  public static MembersInjector<GrandVoyageurConnectionFragment> create(
      Provider<AuthenticateApi> idPassApiProvider,
      Provider<GetContentModelHandler> getContentHandlerProvider,
      Provider<ProfileModelHandler> profileHandlerProvider) {  return new GrandVoyageurConnectionFragment_MembersInjector(idPassApiProvider, getContentHandlerProvider, profileHandlerProvider);}

  @Override
  public void injectMembers(GrandVoyageurConnectionFragment instance) {  injectFields(instance);}

  /**
   * A null fragment fails fast with NullPointerException before any provider is asked.
   */
  public void injectFields(GrandVoyageurConnectionFragment instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    // Whether each get yields a new object or a shared one depends on the providers' bindings, not
    // on this class.
    instance.idPassApi = idPassApiProvider.get();
    instance.getContentHandler = getContentHandlerProvider.get();
    instance.profileHandler = profileHandlerProvider.get();
  }
}
