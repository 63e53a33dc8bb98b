/*
 * Produces FinishedOrdersModelHandler objects by pulling a Gson and a SharedPreferences from its
 * two providers and passing them to ModelsModule.provideFinishedOrdersModelHandler. The providers
 * are stored at construction and queried only inside get, so each get call asks them again.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FinishedOrdersFactory implements Factory<FinishedOrdersModelHandler>
{
  private final ModelsModule dataModule;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public FinishedOrdersFactory(
    ModelsModule dataModule,
    Provider<Gson> gsonProvider,
    Provider<SharedPreferences> preferencesProvider)
  {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored here and fails with NullPointerException later, inside get.
    assert (dataModule != null);
    this.dataModule = dataModule;
    assert (gsonProvider != null);
    this.gsonProvider = gsonProvider;
    assert (preferencesProvider != null);
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FinishedOrdersModelHandler get()
  {
    return Preconditions.checkNotNull(
      dataModule.provideFinishedOrdersModelHandler(gsonProvider.get(), preferencesProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishedOrdersModelHandler> create(
    ModelsModule dataModule,
    Provider<Gson> gsonProvider,
    Provider<SharedPreferences> preferencesProvider)
  {
    return new FinishedOrdersFactory(dataModule, gsonProvider, preferencesProvider);
  }
}
