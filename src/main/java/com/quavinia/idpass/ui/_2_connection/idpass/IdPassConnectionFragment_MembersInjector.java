/*
 * Sets the api field of IdPassConnectionFragment from a single AccountApi provider. The provider
 * is asked for a value on every injectMembers call.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import com.quavinia.idpass.ws.api.AccountApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IdPassConnectionFragment_MembersInjector implements MembersInjector<IdPassConnectionFragment> {
  private final Provider<AccountApi> idPassApiProvider;

  public IdPassConnectionFragment_MembersInjector(Provider<AccountApi> idPassApiProvider) {
    assert idPassApiProvider != null;
    this.idPassApiProvider = idPassApiProvider;
  }

  public static MembersInjector<IdPassConnectionFragment> create(
      Provider<AccountApi> idPassApiProvider) {
    return new IdPassConnectionFragment_MembersInjector(idPassApiProvider);
  }

  @Override
  public void injectMembers(IdPassConnectionFragment instance) {
    // A null target fails at once with a NullPointerException that carries this message, rather
    // than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so api must stay visible to this package.
    instance.api = idPassApiProvider.get();
  }
}
