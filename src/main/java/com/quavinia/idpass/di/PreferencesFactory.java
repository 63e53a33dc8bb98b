/*
 * Supplies SharedPreferences by delegating each get call to PreferencesModule.providePreferences
 * and rejecting a null result with NullPointerException.
 */
package com.quavinia.idpass.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<SharedPreferences>
{
  private final PreferencesModule preferencesModule;

  public PreferencesFactory(PreferencesModule preferencesModule)
  {
    // The assert runs only with assertions enabled, so in a normal run a null module is stored and
    // surfaces as an exception only when get is called.
    assert (preferencesModule != null);
    this.preferencesModule = preferencesModule;
  }

  @Override
  public SharedPreferences get()
  {
    return Preconditions.checkNotNull(
      preferencesModule.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(PreferencesModule preferencesModule)
  {
    return new PreferencesFactory(preferencesModule);
  }
}
