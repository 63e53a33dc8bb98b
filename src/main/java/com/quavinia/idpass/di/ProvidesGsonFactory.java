/*
 * Returns the Gson instance made by GsonModule.provideGson and refuses null; create() forwards to
 * the constructor.
 */
package com.quavinia.idpass.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvidesGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public ProvidesGsonFactory(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // provideGson is called again on every get(), so sharing one Gson depends on the module or on
    // how this factory is wrapped.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Creates a factory for {@link com.google.gson.Gson}. */
  public static Factory<Gson> create(GsonModule module) {
    return new ProvidesGsonFactory(module);
  }
}
