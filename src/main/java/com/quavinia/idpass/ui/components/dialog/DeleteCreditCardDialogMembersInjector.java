/*
 * Dagger MembersInjector that fills DeleteCreditCardDialog's cardRepository from a
 * StripePaymentService provider, calling get() on each injection.
 */
package com.quavinia.idpass.ui.components.dialog;

import com.quavinia.idpass.payment.StripePaymentService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteCreditCardDialogMembersInjector implements MembersInjector<DeleteCreditCardDialog> {
  private final Provider<StripePaymentService> repositoryProvider;

  /**
   * The assert only checks when assertions are enabled on the runtime.
   */
  public DeleteCreditCardDialogMembersInjector(Provider<StripePaymentService> repositoryProvider) {  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(DeleteCreditCardDialog instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cardRepository = repositoryProvider.get();
  }

  public static MembersInjector<DeleteCreditCardDialog> create(Provider<StripePaymentService> repositoryProvider) {
      return new DeleteCreditCardDialogMembersInjector(repositoryProvider);
  }
}
