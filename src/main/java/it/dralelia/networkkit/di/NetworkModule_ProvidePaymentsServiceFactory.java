/*
 * Supplies the PaymentsService binding by passing a Retrofit instance from its provider to
 * NetworkModule.providePaymentsService and null-checking the result. The service therefore always
 * rests on whatever Retrofit configuration the provider yields.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.api.payments.PaymentsService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePaymentsServiceFactory implements Factory<PaymentsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsService get() {
    // Retrofit is fetched on each call, so the module method runs every time get() is invoked.
    return providePaymentsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentsServiceFactory(module, retrofitProvider);
  }

  public static PaymentsService providePaymentsService(NetworkModule instance, Retrofit retrofit) {
    // This throws if the module produces no service, which stops a null from reaching the payments
    // data source constructor.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsService(retrofit));
  }
}
