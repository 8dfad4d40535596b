/*
 * Binds the PaymentsRemoteDataSource interface. It takes a concrete PaymentsRemoteDataSourceImpl
 * from its provider and routes it through NetworkModule.providePaymentsRemoteDataSource. Consumers
 * that ask for the interface therefore receive whatever that module method returns for the
 * implementation.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSource;
import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSourceImpl;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentsRemoteDataSourceFactory implements Factory<PaymentsRemoteDataSource> {
  private final NetworkModule module;

  /**
   * This is typed on the concrete class. When it is backed by
   * PaymentsRemoteDataSourceImpl_Factory, that factory in turn needs a PaymentsService.
   */
  private final Provider<PaymentsRemoteDataSourceImpl> paymentsRemoteDataSourceImplProvider;

  public NetworkModule_ProvidePaymentsRemoteDataSourceFactory(NetworkModule module,
      Provider<PaymentsRemoteDataSourceImpl> paymentsRemoteDataSourceImplProvider) {
    this.module = module;
    this.paymentsRemoteDataSourceImplProvider = paymentsRemoteDataSourceImplProvider;
  }

  @Override
  public PaymentsRemoteDataSource get() {
    // The implementation is requested anew on each call and is not kept between calls.
    return providePaymentsRemoteDataSource(module, paymentsRemoteDataSourceImplProvider.get());
  }

  public static NetworkModule_ProvidePaymentsRemoteDataSourceFactory create(NetworkModule module,
      Provider<PaymentsRemoteDataSourceImpl> paymentsRemoteDataSourceImplProvider) {
    return new NetworkModule_ProvidePaymentsRemoteDataSourceFactory(module, paymentsRemoteDataSourceImplProvider);
  }

  public static PaymentsRemoteDataSource providePaymentsRemoteDataSource(NetworkModule instance,
      PaymentsRemoteDataSourceImpl paymentsRemoteDataSource) {
    // The module method widens the implementation to the interface type. A null return from it
    // throws here instead of reaching PaymentsRepository.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsRemoteDataSource(paymentsRemoteDataSource));
  }
}
