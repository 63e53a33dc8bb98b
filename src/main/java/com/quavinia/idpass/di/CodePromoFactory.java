/*
 * Supplies CodePromo objects to the dependency graph by delegating every get call to
 * ModelsModule.provideCodePromo.
 */
package com.quavinia.idpass.di;

import com.quavinia.idpass.model.deeplink.CodePromo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodePromoFactory implements Factory<CodePromo>
{
  private final ModelsModule dataModule;

  public CodePromoFactory(ModelsModule dataModule)
  {
    assert (dataModule != null);
    this.dataModule = dataModule;
  }

  @Override
  public CodePromo get()
  {
    // If provideCodePromo returns null, this throws NullPointerException with the message instead
    // of returning it; each call builds a new CodePromo.
    return Preconditions.checkNotNull(
      dataModule.provideCodePromo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodePromo> create(ModelsModule dataModule)
  {
    return new CodePromoFactory(dataModule);
  }
}
