/*
 * Builds SessionInteractorImpl from thirteen collaborators: seven use cases (login, logout,
 * user-data deletion, user config, device, driving licence and user contact), two
 * UserMobilityServicesImpl inputs, the AppDomain, ConfigUtility, Gson and WrapContext. Each
 * arrives as a provider stored at construction, and get resolves all of them at call time before
 * passing them to newInstance. The constructor, create and newInstance all take the same
 * parameters in the same order. That order has to line up with the SessionInteractorImpl
 * constructor.
 */
package co.fendetor.common_state.session.impl;

import co.fendetor.common_state.domain.AppDomain;
import co.fendetor.common_state.domain.usecase.DeleteUserDataUseCase;
import co.fendetor.common_state.domain.usecase.DeviceUseCase;
import co.fendetor.common_state.domain.usecase.DrivingLicenseUseCases;
import co.fendetor.common_state.domain.usecase.GetUserContactUseCase;
import co.fendetor.common_state.domain.usecase.LoginUseCase;
import co.fendetor.common_state.domain.usecase.LogoutUseCase;
import co.fendetor.common_state.domain.usecase.UserConfigUseCase;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl;
import com.quaderio.android.core.utility.WrapContext;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInteractorImpl_Factory implements Factory<SessionInteractorImpl> {
  /**
   * There is one provider field per constructor argument, in the same order. Each is queried only
   * when get runs, so creating the factory builds none of the dependencies.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeleteUserDataUseCase> deleteUserDataUseCaseProvider;

  private final Provider<UserConfigUseCase> userConfigUseCaseProvider;

  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  private final Provider<DrivingLicenseUseCases> drivingLicenseUseCaseProvider;

  /**
   * This is the first of two providers of the same type, and it feeds the seventh argument of the
   * interactor constructor.
   */
  private final Provider<UserMobilityServicesImpl> userMobilityServicesProvider;

  private final Provider<AppDomain> appDomainProvider;

  private final Provider<GetUserContactUseCase> getUserContactUseCaseProvider;

  /**
   * This second UserMobilityServicesImpl provider is passed as the tenth argument. Because both
   * have the same type, swapping them in any call would still compile, so their positions must be
   * kept by hand. Whether the two yield the same object depends on how the binding is set up
   * outside this class.
   */
  private final Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WrapContext> wrapContextProvider;

  /**
   * Fields are assigned as given with no null checks, so a null provider would fail only when get
   * calls it.
   */
  public SessionInteractorImpl_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteUserDataUseCase> deleteUserDataUseCaseProvider,
      Provider<UserConfigUseCase> userConfigUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<DrivingLicenseUseCases> drivingLicenseUseCaseProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesProvider,
      Provider<AppDomain> appDomainProvider,
      Provider<GetUserContactUseCase> getUserContactUseCaseProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider,
      Provider<ConfigUtility> configUtilityProvider, Provider<Gson> gsonProvider,
      Provider<WrapContext> wrapContextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deleteUserDataUseCaseProvider = deleteUserDataUseCaseProvider;
    this.userConfigUseCaseProvider = userConfigUseCaseProvider;
    this.deviceUseCaseProvider = deviceUseCaseProvider;
    this.drivingLicenseUseCaseProvider = drivingLicenseUseCaseProvider;
    this.userMobilityServicesProvider = userMobilityServicesProvider;
    this.appDomainProvider = appDomainProvider;
    this.getUserContactUseCaseProvider = getUserContactUseCaseProvider;
    this.userMobilityServicesImplProvider = userMobilityServicesImplProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.gsonProvider = gsonProvider;
    this.wrapContextProvider = wrapContextProvider;
  }

  @Override
  public SessionInteractorImpl get() {
    // Arguments are evaluated left to right, so providers are queried in field order, from the
    // login use case through WrapContext. If one throws, the later ones are not queried and no
    // interactor is built. Each successful call returns a new SessionInteractorImpl.
    return newInstance(loginUseCaseProvider.get(), logoutUseCaseProvider.get(), deleteUserDataUseCaseProvider.get(), userConfigUseCaseProvider.get(), deviceUseCaseProvider.get(), drivingLicenseUseCaseProvider.get(), userMobilityServicesProvider.get(), appDomainProvider.get(), getUserContactUseCaseProvider.get(), userMobilityServicesImplProvider.get(), configUtilityProvider.get(), gsonProvider.get(), wrapContextProvider.get());
  }

  /**
   * A static entry that only forwards to the constructor, with parameter order matching the
   * fields.
   */
  public static SessionInteractorImpl_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteUserDataUseCase> deleteUserDataUseCaseProvider,
      Provider<UserConfigUseCase> userConfigUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<DrivingLicenseUseCases> drivingLicenseUseCaseProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesProvider,
      Provider<AppDomain> appDomainProvider,
      Provider<GetUserContactUseCase> getUserContactUseCaseProvider,
      Provider<UserMobilityServicesImpl> userMobilityServicesImplProvider,
      Provider<ConfigUtility> configUtilityProvider, Provider<Gson> gsonProvider,
      Provider<WrapContext> wrapContextProvider) {
    return new SessionInteractorImpl_Factory(loginUseCaseProvider, logoutUseCaseProvider, deleteUserDataUseCaseProvider, userConfigUseCaseProvider, deviceUseCaseProvider, drivingLicenseUseCaseProvider, userMobilityServicesProvider, appDomainProvider, getUserContactUseCaseProvider, userMobilityServicesImplProvider, configUtilityProvider, gsonProvider, wrapContextProvider);
  }

  /**
   * Calls the SessionInteractorImpl constructor directly with values already resolved, bypassing
   * providers. Callers must keep the two UserMobilityServicesImpl arguments in their positions.
   */
  public static SessionInteractorImpl newInstance(
      LoginUseCase loginUseCase, LogoutUseCase logoutUseCase,
      DeleteUserDataUseCase deleteUserDataUseCase, UserConfigUseCase userConfigUseCase,
      DeviceUseCase deviceUseCase, DrivingLicenseUseCases drivingLicenseUseCase,
      UserMobilityServicesImpl userMobilityServices, AppDomain appDomain,
      GetUserContactUseCase getUserContactUseCase,
      UserMobilityServicesImpl userMobilityServicesImpl, ConfigUtility configUtility, Gson gson,
      WrapContext wrapContext) {
    return new SessionInteractorImpl(loginUseCase, logoutUseCase, deleteUserDataUseCase, userConfigUseCase, deviceUseCase, drivingLicenseUseCase, userMobilityServices, appDomain, getUserContactUseCase, userMobilityServicesImpl, configUtility, gson, wrapContext);
  }
}
