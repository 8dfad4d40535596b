/*
 * Supplies InvoiceUseCasesImpl objects to Dagger. Each get() takes an InvoiceRepository from the
 * provider and constructs the use case with it. newInstance() is the same construction for a
 * repository already in hand.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceUseCasesImpl_Factory implements Factory<InvoiceUseCasesImpl> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoiceUseCasesImpl_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public InvoiceUseCasesImpl get() {
    // The provider is asked anew on each call, and each call returns a new use case object.
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static InvoiceUseCasesImpl_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoiceUseCasesImpl_Factory(invoiceRepositoryProvider);
  }

  public static InvoiceUseCasesImpl newInstance(InvoiceRepository invoiceRepository) {
    return new InvoiceUseCasesImpl(invoiceRepository);
  }
}
