/*
 * Supplies LoginUseCaseImpl objects to Dagger from three providers: UserRepository, LoginFlow and
 * UserMobilityServicesImpl. Each get() resolves all three and passes them to the constructor in
 * that order. create() just stores the providers. newInstance() takes already resolved values for
 * callers outside the provider path.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserRepository;

import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl;
import com.quaderio.android.model.utility.LoginFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  // The three provider fields are filled once in the constructor and only read afterwards.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginFlow> loginFlowProvider;

  private final Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider;

  public LoginUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginFlow> loginFlowProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginFlowProvider = loginFlowProvider;
    this.userMobilityServicesImplProvider = userMobilityServicesImplProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // The providers are resolved left to right, from repository to flow to mobility services. A
    // provider that fails stops the call before any use case is built.
    return newInstance(userRepositoryProvider.get(), loginFlowProvider.get(), userMobilityServicesImplProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginFlow> loginFlowProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider) {
    return new LoginUseCaseImpl_Factory(userRepositoryProvider, loginFlowProvider, userMobilityServicesImplProvider);
  }

  public static LoginUseCaseImpl newInstance(UserRepository userRepository, LoginFlow loginFlow,
      UserMobilityServicesImpl userMobilityServices) {
    // Argument order must match the LoginUseCaseImpl constructor. The LoginFlow and
    // mobility-services parameters have distinct types, so a swap would fail at compile time.
    return new LoginUseCaseImpl(userRepository, loginFlow, userMobilityServices);
  }
}
