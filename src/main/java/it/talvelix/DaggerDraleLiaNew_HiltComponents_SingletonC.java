/*
 * Wires the application's object graph with Dagger and Hilt. A singleton component builds shared
 * HTTP clients, Retrofit APIs, shared preferences, session objects and trip-booking objects, and
 * child components for the activity-retained, activity, fragment, view, view-model and service
 * scopes hand these to Android classes. Control enters through builder().build(), which creates
 * SingletonCImpl; Hilt then asks it for child builders. Each child keeps references to all of its
 * ancestors so that its injection methods can reach singleton bindings. Scoped objects are cached
 * by DoubleCheck wrappers around id-switched SwitchingProviders, while helper methods such as
 * configUtilityImpl() create a fresh object on every call.
 */
package it.talvelix;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import co.fendetor.android.tripo.dagger.TripoModule;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideActionProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideFlowProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideGotoProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideShopItemProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideShowTripProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideTripBookingRepository$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideTripoInvoice$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProvideTripoProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.dagger.TripoModule_ProviderSharePrefProvider$tripo_thirdFactory;
import co.fendetor.android.tripo.network.ShopNetworkProvider;
import co.fendetor.android.tripo.network.TripoNetworkProvider;
import co.fendetor.android.tripo.providers.ActionProvider;
import co.fendetor.android.tripo.providers.InvoiceProvider;
import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.providers.ShopItemProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRemote;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.ui.TripoActivity;
import co.fendetor.android.tripo.ui.common.AddOnDialogFragment;
import co.fendetor.android.tripo.ui.common.ChooseStationDialogFragment;
import co.fendetor.android.tripo.ui.common.ChooseStationDialogFragment_MembersInjector;
import co.fendetor.android.tripo.ui.common.InvoiceDialogFragment;
import co.fendetor.android.tripo.ui.common.PaymentFragment;
import co.fendetor.android.tripo.ui.common.PaymentFragment_MembersInjector;
import co.fendetor.android.tripo.ui.common.PriceDetailsDialogFragment;
import co.fendetor.android.tripo.ui.common.SearchTripsAndShowTicketsFragment;
import co.fendetor.android.tripo.ui.common.SearchTripsAndShowTicketsFragment_MembersInjector;
import co.fendetor.android.tripo.ui.common.ShowTripFromTransactionFragment;
import co.fendetor.android.tripo.ui.common.ShowTripFromTransactionFragment_MembersInjector;
import co.fendetor.android.tripo.ui.common.TicketRecapFragment;
import co.fendetor.android.tripo.ui.common.TicketRecapFragment_MembersInjector;
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment;
import co.fendetor.android.tripo.ui.common.VoyageSolutionSelectionFragment;
import co.fendetor.android.tripo.ui.common.passengers.InsertDiscountCodeFragment;
import co.fendetor.android.tripo.ui.common.passengers.PassengerSavedListFragment;
import co.fendetor.android.tripo.ui.common.passengers.PassengersInfoDataFormFragment;
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment;
import co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel;
import co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.postsale.PostSaleCancellationFragment;
import co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel;
import co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.itabus.ItabusSeatSelectionDialogFragment;
import co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel;
import co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.trenitalia.TrenitaliaSeatSelectionDialogFragment;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.tripo.usecases.MultiProviderUseCase;
import co.fendetor.android.tripo.usecases.PassengerUseCase;
import co.fendetor.android.tripo.usecases.SelectionUseCase;
import co.fendetor.android.tripo.usecases.TripPassUseCase;
import co.fendetor.android.urbipay.UrbiPayDialogueFragment;
import co.fendetor.android.urbipay.UrbiPayDialogueFragment_MembersInjector;
import co.fendetor.android.urbipay.UrbiPayListPaymentDialogueFragment;
import co.fendetor.android.urbipay.UrbiPayListPaymentDialogueFragment_MembersInjector;
import co.fendetor.android.urbipay.UrbiPaySupportActivity;
import co.fendetor.android.urbipay.UrbiPayViewModel;
import co.fendetor.android.urbipay.UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory;
import co.fendetor.android.urbipay.ViewBindingFactory;
import co.fendetor.android.urbipay.module.UrbiPayApplicationModule;
import co.fendetor.android.urbipay.module.UrbiPayApplicationModule_ProvideViewBindingFactoryFactory;
import co.fendetor.android.urbipay.state.UrbiPayStateMachine;
import co.fendetor.common_state.common.impl.ConfigUtilityImpl;
import co.fendetor.common_state.domain.impl.AppDomainImpl;
import co.fendetor.common_state.domain.usecase.DeleteUserDataUseCase;
import co.fendetor.common_state.domain.usecase.DeviceUseCase;
import co.fendetor.common_state.domain.usecase.UserConfigUseCase;
import co.fendetor.common_state.domain.usecase.impl.DeleteUserDataUseCaseImpl;
import co.fendetor.common_state.domain.usecase.impl.DeviceUseCaseImpl;
import co.fendetor.common_state.domain.usecase.impl.DrivingLicenseUseCasesImpl;
import co.fendetor.common_state.domain.usecase.impl.GetUserContactUseCaseImpl;
import co.fendetor.common_state.domain.usecase.impl.LoginUseCaseImpl;
import co.fendetor.common_state.domain.usecase.impl.LogoutUseCaseImpl;
import co.fendetor.common_state.domain.usecase.impl.UserConfigUseCaseImpl;
import co.fendetor.common_state.module.CommonAppModule;
import co.fendetor.common_state.module.CommonAppModule_ProviderAppDomainFactory;
import co.fendetor.common_state.module.CommonAppModule_ProviderLoginFlowFactory;
import co.fendetor.common_state.module.CommonAppModule_ProviderPaymentFlowFactory;
import co.fendetor.common_state.module.DispatcherModule;
import co.fendetor.common_state.module.DispatcherModule_ProvidesIoDispatcherFactory;
import co.fendetor.common_state.repository.impl.DrivingLicenseRepositoryImpl;
import co.fendetor.common_state.repository.impl.UserContactRepositoryImpl;
import co.fendetor.common_state.repository.impl.UserRepositoryImpl;
import co.fendetor.common_state.session.SessionInteractor;
import co.fendetor.common_state.session.impl.SessionInteractorImpl;
import co.fendetor.common_state.state.util.UrbiServiceUtil;
import co.fendetor.composenavigation.module.NavigationUrbiModule;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.config.date.impl.TripSearchIdEtaSupportImpl;
import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl;
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl;
import com.quaderio.android.core.config.module.UrbiCoreAppModule;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_AndroidSchedulerFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideContextFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideGsonFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideSharedPrefsStandardFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory;
import com.quaderio.android.core.config.module.UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProviMobyNetworkFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideBaseUrlFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideCarserviceFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideExsternalApiFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideGwBaseUrlFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideOkhttpClientFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideRetrofitExternalFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideRetrofitFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideRetrofitGwFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideRideNetworkNewFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideUrbiApiFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideUrbiGwApiFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideUrbiNetworkFactory;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory;
import com.quaderio.android.core.network.ATMNetwork;
import com.quaderio.android.core.network.BaseUrbiNetwork;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.MobyNetwork;
import com.quaderio.android.core.network.RideNetworkNew;
import com.quaderio.android.core.network.ShopNetwork;
import com.quaderio.android.core.network.TripoNetwork;
import com.quaderio.android.core.network.UrbiApi;
import com.quaderio.android.core.network.UrbiGwApi;
import com.quaderio.android.core.network.UrbiNetworkNew;
import com.quaderio.android.core.network.service.CarsService;
import com.quaderio.android.core.utility.WrapContextImpl;
import com.quaderio.android.core.utility.impl.FavoriteTicketsUtilityImpl;
import com.quaderio.android.model.urbipay.PaymentFlow;
import com.quaderio.android.model.utility.LoginFlow;
import com.quaderio.android.ticketlib.UrbiRheinbahnActivity;
import com.quaderio.android.ticketlib.UrbiRheinbahnActivity_MembersInjector;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSource;
import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSourceImpl;
import it.dralelia.networkkit.api.payments.PaymentsService;
import it.dralelia.networkkit.api.payments.repository.PaymentsRepository;
import it.dralelia.networkkit.di.NetworkModule;
import it.dralelia.networkkit.di.NetworkModule_ProvideDynamicHeadersInterceptorFactory;
import it.dralelia.networkkit.di.NetworkModule_ProvideOkHttpClientFactory;
import it.dralelia.networkkit.di.NetworkModule_ProvidePaymentsRemoteDataSourceFactory;
import it.dralelia.networkkit.di.NetworkModule_ProvidePaymentsServiceFactory;
import it.dralelia.networkkit.di.NetworkModule_ProvideRetrofitFactory;
import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor;
import it.dralelia.paymentskit.PaymentsConfig;
import it.dralelia.paymentskit.PaymentsSdkBuilder;
import it.dralelia.paymentskit.PaymentsSdkBuilder_MembersInjector;
import it.dralelia.paymentskit.PaymentsSdkBuilder_PaymentsSdk_MembersInjector;
import it.dralelia.paymentskit.PaymentsViewModel;
import it.dralelia.paymentskit.PaymentsViewModel_HiltModules_KeyModule_ProvideFactory;
import it.dralelia.paymentskit.di.SdkConfigModule;
import it.dralelia.paymentskit.di.SdkConfigModule_ProvidePaymentsConfigFactory;
import it.dralelia.paymentskit.ui.PaymentsActivity;
import it.dralelia.paymentskit.ui.PaymentsActivity_MembersInjector;
import it.dralelia.paymentskit.ui.PaymentsFragment;
import it.dralelia.paymentskit.ui.PaymentsFragment_MembersInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the root Builder plus every component and builder implementation as nested private
 * classes. The private constructor leaves builder() as the only way in, so all graphs start from
 * Builder.build().
 */
public final class DaggerDraleLiaNew_HiltComponents_SingletonC {
  private DaggerDraleLiaNew_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Its module fields start null and are either set through
   * the setters or defaulted inside build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps only the five modules whose instances the graph actually reads. The deprecated setters
   * accept other modules so callers can still pass them, but those modules' provisions are reached
   * through static factory calls, so their instances are never stored.
   */
  public static final class Builder {
    /**
     * The only mandatory module. build() refuses to proceed without it, because the application
     * Context behind the Context binding, the external OkHttp client and WrapContextImpl is read
     * from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When it is left null, build() substitutes a no-argument instance. Its instance is
     * read by the LoginFlow, AppDomainImpl and PaymentFlow branches of the singleton
     * SwitchingProvider.
     */
    private CommonAppModule commonAppModule;

    /**
     * Optional. It is defaulted in build() and read by the payments HTTP chain (okHttpClient2,
     * retrofit2, paymentsService) and by the header interceptor binding.
     */
    private NetworkModule networkModule;

    /**
     * Optional. It is defaulted in build(), and its only reader is the PaymentsConfig branch (id
     * 29) of the singleton SwitchingProvider.
     */
    private SdkConfigModule sdkConfigModule;

    /**
     * Optional. It is defaulted in build() and passed to every network-module factory call: OkHttp
     * clients, the three Retrofit instances, the API interfaces and the network facades.
     */
    private UrbiCoreNetworkModule urbiCoreNetworkModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once on a null argument. A caller that never
     * invokes this setter only finds out later, when build() reports the unmet builder
     * requirement.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. The only provision taken from this module,
     * the IO dispatcher, is obtained through a static factory call, so an instance passed here has
     * no influence on the graph.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. The disable flag this module concerns is
     * exposed through getDisableFragmentGetContextFix, which returns an empty set no matter what
     * is passed here.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. No binding in this component reads an
     * instance of this module.
     */
    @Deprecated
    public Builder navigationUrbiModule(NavigationUrbiModule navigationUrbiModule) {
      Preconditions.checkNotNull(navigationUrbiModule);
      return this;
    }

    /**
     * Stores a caller-supplied module in place of the default no-argument one. A null argument is
     * rejected with a NullPointerException, as in every setter here.
     */
    public Builder commonAppModule(CommonAppModule commonAppModule) {
      this.commonAppModule = Preconditions.checkNotNull(commonAppModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. Every trip-related provision, such as the
     * goto, flow and tripo providers, is reached through static factory methods at each use.
     */
    @Deprecated
    public Builder tripoModule(TripoModule tripoModule) {
      Preconditions.checkNotNull(tripoModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. Context wrapping, shared preferences, Gson,
     * user-mobility services and the scheduler come from static factory methods of this module,
     * which take their inputs as arguments.
     */
    @Deprecated
    public Builder urbiCoreAppModule(UrbiCoreAppModule urbiCoreAppModule) {
      Preconditions.checkNotNull(urbiCoreAppModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. The ViewBindingFactory binding (id 34) is
     * produced by a static factory that needs no module instance.
     */
    @Deprecated
    public Builder urbiPayApplicationModule(UrbiPayApplicationModule urbiPayApplicationModule) {
      Preconditions.checkNotNull(urbiPayApplicationModule);
      return this;
    }

    /**
     * Lets a caller replace the network module whose methods build the payments OkHttp client,
     * Retrofit, service and header interceptor.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Lets a caller replace the module that supplies PaymentsConfig. This instance is read only
     * once per graph, because the PaymentsConfig binding is cached.
     */
    public Builder sdkConfigModule(SdkConfigModule sdkConfigModule) {
      this.sdkConfigModule = Preconditions.checkNotNull(sdkConfigModule);
      return this;
    }

    /**
     * Lets a caller replace the module that supplies OkHttp clients, base URLs and Retrofit
     * instances.
     */
    public Builder urbiCoreNetworkModule(UrbiCoreNetworkModule urbiCoreNetworkModule) {
      this.urbiCoreNetworkModule = Preconditions.checkNotNull(urbiCoreNetworkModule);
      return this;
    }

    /**
     * Only applicationContextModule is mandatory. checkBuilderRequirement throws an
     * IllegalStateException when it is unset, and each of the other four modules falls back to its
     * no-argument constructor. Calling build() twice on one Builder yields two independent
     * SingletonCImpl graphs that share module instances but none of the cached objects, because
     * each graph wraps its own DoubleCheck providers.
     */
    public DraleLiaNew_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (commonAppModule == null) {
        this.commonAppModule = new CommonAppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sdkConfigModule == null) {
        this.sdkConfigModule = new SdkConfigModule();
      }
      if (urbiCoreNetworkModule == null) {
        this.urbiCoreNetworkModule = new UrbiCoreNetworkModule();
      }
      return new SingletonCImpl(applicationContextModule, commonAppModule, networkModule, sdkConfigModule, urbiCoreNetworkModule);
    }
  }

  /**
   * Needs no inputs beyond the parent. Each build() returns a new ActivityRetainedCImpl with its
   * own cached lifecycle, so objects cached there are not shared between retained components.
   */
  private static final class ActivityRetainedCBuilder implements DraleLiaNew_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DraleLiaNew_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity that Hilt passes in. build() insists on it, but ActivityCImpl ignores
   * the parameter because no activity-level binding here depends on the Activity instance.
   */
  private static final class ActivityCBuilder implements DraleLiaNew_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null immediately and returns this, so Hilt can chain the call into build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws an IllegalStateException if activity(...) was never called, before any component is
     * created.
     */
    @Override
    public DraleLiaNew_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the three ancestor components down to the fragment level. The Fragment is required at
   * build() but is not kept by FragmentCImpl.
   */
  private static final class FragmentCBuilder implements DraleLiaNew_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DraleLiaNew_HiltComponents.FragmentC build() {
      // Fails with an IllegalStateException when fragment(...) was skipped, so a fragment
      // component is never built without its host being set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The deepest builder. It needs all four ancestors so that the component it builds could reach
   * singleton, retained, activity and fragment bindings. The View is required but not stored.
   */
  private static final class ViewWithFragmentCBuilder implements DraleLiaNew_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DraleLiaNew_HiltComponents.ViewWithFragmentC build() {
      // A view component tied to a fragment cannot be built without its View. The check throws an
      // IllegalStateException before construction.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components whose parent is the activity rather than a fragment, so it holds no
   * FragmentCImpl. The View is mandatory but unused afterwards.
   */
  private static final class ViewCBuilder implements DraleLiaNew_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DraleLiaNew_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Hilt's ViewModel factory fills in both fields before each build(). A new ViewModelCImpl comes
   * out of every build, so each ViewModel creation gets its own fresh set of switching providers.
   */
  private static final class ViewModelCBuilder implements DraleLiaNew_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // SavedStateHandle is mandatory even though no ViewModel constructor in ViewModelCImpl takes
      // it. A null handle still fails here with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DraleLiaNew_HiltComponents.ViewModelC build() {
      // Both requirements are checked before construction, in this order. A missing
      // SavedStateHandle is reported first, even when the lifecycle is also missing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the singleton, with no retained or activity ancestors.
   * The Service is required at build() but not stored.
   */
  private static final class ServiceCBuilder implements DraleLiaNew_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DraleLiaNew_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException if service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for views inside fragments. It only records its ancestors and defines no
   * injection methods, so it contributes no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends DraleLiaNew_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Leaf component for views attached directly to an activity. It stores ancestor references only,
   * and the View parameter is ignored.
   */
  private static final class ViewCImpl extends DraleLiaNew_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Fragment-scope component. Each public inject method is the hook Hilt calls for one fragment
   * class, and the fragment types with injectable fields are forwarded to private helpers that set
   * those fields through the MembersInjector statics. All values come from the singleton or from
   * static factories, since this component caches nothing itself.
   */
  private static final class FragmentCImpl extends DraleLiaNew_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Passes itself as the fragment ancestor, so a view inside a fragment can reach this component
     * as well as the activity, retained and singleton components above it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the host activity, so a fragment and its activity see the same ViewModel key
     * set, and each call still receives a fresh ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each inject method either forwards to a helper that sets fields or has an empty body. The
     * forwarding keeps the public signature void while the helper returns the instance.
     */
    @Override
    public void injectUrbiPayListPaymentDialogueFragment(
        UrbiPayListPaymentDialogueFragment arg0) {
      injectUrbiPayListPaymentDialogueFragment2(arg0);
    }

    @Override
    public void injectUrbiPayDialogueFragment(UrbiPayDialogueFragment arg0) {
      injectUrbiPayDialogueFragment2(arg0);
    }

    /**
     * No fields are set on this fragment type, so the call returns with no effect.
     */
    @Override
    public void injectPassengersSelectionFragment(PassengersSelectionFragment arg0) {
    }

    @Override
    public void injectPassengersInfoDataFormFragment(PassengersInfoDataFormFragment arg0) {
    }

    @Override
    public void injectInsertDiscountCodeFragment(InsertDiscountCodeFragment arg0) {
    }

    @Override
    public void injectPassengerSavedListFragment(PassengerSavedListFragment arg0) {
    }

    @Override
    public void injectTicketRecapFragment(TicketRecapFragment arg0) {
      injectTicketRecapFragment2(arg0);
    }

    /**
     * No members are injected for this fragment type. The method exists only so that Hilt's
     * injection call has a target.
     */
    @Override
    public void injectVoyageDetailsSelectionFragment(VoyageDetailsSelectionFragment arg0) {
    }

    @Override
    public void injectVoyageSolutionSelectionFragment(VoyageSolutionSelectionFragment arg0) {
    }

    @Override
    public void injectChooseStationDialogFragment(ChooseStationDialogFragment arg0) {
      injectChooseStationDialogFragment2(arg0);
    }

    /**
     * Empty injection: dialogs of this type receive nothing from this component.
     */
    @Override
    public void injectPriceDetailsDialogFragment(PriceDetailsDialogFragment arg0) {
    }

    @Override
    public void injectAddOnDialogFragment(AddOnDialogFragment arg0) {
    }

    @Override
    public void injectItabusSeatSelectionDialogFragment(ItabusSeatSelectionDialogFragment arg0) {
    }

    @Override
    public void injectTrenitaliaSeatSelectionDialogFragment(
        TrenitaliaSeatSelectionDialogFragment arg0) {
    }

    @Override
    public void injectSearchTripsAndShowTicketsFragment(SearchTripsAndShowTicketsFragment arg0) {
      injectSearchTripsAndShowTicketsFragment2(arg0);
    }

    /**
     * No members are set, so calling this changes nothing on the fragment.
     */
    @Override
    public void injectPostSaleCancellationFragment(PostSaleCancellationFragment arg0) {
    }

    @Override
    public void injectPaymentFragment(PaymentFragment arg0) {
      injectPaymentFragment2(arg0);
    }

    @Override
    public void injectInvoiceDialogFragment(InvoiceDialogFragment arg0) {
    }

    @Override
    public void injectShowTripFromTransactionFragment(ShowTripFromTransactionFragment arg0) {
      injectShowTripFromTransactionFragment2(arg0);
    }

    @Override
    public void injectPaymentsFragment(PaymentsFragment arg0) {
      injectPaymentsFragment2(arg0);
    }

    /**
     * The helper returns the instance it was given, but the public caller discards it, so the
     * return value only serves the helper's own shape.
     */
    private UrbiPayDialogueFragment injectUrbiPayDialogueFragment2(
        UrbiPayDialogueFragment instance) {
      // The ViewBindingFactory is singleton-cached, so every instance of this dialog, and the list
      // dialog below, receives the same factory object.
      UrbiPayDialogueFragment_MembersInjector.injectViewBindingFactory(instance, singletonCImpl.provideViewBindingFactoryProvider.get());
      return instance;
    }

    private PaymentsFragment injectPaymentsFragment2(PaymentsFragment instance) {
      // PaymentsConfig comes from the cached id 29 binding. The same object is therefore injected
      // into PaymentsActivity, PaymentsSdkBuilder, PaymentsSdk and PaymentsViewModel.
      PaymentsFragment_MembersInjector.injectPaymentsConfig(instance, singletonCImpl.providePaymentsConfigProvider.get());
      return instance;
    }

    private ChooseStationDialogFragment injectChooseStationDialogFragment2(
        ChooseStationDialogFragment instance) {
      // The CompositeDisposable is singleton-scoped (id 31). This dialog receives the same
      // container that the trip view models and the booking repository (id 37) take from the
      // singleton.
      ChooseStationDialogFragment_MembersInjector.injectCompositeDisposable(instance, singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get());
      return instance;
    }

    private TicketRecapFragment injectTicketRecapFragment2(TicketRecapFragment instance) {
      // Nothing caches this value, so the static factory is called again on each injection.
      // Whether that call yields a new object is decided by the factory itself.
      TicketRecapFragment_MembersInjector.injectGotoProvider(instance, TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third());
      return instance;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      // PaymentFlow is cached in the singleton (id 32) and is shared with the payment state
      // machine built for the payment view model.
      PaymentFragment_MembersInjector.injectPaymentFlow(instance, singletonCImpl.providerPaymentFlowProvider.get());
      return instance;
    }

    private SearchTripsAndShowTicketsFragment injectSearchTripsAndShowTicketsFragment2(
        SearchTripsAndShowTicketsFragment instance) {
      // configUtilityImpl() constructs a new ConfigUtilityImpl on each call. Two fragments
      // therefore receive distinct wrappers around the same cached Context and standard
      // SharedPreferences.
      SearchTripsAndShowTicketsFragment_MembersInjector.injectConfigUtility(instance, singletonCImpl.configUtilityImpl());
      return instance;
    }

    private ShowTripFromTransactionFragment injectShowTripFromTransactionFragment2(
        ShowTripFromTransactionFragment instance) {
      // Five fields are set one after another. Only the action provider comes from a cached
      // singleton binding; the tripo, show-trip and goto providers are fetched from their static
      // factories at each injection.
      ShowTripFromTransactionFragment_MembersInjector.injectConfigUtility(instance, singletonCImpl.configUtilityImpl());
      ShowTripFromTransactionFragment_MembersInjector.injectProvider(instance, TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third());
      ShowTripFromTransactionFragment_MembersInjector.injectShowTripProvider(instance, TripoModule_ProvideShowTripProvider$tripo_thirdFactory.provideShowTripProvider$tripo_third());
      ShowTripFromTransactionFragment_MembersInjector.injectGotoProvider(instance, TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third());
      ShowTripFromTransactionFragment_MembersInjector.injectActionProvider(instance, singletonCImpl.provideActionProvider$tripo_thirdProvider.get());
      return instance;
    }

    private UrbiPayListPaymentDialogueFragment injectUrbiPayListPaymentDialogueFragment2(
        UrbiPayListPaymentDialogueFragment instance) {
      // The payment-mode services object (id 27) is built once from a WrapContextImpl, the
      // encrypted SharedPreferences and Gson. Every list dialog then sees the same object.
      UrbiPayListPaymentDialogueFragment_MembersInjector.injectUrbiPaymentModeServicesImpl(instance, singletonCImpl.provideUrbiPaymentModeServicesImplProvider.get());
      UrbiPayListPaymentDialogueFragment_MembersInjector.injectViewBindingFactory(instance, singletonCImpl.provideViewBindingFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Created anew for each ViewModel that Hilt builds. Its fourteen providers are plain
   * SwitchingProviders without DoubleCheck, so each get() constructs a new ViewModel, while every
   * repository, use case and disposable container passed in comes from singleton caches.
   */
  private static final class ViewModelCImpl extends DraleLiaNew_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned once in initialize. Its id selects the constructor branch in
     * SwitchingProvider.get; for example, id 0 builds AddOnViewModel.
     */
    private Provider<AddOnViewModel> addOnViewModelProvider;

    private Provider<InvoiceDataViewModel> invoiceDataViewModelProvider;

    private Provider<ItabusSeatSelectionViewModel> itabusSeatSelectionViewModelProvider;

    private Provider<PassengersViewModel> passengersViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PaymentsViewModel> paymentsViewModelProvider;

    private Provider<PostSaleChangeViewModel> postSaleChangeViewModelProvider;

    private Provider<SearchTripsAndShowTicketsViewModel> searchTripsAndShowTicketsViewModelProvider;

    private Provider<TicketRecapViewModel> ticketRecapViewModelProvider;

    private Provider<TrenitaliaPostSaleViewModel> trenitaliaPostSaleViewModelProvider;

    private Provider<TrenitaliaSeatSelectionViewModel> trenitaliaSeatSelectionViewModelProvider;

    private Provider<UrbiPayViewModel> urbiPayViewModelProvider;

    private Provider<VoyageDetailsSelectionViewModel> voyageDetailsSelectionViewModelProvider;

    private Provider<VoyageSolutionSelectionViewModel> voyageSolutionSelectionViewModelProvider;

    /**
     * The ancestor fields must be set before initialize runs. The SwitchingProviders created there
     * keep these references and read through them when get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // SavedStateHandle and ViewModelLifecycle are forwarded here, but no branch of
      // SwitchingProvider.get reads them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new repository on each call, over a payments chain that
     * singletonCImpl.paymentsRemoteDataSource() constructs from scratch. None of the OkHttp
     * client, Retrofit, service or data source is cached by this component; only the header
     * interceptor is shared.
     */
    private PaymentsRepository paymentsRepository() {
      return new PaymentsRepository(singletonCImpl.paymentsRemoteDataSource());
    }

    /**
     * Combines two singleton-cached objects (payment flow and payment-mode services) with a
     * ShopNetwork and a WrapContextImpl that are created for this call. Every state machine
     * therefore has its own network facade and context wrapper.
     */
    private UrbiPayStateMachine urbiPayStateMachine() {
      return new UrbiPayStateMachine(singletonCImpl.providerPaymentFlowProvider.get(), singletonCImpl.provideUrbiPaymentModeServicesImplProvider.get(), singletonCImpl.shopNetwork(), singletonCImpl.wrapContextImpl());
    }

    /**
     * Assigns ids 0 to 13 in the same order as the fields and the map entries. An id must match
     * its case label in SwitchingProvider.get, or get() builds the wrong class and the unchecked
     * cast fails later at the use site.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addOnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.invoiceDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.itabusSeatSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.passengersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.paymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.postSaleChangeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.searchTripsAndShowTicketsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.ticketRecapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.trenitaliaPostSaleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.trenitaliaSeatSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.urbiPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.voyageDetailsSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.voyageSolutionSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Returns a new 14-entry map on each call, keyed by the fully qualified class name of each
     * ViewModel. The raw Provider casts widen each typed provider to Provider<ViewModel>. Hilt
     * looks up the requested ViewModel's class name in this map, so a key that differs from the
     * class name leaves that ViewModel unreachable through Hilt.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(14).put("co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel", ((Provider) addOnViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel", ((Provider) invoiceDataViewModelProvider)).put("co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel", ((Provider) itabusSeatSelectionViewModelProvider)).put("co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel", ((Provider) passengersViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("it.dralelia.paymentskit.PaymentsViewModel", ((Provider) paymentsViewModelProvider)).put("co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel", ((Provider) postSaleChangeViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel", ((Provider) searchTripsAndShowTicketsViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel", ((Provider) ticketRecapViewModelProvider)).put("co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel", ((Provider) trenitaliaPostSaleViewModelProvider)).put("co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel", ((Provider) trenitaliaSeatSelectionViewModelProvider)).put("co.fendetor.android.urbipay.UrbiPayViewModel", ((Provider) urbiPayViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel", ((Provider) voyageDetailsSelectionViewModelProvider)).put("co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel", ((Provider) voyageSolutionSelectionViewModelProvider)).build();
    }

    /**
     * A single class serves every ViewModel binding, selected by an integer id rather than one
     * factory class per type. It holds the three component references needed to reach singleton
     * bindings and this component's helper methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 13; any other value reaches the default
       * branch and throws.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Runs the branch for id on every call, with no caching. For example, id 5 calls
        // viewModelCImpl.paymentsRepository(), which builds the whole payments HTTP chain, and
        // then adds the cached PaymentsConfig.
        switch (id) {
          case 0: // co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel 
          // The reservation repository (id 0) and the selection use case (id 35) are singletons,
          // so every AddOnViewModel shares them with the other trip view models.
          return (T) new AddOnViewModel(singletonCImpl.reservationRepositoryProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.selectionUseCaseProvider.get());

          case 1: // co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel 
          // Eight positional arguments. Most have distinct types, but the order must stay in line
          // with the constructor, because the tripo and goto providers come from different
          // factories.
          return (T) new InvoiceDataViewModel(singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.provideTripoInvoice$tripo_thirdProvider.get(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.provideActionProvider$tripo_thirdProvider.get(), singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get());

          case 2: // co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel 
          // Two constructor parameters are filled by separate calls to the same tripo-provider
          // factory. The rest follows the common pattern of cached repository, booking repository,
          // disposable container and selection use case.
          return (T) new ItabusSeatSelectionViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.selectionUseCaseProvider.get());

          case 3: // co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel 
          // The passenger use case (id 39) and the invoice provider (id 38) are singleton-cached,
          // while the tripo and goto providers come from their static factories at each
          // construction.
          return (T) new PassengersViewModel(singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.passengerUseCaseProvider.get(), singletonCImpl.selectionUseCaseProvider.get(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.provideTripoInvoice$tripo_thirdProvider.get());

          case 4: // co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel 
          // tripSearchIdEtaSupportImpl() builds a new helper per view model over the shared
          // standard SharedPreferences and Gson. The shop item provider (id 40) is cached.
          return (T) new PaymentViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), singletonCImpl.provideShopItemProvider$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.tripSearchIdEtaSupportImpl());

          case 5: // it.dralelia.paymentskit.PaymentsViewModel 
          // The only branch that calls back into this component: paymentsRepository() is an
          // instance method of ViewModelCImpl. Each PaymentsViewModel therefore gets its own
          // repository and HTTP stack.
          return (T) new PaymentsViewModel(viewModelCImpl.paymentsRepository(), singletonCImpl.providePaymentsConfigProvider.get());

          case 6: // co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel 
          // Five dependencies in total. The disposable container is the singleton one shared by
          // the other trip view models and by ChooseStationDialogFragment.
          return (T) new PostSaleChangeViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third());

          case 7: // co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel 
          // Adds the flow provider from its static factory and the singleton multi-provider use
          // case (id 41), which shares the cached TripoRemote with the other use cases.
          return (T) new SearchTripsAndShowTicketsViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get(), singletonCImpl.provideActionProvider$tripo_thirdProvider.get(), TripoModule_ProvideFlowProvider$tripo_thirdFactory.provideFlowProvider$tripo_third(), singletonCImpl.multiProviderUseCaseProvider.get());

          case 8: // co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel 
          // The trip-pass use case (id 42) is singleton-cached. Its TripoRemote is the same
          // instance held by the selection, passenger and multi-provider use cases.
          return (T) new TicketRecapViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.tripPassUseCaseProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideFlowProvider$tripo_thirdFactory.provideFlowProvider$tripo_third(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get());

          case 9: // co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel 
          // Like PaymentViewModel, it receives a freshly built TripSearchIdEtaSupportImpl over the
          // shared standard preferences and Gson.
          return (T) new TrenitaliaPostSaleViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.tripSearchIdEtaSupportImpl());

          case 10: // co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel 
          // Uses the same six inputs as VoyageDetailsSelectionViewModel, in the same order.
          return (T) new TrenitaliaSeatSelectionViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.selectionUseCaseProvider.get());

          case 11: // co.fendetor.android.urbipay.UrbiPayViewModel 
          // The state machine is created per view model, while the Android scheduler (id 43) is
          // cached, so all such view models observe on one Scheduler instance.
          return (T) new UrbiPayViewModel(viewModelCImpl.urbiPayStateMachine(), singletonCImpl.androidSchedulerProvider.get());

          case 12: // co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel 
          // Six arguments: cached repositories, the static tripo and goto providers, the shared
          // disposable container and the selection use case.
          return (T) new VoyageDetailsSelectionViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.selectionUseCaseProvider.get());

          case 13: // co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel 
          // The only ViewModel that takes both the selection and multi-provider use cases. Its
          // argument order differs from its siblings, with the disposable container coming after
          // the goto provider.
          return (T) new VoyageSolutionSelectionViewModel(singletonCImpl.reservationRepositoryProvider.get(), singletonCImpl.provideTripBookingRepository$tripo_thirdProvider.get(), TripoModule_ProvideTripoProvider$tripo_thirdFactory.provideTripoProvider$tripo_third(), TripoModule_ProvideGotoProvider$tripo_thirdFactory.provideGotoProvider$tripo_third(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get(), singletonCImpl.selectionUseCaseProvider.get(), singletonCImpl.multiProviderUseCaseProvider.get());

          // The AssertionError carries the id, which shows the field assignment in initialize that
          // used an unknown number.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scope component. It supplies the ViewModel key set and factory that Hilt uses for
   * this activity and its fragments, builds fragment and view components, and injects the few
   * activities that have fields.
   */
  private static final class ActivityCImpl extends DraleLiaNew_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the ViewModel key set with a fresh ViewModelCBuilder. Hilt uses the keys to decide
     * whether a requested ViewModel is created through this graph, and the builder to make one
     * ViewModelCImpl per creation.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Rebuilds a 14-element set on each call, listing the ViewModels in the same order as
      // getHiltViewModelMap. Adding a ViewModel needs a key here, a map entry, a provider field
      // and a new switch id, all kept in step.
      return SetBuilder.<String>newSetBuilder(14).add(AddOnViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PassengersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostSaleChangeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrenitaliaSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Each call returns a new builder that holds only the singleton and retained references, so
     * separate requests share no per-ViewModel state.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component along as the fragment's activity ancestor. Fragments hosted by
      // different activities therefore get different ActivityCImpl parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * No fields are set on this activity, so injection is a no-op.
     */
    @Override
    public void injectTripoActivity(TripoActivity arg0) {
    }

    /**
     * Forwards to the helper below, which sets the activity's single injected field.
     */
    @Override
    public void injectUrbiRheinbahnActivity(UrbiRheinbahnActivity arg0) {
      injectUrbiRheinbahnActivity2(arg0);
    }

    /**
     * No members are set on this activity type.
     */
    @Override
    public void injectUrbiPaySupportActivity(UrbiPaySupportActivity arg0) {
    }

    @Override
    public void injectPaymentsActivity(PaymentsActivity arg0) {
      injectPaymentsActivity2(arg0);
    }

    private UrbiRheinbahnActivity injectUrbiRheinbahnActivity2(UrbiRheinbahnActivity instance) {
      // shopNetwork() constructs a new ShopNetwork on each call, so each activity instance gets
      // its own facade over the shared clients and APIs.
      UrbiRheinbahnActivity_MembersInjector.injectShopNetwork(instance, singletonCImpl.shopNetwork());
      return instance;
    }

    private PaymentsActivity injectPaymentsActivity2(PaymentsActivity instance) {
      // Receives the singleton PaymentsConfig, the same object given to PaymentsFragment and the
      // payments SDK classes.
      PaymentsActivity_MembersInjector.injectPaymentsConfig(instance, singletonCImpl.providePaymentsConfigProvider.get());
      return instance;
    }
  }

  /**
   * Retained component that Hilt keeps alive across activity recreation. Its only own binding is
   * the ActivityRetainedLifecycle, cached per instance, and it is the parent of activity and
   * ViewModel components.
   */
  private static final class ActivityRetainedCImpl extends DraleLiaNew_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes repeated getActivityRetainedLifecycle() calls on this component return
      // one lifecycle object, while a different retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity builder receives this retained component, so every activity created under it
      // shares the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other providers, with only id 0 defined. DoubleCheck caches
     * its result, so get() here runs at most once per retained component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's lifecycle module factory, which takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 reaches this branch and throws with the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scope component. It keeps only the singleton reference and defines no injection
   * methods, so services built under it receive nothing from this graph.
   */
  private static final class ServiceCImpl extends DraleLiaNew_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. Its bindings form layers: OkHttp clients feed Retrofit instances, which feed
   * API interfaces, which feed network facades. Those facades in turn feed repositories, use cases
   * and finally the session interactor. Fields set in initialize are all cached providers; the
   * private helper methods below create a new object per call.
   */
  private static final class SingletonCImpl extends DraleLiaNew_HiltComponents.SingletonC {
    /**
     * Module instances are stored so that SwitchingProvider branches can pass them to the module
     * factory methods. These fields are final and are set in the constructor before initialize
     * runs.
     */
    private final ApplicationContextModule applicationContextModule;

    private final UrbiCoreNetworkModule urbiCoreNetworkModule;

    private final CommonAppModule commonAppModule;

    private final SdkConfigModule sdkConfigModule;

    private final NetworkModule networkModule;

    /**
     * Self-reference handed to every SwitchingProvider, through which branches reach sibling
     * provider fields and helper methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are declared in the order initialize assigns them, not in id order. Each is
     * set once, inside initialize.
     */
    private Provider<SharedPreferenceProvider> providerSharePrefProvider$tripo_thirdProvider;

    private Provider<ReservationRepository> reservationRepositoryProvider;

    private Provider<Context> provideContextProvider;

    /**
     * Internal OkHttpClient (id 8), built from the network module alone. It backs both the base
     * Retrofit (id 7) and the gateway Retrofit (id 14).
     */
    private Provider<OkHttpClient> provideOkhttpClientProvider;

    /**
     * Base Retrofit (id 7), built with the internal client and the module's base URL. It backs
     * UrbiApi (id 6).
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<UrbiApi> provideUrbiApiProvider;

    /**
     * External OkHttpClient (id 11). Unlike the internal one, its factory also receives the raw
     * application context from applicationContextModule.
     */
    private Provider<OkHttpClient> provideOkhttpClientExsternalProvider;

    /**
     * External Retrofit (id 10), built on the external client with no base-URL argument. It backs
     * ExsternalApi (id 9).
     */
    private Provider<Retrofit> provideRetrofitExternalProvider;

    private Provider<ExsternalApi> provideExsternalApiProvider;

    /**
     * Standard SharedPreferences (id 12), opened once from the cached Context. It is shared by
     * ConfigUtilityImpl, favourite tickets, trip search support and user mobility services.
     */
    private Provider<SharedPreferences> provideSharedPrefsStandardProvider;

    /**
     * Gateway Retrofit (id 14): the internal client with the gateway base URL. It backs UrbiGwApi
     * (id 13), which only the UrbiNetworkNew branch uses.
     */
    private Provider<Retrofit> provideRetrofitGwProvider;

    private Provider<UrbiGwApi> provideUrbiGwApiProvider;

    private Provider<UrbiNetworkNew> provideUrbiNetworkNewProvider;

    private Provider<LoginFlow> providerLoginFlowProvider;

    /**
     * Encrypted SharedPreferences (id 17), read by the user-mobility and payment-mode services and
     * exposed through encryptedSharedPreferences().
     */
    private Provider<SharedPreferences> provideSharedPrefsEncryptedProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<UserMobilityServicesImpl> provideUserMobilityServicesImplProvider;

    /**
     * This impl provider is not cached. Only the interface provider below wraps it in DoubleCheck,
     * so the interface binding is a singleton, while a direct get() on this field would build a
     * new object.
     */
    private Provider<DeleteUserDataUseCaseImpl> deleteUserDataUseCaseImplProvider;

    /**
     * Cached interface view of id 19. It is the one SessionInteractorImpl receives.
     */
    private Provider<DeleteUserDataUseCase> bindDeleteUserDataUseCaseProvider;

    /**
     * Uncached id 20, which builds a new UserConfigUseCaseImpl with a new UserRepositoryImpl each
     * time. The DoubleCheck below limits that to once.
     */
    private Provider<UserConfigUseCaseImpl> userConfigUseCaseImplProvider;

    private Provider<UserConfigUseCase> bindUserConfigUseCaseProvider;

    /**
     * Uncached id 21, made a singleton through bindDeviceUseCaseProvider, just like the
     * user-config pair.
     */
    private Provider<DeviceUseCaseImpl> deviceUseCaseImplProvider;

    private Provider<DeviceUseCase> bindDeviceUseCaseProvider;

    private Provider<AppDomainImpl> providerAppDomainProvider;

    private Provider<GetUserContactUseCaseImpl> getUserContactUseCaseImplProvider;

    private Provider<SessionInteractorImpl> sessionInteractorImplProvider;

    private Provider<UrbiServiceUtil> urbiServiceUtilProvider;

    private Provider<BaseUrbiNetwork> provideUrbiNetworkProvider;

    private Provider<MobyNetwork> proviMobyNetworkProvider;

    private Provider<RideNetworkNew> provideRideNetworkNewProvider;

    private Provider<UrbiPaymentModeServicesImpl> provideUrbiPaymentModeServicesImplProvider;

    private Provider<CarsService> provideCarserviceProvider;

    private Provider<PaymentsConfig> providePaymentsConfigProvider;

    private Provider<DynamicHeadersInterceptor> provideDynamicHeadersInterceptorProvider;

    private Provider<CompositeDisposable> provideTripoCompositeDisposable$tripo_thirdProvider;

    private Provider<PaymentFlow> providerPaymentFlowProvider;

    private Provider<ActionProvider> provideActionProvider$tripo_thirdProvider;

    private Provider<ViewBindingFactory> provideViewBindingFactoryProvider;

    private Provider<TripoRemote> tripoRemoteProvider;

    private Provider<SelectionUseCase> selectionUseCaseProvider;

    private Provider<TripoRepositories.Repository> provideTripBookingRepository$tripo_thirdProvider;

    private Provider<InvoiceProvider> provideTripoInvoice$tripo_thirdProvider;

    private Provider<PassengerUseCase> passengerUseCaseProvider;

    private Provider<ShopItemProvider> provideShopItemProvider$tripo_thirdProvider;

    private Provider<MultiProviderUseCase> multiProviderUseCaseProvider;

    private Provider<TripPassUseCase> tripPassUseCaseProvider;

    private Provider<Scheduler> androidSchedulerProvider;

    /**
     * Stores the modules first, then calls initialize. The SwitchingProviders built there look up
     * these module fields only when get() is called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CommonAppModule commonAppModuleParam, NetworkModule networkModuleParam,
        SdkConfigModule sdkConfigModuleParam, UrbiCoreNetworkModule urbiCoreNetworkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.urbiCoreNetworkModule = urbiCoreNetworkModuleParam;
      this.commonAppModule = commonAppModuleParam;
      this.sdkConfigModule = sdkConfigModuleParam;
      this.networkModule = networkModuleParam;

      // Each provider field must be assigned before any get(). That holds because nothing outside
      // can reach this object until the constructor returns.
      initialize(applicationContextModuleParam, commonAppModuleParam, networkModuleParam, sdkConfigModuleParam, urbiCoreNetworkModuleParam);

    }

    /**
     * Builds a new ConfigUtilityImpl on each call over the cached Context and standard
     * SharedPreferences. Network facades, the session interactor and several fragments each get
     * their own instance.
     */
    private ConfigUtilityImpl configUtilityImpl() {
      return new ConfigUtilityImpl(provideContextProvider.get(), provideSharedPrefsStandardProvider.get());
    }

    /**
     * Creates a new repository on each call. It has three callers (login use case, user-config use
     * case and device use case), so up to three repositories exist over one cached UrbiNetworkNew.
     */
    private UserRepositoryImpl userRepositoryImpl() {
      return new UserRepositoryImpl(provideUrbiNetworkNewProvider.get());
    }

    private LoginUseCaseImpl loginUseCaseImpl() {
      // The login flow and user-mobility services are cached, while the user repository is built
      // fresh. This method runs once, from the session interactor branch (id 4).
      return new LoginUseCaseImpl(userRepositoryImpl(), providerLoginFlowProvider.get(), provideUserMobilityServicesImplProvider.get());
    }

    private FavoriteTicketsUtilityImpl favoriteTicketsUtilityImpl() {
      // Builds a new helper over the shared standard preferences and Gson. The logout use case
      // below is its only caller.
      return new FavoriteTicketsUtilityImpl(provideSharedPrefsStandardProvider.get(), provideGsonProvider.get());
    }

    private LogoutUseCaseImpl logoutUseCaseImpl() {
      // Shares the cached LoginFlow with the login use case, so login and logout operate on the
      // same flow object.
      return new LogoutUseCaseImpl(providerLoginFlowProvider.get(), favoriteTicketsUtilityImpl());
    }

    private DrivingLicenseRepositoryImpl drivingLicenseRepositoryImpl() {
      // The IO dispatcher is fetched from a static factory at each call. The network object is the
      // cached UrbiNetworkNew.
      return new DrivingLicenseRepositoryImpl(provideUrbiNetworkNewProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private DrivingLicenseUseCasesImpl drivingLicenseUseCasesImpl() {
      return new DrivingLicenseUseCasesImpl(drivingLicenseRepositoryImpl());
    }

    private UserContactRepositoryImpl userContactRepositoryImpl() {
      // Built fresh on each call. Its only caller is the GetUserContactUseCaseImpl branch (id 23),
      // which is cached, so in practice it is built once.
      return new UserContactRepositoryImpl(provideUrbiNetworkNewProvider.get());
    }

    private WrapContextImpl wrapContextImpl() {
      // Wraps the raw context taken from applicationContextModule, not the Context binding (id 3),
      // which first passes through the core app module's own provideContext.
      return new WrapContextImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private TripoNetworkProvider tripoNetworkProvider() {
      // Creates a new TripoNetwork through tripoNetwork(). Its only caller is the cached
      // TripoRemote branch (id 36), so it runs once per graph.
      return new TripoNetworkProvider(tripoNetwork());
    }

    private ShopNetworkProvider shopNetworkProvider() {
      // Also called only from the TripoRemote branch. It wraps a ShopNetwork that is separate from
      // the ones injected into activities and state machines.
      return new ShopNetworkProvider(shopNetwork());
    }

    private TripSearchIdEtaSupportImpl tripSearchIdEtaSupportImpl() {
      // A new helper on each call, over the shared standard preferences and Gson. PaymentViewModel
      // and the post-sale ViewModel each receive their own.
      return new TripSearchIdEtaSupportImpl(provideSharedPrefsStandardProvider.get(), provideGsonProvider.get());
    }

    private OkHttpClient okHttpClient2() {
      // The client is built anew on each call, around the cached header interceptor. Payments
      // traffic therefore uses a different client from the internal and external OkHttp clients
      // above.
      return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, provideDynamicHeadersInterceptorProvider.get());
    }

    private Retrofit retrofit2() {
      // The interceptor is passed to both the client and the Retrofit factory. Each call here also
      // triggers a new okHttpClient2().
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, okHttpClient2(), provideDynamicHeadersInterceptorProvider.get());
    }

    private PaymentsService paymentsService() {
      // Builds the payments service from a new Retrofit on each call. Tracing one
      // PaymentsViewModel creation gives one new client, one Retrofit, one service, one data
      // source and one repository.
      return NetworkModule_ProvidePaymentsServiceFactory.providePaymentsService(networkModule, retrofit2());
    }

    private PaymentsRemoteDataSourceImpl paymentsRemoteDataSourceImpl() {
      return new PaymentsRemoteDataSourceImpl(paymentsService());
    }

    private PaymentsRemoteDataSource paymentsRemoteDataSource() {
      // Passes the concrete data source through the module method, which returns it typed as the
      // PaymentsRemoteDataSource interface.
      return NetworkModule_ProvidePaymentsRemoteDataSourceFactory.providePaymentsRemoteDataSource(networkModule, paymentsRemoteDataSourceImpl());
    }

    /**
     * Nothing is constructed here. Each DoubleCheck wraps a lazy SwitchingProvider, so an object
     * is built on first get() and reused afterwards. Because branches read sibling fields only at
     * get() time, the order here does not have to follow the dependencies. For example,
     * reservationRepositoryProvider (id 0) is assigned after its dependency id 1 only by
     * coincidence, and the session interactor (id 4) is assigned after everything it uses.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CommonAppModule commonAppModuleParam, final NetworkModule networkModuleParam,
        final SdkConfigModule sdkConfigModuleParam,
        final UrbiCoreNetworkModule urbiCoreNetworkModuleParam) {
      this.providerSharePrefProvider$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceProvider>(singletonCImpl, 1));
      this.reservationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservationRepository>(singletonCImpl, 0));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 3));
      this.provideOkhttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideUrbiApiProvider = DoubleCheck.provider(new SwitchingProvider<UrbiApi>(singletonCImpl, 6));
      this.provideOkhttpClientExsternalProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideRetrofitExternalProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideExsternalApiProvider = DoubleCheck.provider(new SwitchingProvider<ExsternalApi>(singletonCImpl, 9));
      this.provideSharedPrefsStandardProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 12));
      this.provideRetrofitGwProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      this.provideUrbiGwApiProvider = DoubleCheck.provider(new SwitchingProvider<UrbiGwApi>(singletonCImpl, 13));
      this.provideUrbiNetworkNewProvider = DoubleCheck.provider(new SwitchingProvider<UrbiNetworkNew>(singletonCImpl, 5));
      this.providerLoginFlowProvider = DoubleCheck.provider(new SwitchingProvider<LoginFlow>(singletonCImpl, 15));
      this.provideSharedPrefsEncryptedProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 17));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 18));
      this.provideUserMobilityServicesImplProvider = DoubleCheck.provider(new SwitchingProvider<UserMobilityServicesImpl>(singletonCImpl, 16));
      // A raw SwitchingProvider with the diamond operator. The unchecked cast on the next line
      // lets DoubleCheck cache it under the interface type.
      this.deleteUserDataUseCaseImplProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindDeleteUserDataUseCaseProvider = DoubleCheck.provider((Provider) deleteUserDataUseCaseImplProvider);
      this.userConfigUseCaseImplProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.bindUserConfigUseCaseProvider = DoubleCheck.provider((Provider) userConfigUseCaseImplProvider);
      this.deviceUseCaseImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindDeviceUseCaseProvider = DoubleCheck.provider((Provider) deviceUseCaseImplProvider);
      this.providerAppDomainProvider = DoubleCheck.provider(new SwitchingProvider<AppDomainImpl>(singletonCImpl, 22));
      this.getUserContactUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<GetUserContactUseCaseImpl>(singletonCImpl, 23));
      this.sessionInteractorImplProvider = DoubleCheck.provider(new SwitchingProvider<SessionInteractorImpl>(singletonCImpl, 4));
      this.urbiServiceUtilProvider = DoubleCheck.provider(new SwitchingProvider<UrbiServiceUtil>(singletonCImpl, 2));
      this.provideUrbiNetworkProvider = DoubleCheck.provider(new SwitchingProvider<BaseUrbiNetwork>(singletonCImpl, 24));
      this.proviMobyNetworkProvider = DoubleCheck.provider(new SwitchingProvider<MobyNetwork>(singletonCImpl, 25));
      this.provideRideNetworkNewProvider = DoubleCheck.provider(new SwitchingProvider<RideNetworkNew>(singletonCImpl, 26));
      this.provideUrbiPaymentModeServicesImplProvider = DoubleCheck.provider(new SwitchingProvider<UrbiPaymentModeServicesImpl>(singletonCImpl, 27));
      this.provideCarserviceProvider = DoubleCheck.provider(new SwitchingProvider<CarsService>(singletonCImpl, 28));
      this.providePaymentsConfigProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsConfig>(singletonCImpl, 29));
      this.provideDynamicHeadersInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<DynamicHeadersInterceptor>(singletonCImpl, 30));
      this.provideTripoCompositeDisposable$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<CompositeDisposable>(singletonCImpl, 31));
      this.providerPaymentFlowProvider = DoubleCheck.provider(new SwitchingProvider<PaymentFlow>(singletonCImpl, 32));
      this.provideActionProvider$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<ActionProvider>(singletonCImpl, 33));
      this.provideViewBindingFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ViewBindingFactory>(singletonCImpl, 34));
      this.selectionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SelectionUseCase>(singletonCImpl, 35));
      this.tripoRemoteProvider = DoubleCheck.provider(new SwitchingProvider<TripoRemote>(singletonCImpl, 36));
      this.provideTripBookingRepository$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<TripoRepositories.Repository>(singletonCImpl, 37));
      this.provideTripoInvoice$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceProvider>(singletonCImpl, 38));
      this.passengerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PassengerUseCase>(singletonCImpl, 39));
      this.provideShopItemProvider$tripo_thirdProvider = DoubleCheck.provider(new SwitchingProvider<ShopItemProvider>(singletonCImpl, 40));
      this.multiProviderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<MultiProviderUseCase>(singletonCImpl, 41));
      this.tripPassUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TripPassUseCase>(singletonCImpl, 42));
      this.androidSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(singletonCImpl, 43));
    }

    /**
     * The application class receives no fields from this graph, so the call has no effect.
     */
    @Override
    public void injectDraleLiaNew(DraleLiaNew draleLiaNew) {
    }

    /**
     * Always returns an empty set, whatever module was passed to the deprecated builder setter.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new retained builder bound to this singleton. The retained components it
      // builds share every singleton cache.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder tied directly to the singleton, skipping the retained and activity
      // levels.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public ReservationRepository reservationRepository() {
      // Exposed accessors like this one let code outside Hilt's injection reach the cached
      // singleton objects. The first call builds the object, and later calls return the same one.
      return reservationRepositoryProvider.get();
    }

    @Override
    public UrbiServiceUtil urbiServiceUtil() {
      // The first call pulls in the whole session chain: the UrbiServiceUtil branch (id 2) needs
      // the session interactor (id 4), which builds the login, logout and user-data use cases.
      return urbiServiceUtilProvider.get();
    }

    @Override
    public SessionInteractor sessionInteractor() {
      // Returns the cached SessionInteractorImpl typed as its interface, the same object that
      // UrbiServiceUtil holds.
      return sessionInteractorImplProvider.get();
    }

    @Override
    public ConfigUtility configUtility() {
      // Unlike most accessors, this returns a new ConfigUtilityImpl on each call.
      return configUtilityImpl();
    }

    @Override
    public Context context() {
      // The Context from id 3, which is the application context passed through the core app
      // module's provideContext.
      return provideContextProvider.get();
    }

    @Override
    public BaseUrbiNetwork baseUrbiNetwork() {
      return provideUrbiNetworkProvider.get();
    }

    @Override
    public MobyNetwork mobyNetwork() {
      return proviMobyNetworkProvider.get();
    }

    @Override
    public TripoNetwork tripoNetwork() {
      // A new TripoNetwork on each call, built from the same six inputs as ATMNetwork and
      // ShopNetwork: context, both APIs, a fresh ConfigUtilityImpl and both OkHttp clients.
      return new TripoNetwork(provideContextProvider.get(), provideUrbiApiProvider.get(), provideExsternalApiProvider.get(), configUtilityImpl(), provideOkhttpClientProvider.get(), provideOkhttpClientExsternalProvider.get());
    }

    @Override
    public ATMNetwork atmNetwork() {
      // Uncached as well: each call creates a new ATMNetwork over the shared clients and APIs.
      return new ATMNetwork(provideContextProvider.get(), provideUrbiApiProvider.get(), provideExsternalApiProvider.get(), configUtilityImpl(), provideOkhttpClientProvider.get(), provideOkhttpClientExsternalProvider.get());
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public ShopNetwork shopNetwork() {
      // Each call returns a new ShopNetwork. The state machine, an injected activity and
      // shopNetworkProvider all take separate instances.
      return new ShopNetwork(provideContextProvider.get(), provideUrbiApiProvider.get(), provideExsternalApiProvider.get(), configUtilityImpl(), provideOkhttpClientProvider.get(), provideOkhttpClientExsternalProvider.get());
    }

    @Override
    public Retrofit retrofit() {
      // The base Retrofit (id 7), not the gateway one (id 14). The gateway Retrofit has no
      // accessor here.
      return provideRetrofitProvider.get();
    }

    @Override
    public Retrofit retrofitExternal() {
      return provideRetrofitExternalProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
      return provideOkhttpClientProvider.get();
    }

    @Override
    public OkHttpClient okHttpClientExsternal() {
      // The external client (id 11), built with the raw application context.
      return provideOkhttpClientExsternalProvider.get();
    }

    @Override
    public UserMobilityServicesImpl userMobilityServicesImpl() {
      return provideUserMobilityServicesImplProvider.get();
    }

    @Override
    public RideNetworkNew rideNetworkNew() {
      return provideRideNetworkNewProvider.get();
    }

    @Override
    public UrbiPaymentModeServicesImpl urbiPaymentModeServicesImpl() {
      return provideUrbiPaymentModeServicesImplProvider.get();
    }

    @Override
    public UrbiNetworkNew urbiNetworkNew() {
      return provideUrbiNetworkNewProvider.get();
    }

    @Override
    public CarsService carService() {
      return provideCarserviceProvider.get();
    }

    @Override
    public SharedPreferences encryptedSharedPreferences() {
      // Encrypted preferences (id 17), distinct from sharedPreferences() below.
      return provideSharedPrefsEncryptedProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
      return provideSharedPrefsStandardProvider.get();
    }

    @Override
    public void inject(PaymentsSdkBuilder arg0) {
      // Entry point for the payments SDK builder, which is injected from the singleton because it
      // lives outside any activity or fragment.
      injectPaymentsSdkBuilder(arg0);
    }

    @Override
    public void inject(PaymentsSdkBuilder.PaymentsSdk arg0) {
      injectPaymentsSdk(arg0);
    }

    private PaymentsSdkBuilder injectPaymentsSdkBuilder(PaymentsSdkBuilder instance) {
      // Sets the config and then the header interceptor. Both are singleton-cached, so the SDK
      // builder and the payments HTTP chain share one interceptor.
      PaymentsSdkBuilder_MembersInjector.injectPaymentsConfig(instance, providePaymentsConfigProvider.get());
      PaymentsSdkBuilder_MembersInjector.injectDynamicHeadersInterceptor(instance, provideDynamicHeadersInterceptorProvider.get());
      return instance;
    }

    private PaymentsSdkBuilder.PaymentsSdk injectPaymentsSdk(
        PaymentsSdkBuilder.PaymentsSdk instance) {
      // Only the config is injected here. The SDK object receives the same PaymentsConfig as its
      // builder.
      PaymentsSdkBuilder_PaymentsSdk_MembersInjector.injectPaymentsConfig(instance, providePaymentsConfigProvider.get());
      return instance;
    }

    /**
     * Id-switched provider for all 44 singleton bindings. DoubleCheck wrappers in initialize
     * ensure each branch runs at most once per graph, except when a raw impl provider is read
     * directly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches reach their dependencies through singletonCImpl, so a dependency is built on
        // demand. Asking for UrbiNetworkNew (id 5) first builds UrbiApi (6), then Retrofit (7),
        // then OkHttpClient (8), as well as ExsternalApi (9 to 11) and UrbiGwApi (13 and 14).
        switch (id) {
          case 0: // co.fendetor.android.tripo.repository.ReservationRepository 
          // Depends only on the shared-preference provider (id 1), which is resolved first if it
          // is not yet cached.
          return (T) new ReservationRepository(singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get());

          case 1: // co.fendetor.android.tripo.providers.SharedPreferenceProvider 
          return (T) TripoModule_ProviderSharePrefProvider$tripo_thirdFactory.providerSharePrefProvider$tripo_third();

          case 2: // co.fendetor.common_state.state.util.UrbiServiceUtil 
          // Building this triggers the session interactor (id 4) and everything it depends on. The
          // IO dispatcher comes from its static factory.
          return (T) new UrbiServiceUtil(singletonCImpl.provideContextProvider.get(), singletonCImpl.sessionInteractorImplProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 3: // android.content.Context 
          // The application context passes through two factories: Hilt's ApplicationContextModule
          // supplies it, and the core app module's provideContext returns what it is given.
          return (T) UrbiCoreAppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // co.fendetor.common_state.session.impl.SessionInteractorImpl 
          // The largest branch, with thirteen arguments. Its fresh helpers are the login and
          // logout use cases, driving-license use cases, a ConfigUtilityImpl and a
          // WrapContextImpl; the cached ones are three bound use cases, the app domain, the
          // user-contact use case, user-mobility services and Gson. The user-mobility services
          // object fills two parameters with the same cached instance.
          return (T) new SessionInteractorImpl(singletonCImpl.loginUseCaseImpl(), singletonCImpl.logoutUseCaseImpl(), singletonCImpl.bindDeleteUserDataUseCaseProvider.get(), singletonCImpl.bindUserConfigUseCaseProvider.get(), singletonCImpl.bindDeviceUseCaseProvider.get(), singletonCImpl.drivingLicenseUseCasesImpl(), singletonCImpl.provideUserMobilityServicesImplProvider.get(), singletonCImpl.providerAppDomainProvider.get(), singletonCImpl.getUserContactUseCaseImplProvider.get(), singletonCImpl.provideUserMobilityServicesImplProvider.get(), singletonCImpl.configUtilityImpl(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.wrapContextImpl());

          case 5: // com.quaderio.android.core.network.UrbiNetworkNew 
          // Takes both APIs, a fresh ConfigUtilityImpl, the context, both clients and the gateway
          // API. It is the only facade that receives UrbiGwApi.
          return (T) UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory.provideUrbiNetworkNew(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideUrbiApiProvider.get(), singletonCImpl.provideExsternalApiProvider.get(), singletonCImpl.configUtilityImpl(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkhttpClientProvider.get(), singletonCImpl.provideOkhttpClientExsternalProvider.get(), singletonCImpl.provideUrbiGwApiProvider.get());

          case 6: // com.quaderio.android.core.network.UrbiApi 
          // Creates the API interface from the base Retrofit, so the first get() here also builds
          // the internal OkHttp client.
          return (T) UrbiCoreNetworkModule_ProvideUrbiApiFactory.provideUrbiApi(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          // The base URL is read through a static factory from the module at build time and is not
          // cached separately.
          return (T) UrbiCoreNetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideOkhttpClientProvider.get(), UrbiCoreNetworkModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.urbiCoreNetworkModule));

          case 8: // okhttp3.OkHttpClient 
          // Needs nothing but the module. Its single instance is shared by the base and gateway
          // Retrofit instances and by every network facade.
          return (T) UrbiCoreNetworkModule_ProvideOkhttpClientFactory.provideOkhttpClient(singletonCImpl.urbiCoreNetworkModule);

          case 9: // com.quaderio.android.core.network.ExsternalApi 
          // Built from the external Retrofit (id 10). Every facade receives this API alongside
          // UrbiApi.
          return (T) UrbiCoreNetworkModule_ProvideExsternalApiFactory.provideExsternalApi(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideRetrofitExternalProvider.get());

          case 10: // retrofit2.Retrofit 
          // The factory is called with the external client only, with no URL argument.
          return (T) UrbiCoreNetworkModule_ProvideRetrofitExternalFactory.provideRetrofitExternal(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideOkhttpClientExsternalProvider.get());

          case 11: // okhttp3.OkHttpClient 
          // Reads the raw application context straight from the Hilt module instead of the Context
          // binding (id 3).
          return (T) UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory.provideOkhttpClientExsternal(singletonCImpl.urbiCoreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // android.content.SharedPreferences 
          // Opened once, from the cached Context (id 3).
          return (T) UrbiCoreAppModule_ProvideSharedPrefsStandardFactory.provideSharedPrefsStandard(singletonCImpl.provideContextProvider.get());

          case 13: // com.quaderio.android.core.network.UrbiGwApi 
          // Created from the gateway Retrofit (id 14). Only the UrbiNetworkNew branch requests it.
          return (T) UrbiCoreNetworkModule_ProvideUrbiGwApiFactory.provideUrbiGwApi(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideRetrofitGwProvider.get());

          case 14: // retrofit2.Retrofit 
          // Shares the internal OkHttp client with the base Retrofit but uses the gateway base URL
          // read from the module.
          return (T) UrbiCoreNetworkModule_ProvideRetrofitGwFactory.provideRetrofitGw(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideOkhttpClientProvider.get(), UrbiCoreNetworkModule_ProvideGwBaseUrlFactory.provideGwBaseUrl(singletonCImpl.urbiCoreNetworkModule));

          case 15: // com.quaderio.android.model.utility.LoginFlow 
          // One LoginFlow per graph, shared by the login and logout use cases.
          return (T) CommonAppModule_ProviderLoginFlowFactory.providerLoginFlow(singletonCImpl.commonAppModule);

          case 16: // com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl 
          // Takes the Context, both encrypted and standard preferences, and Gson, so its first
          // get() opens both preference stores.
          return (T) UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory.provideUserMobilityServicesImpl(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSharedPrefsEncryptedProvider.get(), singletonCImpl.provideSharedPrefsStandardProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 17: // android.content.SharedPreferences 
          // The encrypted preferences are created from the cached Context and reused by the
          // user-mobility and payment-mode services.
          return (T) UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory.provideSharedPrefsEncrypted(singletonCImpl.provideContextProvider.get());

          case 18: // com.google.gson.Gson 
          // A single Gson per graph, shared by the preference-backed helpers and the session
          // interactor.
          return (T) UrbiCoreAppModule_ProvideGsonFactory.provideGson();

          case 19: // co.fendetor.common_state.domain.usecase.impl.DeleteUserDataUseCaseImpl 
          // Has no dependencies. The DoubleCheck on the bound provider makes it a singleton when
          // it is reached through the interface.
          return (T) new DeleteUserDataUseCaseImpl();

          case 20: // co.fendetor.common_state.domain.usecase.impl.UserConfigUseCaseImpl 
          // Each get() builds a new UserRepositoryImpl. DoubleCheck on the interface binding caps
          // this at one per graph.
          return (T) new UserConfigUseCaseImpl(singletonCImpl.userRepositoryImpl());

          case 21: // co.fendetor.common_state.domain.usecase.impl.DeviceUseCaseImpl 
          // Follows the same pattern as id 20, with a separate repository instance over the same
          // cached UrbiNetworkNew.
          return (T) new DeviceUseCaseImpl(singletonCImpl.userRepositoryImpl());

          case 22: // co.fendetor.common_state.domain.impl.AppDomainImpl 
          // Built from the common app module instance set in build(), defaulted if the caller did
          // not supply one.
          return (T) CommonAppModule_ProviderAppDomainFactory.providerAppDomain(singletonCImpl.commonAppModule);

          case 23: // co.fendetor.common_state.domain.usecase.impl.GetUserContactUseCaseImpl 
          // The repository is created fresh here, but the branch runs once because the field at id
          // 23 is DoubleCheck-wrapped.
          return (T) new GetUserContactUseCaseImpl(singletonCImpl.userContactRepositoryImpl());

          case 24: // com.quaderio.android.core.network.BaseUrbiNetwork 
          // Same six inputs as ids 25 and 26, with a fresh ConfigUtilityImpl each. The three
          // facades therefore share clients and APIs but not config wrappers.
          return (T) UrbiCoreNetworkModule_ProvideUrbiNetworkFactory.provideUrbiNetwork(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideUrbiApiProvider.get(), singletonCImpl.provideExsternalApiProvider.get(), singletonCImpl.configUtilityImpl(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkhttpClientProvider.get(), singletonCImpl.provideOkhttpClientExsternalProvider.get());

          case 25: // com.quaderio.android.core.network.MobyNetwork 
          // Differs from ids 24 and 26 only in the module factory called. The argument list is
          // identical.
          return (T) UrbiCoreNetworkModule_ProviMobyNetworkFactory.proviMobyNetwork(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideUrbiApiProvider.get(), singletonCImpl.provideExsternalApiProvider.get(), singletonCImpl.configUtilityImpl(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkhttpClientProvider.get(), singletonCImpl.provideOkhttpClientExsternalProvider.get());

          case 26: // com.quaderio.android.core.network.RideNetworkNew 
          // Built like the other two facades. It is exposed through rideNetworkNew().
          return (T) UrbiCoreNetworkModule_ProvideRideNetworkNewFactory.provideRideNetworkNew(singletonCImpl.urbiCoreNetworkModule, singletonCImpl.provideUrbiApiProvider.get(), singletonCImpl.provideExsternalApiProvider.get(), singletonCImpl.configUtilityImpl(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkhttpClientProvider.get(), singletonCImpl.provideOkhttpClientExsternalProvider.get());

          case 27: // com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl 
          // Combines a fresh WrapContextImpl with the encrypted preferences and Gson. The result
          // is cached and shared by the list dialog and each payment state machine.
          return (T) UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory.provideUrbiPaymentModeServicesImpl(singletonCImpl.wrapContextImpl(), singletonCImpl.provideSharedPrefsEncryptedProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 28: // com.quaderio.android.core.network.service.CarsService 
          // Needs only the module, not the shared OkHttp clients or Retrofit instances.
          return (T) UrbiCoreNetworkModule_ProvideCarserviceFactory.provideCarservice(singletonCImpl.urbiCoreNetworkModule);

          case 29: // it.dralelia.paymentskit.PaymentsConfig 
          // Built from sdkConfigModule, which is either supplied through the builder or defaulted
          // there.
          return (T) SdkConfigModule_ProvidePaymentsConfigFactory.providePaymentsConfig(singletonCImpl.sdkConfigModule);

          case 30: // it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor 
          // One interceptor per graph, reused by every payments OkHttp client and Retrofit built
          // in okHttpClient2 and retrofit2, and by the SDK builder.
          return (T) NetworkModule_ProvideDynamicHeadersInterceptorFactory.provideDynamicHeadersInterceptor(singletonCImpl.networkModule);

          case 31: // io.reactivex.disposables.CompositeDisposable 
          // The single CompositeDisposable shared by the trip ViewModels,
          // ChooseStationDialogFragment and the booking repository (id 37).
          return (T) TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory.provideTripoCompositeDisposable$tripo_third();

          case 32: // com.quaderio.android.model.urbipay.PaymentFlow 
          // Comes from the common app module and is shared by PaymentFragment and each payment
          // state machine.
          return (T) CommonAppModule_ProviderPaymentFlowFactory.providerPaymentFlow(singletonCImpl.commonAppModule);

          case 33: // co.fendetor.android.tripo.providers.ActionProvider 
          return (T) TripoModule_ProvideActionProvider$tripo_thirdFactory.provideActionProvider$tripo_third();

          case 34: // co.fendetor.android.urbipay.ViewBindingFactory 
          // The static factory takes no module instance, which is why the view-binding module
          // setter can drop its argument.
          return (T) UrbiPayApplicationModule_ProvideViewBindingFactoryFactory.provideViewBindingFactory();

          case 35: // co.fendetor.android.tripo.usecases.SelectionUseCase 
          // Built on the cached TripoRemote (id 36). The first get() here also builds the trip
          // network and shop network providers.
          return (T) new SelectionUseCase(singletonCImpl.tripoRemoteProvider.get());

          case 36: // co.fendetor.android.tripo.repository.TripoRemote 
          // Its two inputs are built fresh, but since this branch is cached they are created once
          // per graph.
          return (T) new TripoRemote(singletonCImpl.tripoNetworkProvider(), singletonCImpl.shopNetworkProvider());

          case 37: // co.fendetor.android.tripo.repository.TripoRepositories.Repository 
          // Shares the cached TripoRemote and the singleton CompositeDisposable with the use cases
          // and ViewModels.
          return (T) TripoModule_ProvideTripBookingRepository$tripo_thirdFactory.provideTripBookingRepository$tripo_third(singletonCImpl.tripoRemoteProvider.get(), singletonCImpl.provideTripoCompositeDisposable$tripo_thirdProvider.get());

          case 38: // co.fendetor.android.tripo.providers.InvoiceProvider 
          return (T) TripoModule_ProvideTripoInvoice$tripo_thirdFactory.provideTripoInvoice$tripo_third();

          case 39: // co.fendetor.android.tripo.usecases.PassengerUseCase 
          // Combines the shared TripoRemote with the shared-preference provider (id 1), which is
          // the same one held by ReservationRepository.
          return (T) new PassengerUseCase(singletonCImpl.tripoRemoteProvider.get(), singletonCImpl.providerSharePrefProvider$tripo_thirdProvider.get());

          case 40: // co.fendetor.android.tripo.providers.ShopItemProvider 
          return (T) TripoModule_ProvideShopItemProvider$tripo_thirdFactory.provideShopItemProvider$tripo_third();

          case 41: // co.fendetor.android.tripo.usecases.MultiProviderUseCase 
          // A third use case over the same TripoRemote. Only the search and solution-selection
          // ViewModels take it.
          return (T) new MultiProviderUseCase(singletonCImpl.tripoRemoteProvider.get());

          case 42: // co.fendetor.android.tripo.usecases.TripPassUseCase 
          // Also built over the shared TripoRemote, and requested only by TicketRecapViewModel.
          return (T) new TripPassUseCase(singletonCImpl.tripoRemoteProvider.get());

          case 43: // io.reactivex.Scheduler 
          // A single Scheduler per graph, handed to each payment view model.
          return (T) UrbiCoreAppModule_AndroidSchedulerFactory.androidScheduler();

          // Reached only when a SwitchingProvider was created with an id outside 0 to 43. The
          // error message is that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
