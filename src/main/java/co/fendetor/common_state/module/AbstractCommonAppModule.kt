/*
 * Tells Dagger which implementation class to supply for each interface used across the shared
 * state layer, so injecting classes ask for the interface and never name the implementation. The
 * class is abstract and holds only @Binds methods, which Dagger reads at compile time and never
 * calls at runtime. Bindings marked @Singleton yield one instance per component, so the session,
 * user-config, domain, device, delete-data, location, city, permission and preference objects are
 * shared by every class injecting them. The remaining bindings add no scope, so sharing there
 * depends only on how each implementation class is scoped itself.
 */
package co.fendetor.common_state.module

import co.fendetor.common_state.common.impl.ConfigUtilityImpl
import co.fendetor.common_state.domain.AppDomain
import co.fendetor.common_state.domain.impl.AppDomainImpl
import co.fendetor.common_state.domain.usecase.DeleteUserDataUseCase
import co.fendetor.common_state.domain.usecase.DeviceUseCase
import co.fendetor.common_state.domain.usecase.DrivingLicenseUseCases
import co.fendetor.common_state.domain.usecase.GetUserContactUseCase
import co.fendetor.common_state.domain.usecase.InvoiceUseCases
import co.fendetor.common_state.domain.usecase.LoginUseCase
import co.fendetor.common_state.domain.usecase.LogoutUseCase
import co.fendetor.common_state.domain.usecase.PutPaymentMethodUseCase
import co.fendetor.common_state.domain.usecase.RegisterUserMaaSUseCase
import co.fendetor.common_state.domain.usecase.ShopCommonUseCases
import co.fendetor.common_state.domain.usecase.UpdateUserConsentsUseCase
import co.fendetor.common_state.domain.usecase.UpdateUserContactUseCase
import co.fendetor.common_state.domain.usecase.UserConfigUseCase
import co.fendetor.common_state.domain.usecase.impl.DeleteUserDataUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.DeviceUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.DrivingLicenseUseCasesImpl
import co.fendetor.common_state.domain.usecase.impl.GetUserContactUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.InvoiceUseCasesImpl
import co.fendetor.common_state.domain.usecase.impl.LoginUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.LogoutUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.PutPaymentMethodUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.RegisterUserMaaSUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.ShopCommonUseCasesImpl
import co.fendetor.common_state.domain.usecase.impl.UpdateUserConsentsUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.UpdateUserContactUseCaseImpl
import co.fendetor.common_state.domain.usecase.impl.UserConfigUseCaseImpl
import co.fendetor.common_state.repository.DrivingLicenseRepository
import co.fendetor.common_state.repository.GeolocatorRepository
import co.fendetor.common_state.repository.InvoiceRepository
import co.fendetor.common_state.repository.MaaSRepository
import co.fendetor.common_state.repository.ShopRepository
import co.fendetor.common_state.repository.UserContactRepository
import co.fendetor.common_state.repository.UserRepository
import co.fendetor.common_state.repository.impl.DrivingLicenseRepositoryImpl
import co.fendetor.common_state.repository.impl.GeolocatorRepositoryImpl
import co.fendetor.common_state.repository.impl.InvoiceRepositoryImpl
import co.fendetor.common_state.repository.impl.MaaSRepositoryImpl
import co.fendetor.common_state.repository.impl.ShopRepositoryImpl
import co.fendetor.common_state.repository.impl.UserContactRepositoryImpl
import co.fendetor.common_state.repository.impl.UserRepositoryImpl
import co.fendetor.common_state.session.SessionCity
import co.fendetor.common_state.session.SessionInteractor
import co.fendetor.common_state.session.SessionLocation
import co.fendetor.common_state.session.SessionPermissions
import co.fendetor.common_state.session.SessionUserPreferences
import co.fendetor.common_state.session.impl.SessionCityImpl
import co.fendetor.common_state.session.impl.SessionInteractorImpl
import co.fendetor.common_state.session.impl.SessionLocationImpl
import co.fendetor.common_state.session.impl.SessionPermissionsImpl
import co.fendetor.common_state.session.impl.SessionUserPreferencesImpl
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.config.date.TripSearchIdEtaSupport
import com.quaderio.android.core.config.date.impl.TripSearchIdEtaSupportImpl
import com.quaderio.android.core.utility.FavoriteTicketsUtility
import com.quaderio.android.core.utility.WrapContext
import com.quaderio.android.core.utility.WrapContextImpl
import com.quaderio.android.core.utility.impl.FavoriteTicketsUtilityImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AbstractCommonAppModule {

    /**
     * The network interceptor obtains a SessionInteractor through an entry point and calls
     * deviceSync and logout on it; with this scope every injection from one component receives the
     * same SessionInteractorImpl object.
     */
    @Singleton
    @Binds
    abstract fun bindSessionInteractor(
        sessionInteractorImpl: SessionInteractorImpl
    ): SessionInteractor

    @Singleton
    @Binds
    abstract fun bindUserConfigUseCase(
        userConfigUseCase: UserConfigUseCaseImpl
    ): UserConfigUseCase

    @Singleton
    @Binds
    abstract fun bindAppDomain(
        appDomain: AppDomainImpl
    ): AppDomain

    /**
     * No scope here: each request for LoginUseCase gets whatever LoginUseCaseImpl's own binding
     * gives, which is a new object per injection unless that class carries a scope annotation.
     */
    @Binds
    abstract fun bindLoginUseCase(
        appUseCase: LoginUseCaseImpl
    ): LoginUseCase

    /**
     * Unscoped in the same way as LoginUseCase, so two classes injecting LogoutUseCase may each
     * hold a different instance.
     */
    @Binds
    abstract fun bindLogoutUseCase(
        appUseCase: LogoutUseCaseImpl
    ): LogoutUseCase

    /**
     * Scoped, unlike the login and logout use cases just above, so deleting user data and the
     * device call each go through one shared use-case object per component.
     */
    @Singleton
    @Binds
    abstract fun bindDeleteUserDataUseCase(
        deleteUserDataUseCase: DeleteUserDataUseCaseImpl
    ): DeleteUserDataUseCase

    @Singleton
    @Binds
    abstract fun bindDeviceUseCase(
        deviceUseCase: DeviceUseCaseImpl
    ): DeviceUseCase

    @Singleton
    @Binds
    abstract fun bindSessionLocation(
        sessionLocationImpl: SessionLocationImpl
    ): SessionLocation

    @Singleton
    @Binds
    abstract fun bindSessionCity(
        sessionCityImpl: SessionCityImpl
    ): SessionCity

    @Singleton
    @Binds
    abstract fun bindSessionPermission(
        sessionPermissionsImpl: SessionPermissionsImpl
    ): SessionPermissions

    /**
     * Unscoped, so each injection of FavoriteTicketsUtility can receive its own
     * FavoriteTicketsUtilityImpl unless that class is scoped itself.
     */
    @Binds
    abstract fun bindFavoriteTicketsUtility(
        favoriteTicketsUtility: FavoriteTicketsUtilityImpl
    ): FavoriteTicketsUtility

    @Singleton
    @Binds
    abstract fun bindUserPreferenceSession(
        sessionUserPreferences: SessionUserPreferencesImpl
    ): SessionUserPreferences

    @Binds
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindMaaSRepository(maasRepository: MaaSRepositoryImpl): MaaSRepository

    @Binds
    abstract fun bindShopRepository(shopListRepositoryImpl: ShopRepositoryImpl): ShopRepository

    @Binds
    abstract fun bindInvoiceRepository(invoiceRepositoryImpl: InvoiceRepositoryImpl): InvoiceRepository

    /**
     * Dagger requires the parameter type to be a subtype of the return type and checks this at
     * compile time, so an implementation that stops implementing its interface breaks the build.
     */
    @Binds
    abstract fun bindDrivingLicenseRepository(drivingLicenseRepositoryImpl: DrivingLicenseRepositoryImpl): DrivingLicenseRepository

    @Binds
    abstract fun bindGetUserContactUseCase(getUserContactUseCase: GetUserContactUseCaseImpl): GetUserContactUseCase

    @Binds
    abstract fun bindUpdateUserContactUseCase(updateUserContactUseCase: UpdateUserContactUseCaseImpl): UpdateUserContactUseCase

    @Binds
    abstract fun bindUpdateUserConsentsUseCase(updateUserConsentsUseCase: UpdateUserConsentsUseCaseImpl): UpdateUserConsentsUseCase

    @Binds
    abstract fun bindRegisterUserMaaSUseCase(registerUserMaaSUseCase: RegisterUserMaaSUseCaseImpl): RegisterUserMaaSUseCase

    @Binds
    abstract fun bindPutPaymentMethodUseCase(putPaymentMethodUseCase: PutPaymentMethodUseCaseImpl): PutPaymentMethodUseCase

    /**
     * The interface and implementation come from the core library package instead of this module's
     * own packages, yet they are bound here exactly like the local types.
     */
    @Binds
    abstract fun bindTripSearchIdEtaSupport(tripSearchIdEtaSupport: TripSearchIdEtaSupportImpl): TripSearchIdEtaSupport

    @Binds
    abstract fun bindInvoiceUseCases(invoiceUseCasesImpl: InvoiceUseCasesImpl): InvoiceUseCases

    @Binds
    abstract fun bindDrivingLicenseUseCases(useCase: DrivingLicenseUseCasesImpl): DrivingLicenseUseCases

    @Binds
    abstract fun bindShopCommonUseCases(shopCommonUseCasesImpl: ShopCommonUseCasesImpl): ShopCommonUseCases

    @Binds
    abstract fun bindGeolocatorRepository(geolocatorRepository: GeolocatorRepositoryImpl): GeolocatorRepository

    @Binds
    abstract fun WrapContext(wrapContext: WrapContextImpl): WrapContext

    @Binds
    abstract fun bindUserContactRepository(userContactRepository: UserContactRepositoryImpl): UserContactRepository

    /**
     * As with WrapContext, only the return type ConfigUtility keys this binding, which hands out
     * ConfigUtilityImpl wherever ConfigUtility is injected.
     */
    @Binds
    abstract fun ConfigUtility(configUtility: ConfigUtilityImpl): ConfigUtility
}
