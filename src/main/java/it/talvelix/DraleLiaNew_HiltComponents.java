/*
 * Declares the Dagger Hilt component tree for the app: a singleton root, SingletonC, with children
 * for the activity-retained, activity, view model, fragment, view and service scopes. Each nested
 * builder module names one subcomponent and binds its Builder to the matching Hilt builder
 * interface. The component one level up installs that module, so the parent–child links come only
 * from which builder module each component lists. Hilt's component managers reach each builder
 * through an entry-point interface on the parent, so a child can only be built once its parent
 * exists. Bindings flow downward: a child sees its ancestors' bindings, never the reverse.
 */
package it.talvelix;

import co.fendetor.android.tripo.dagger.HiltWrapper_TripoComponent;
import co.fendetor.android.tripo.dagger.TripoModule;
import co.fendetor.android.tripo.ui.TripoActivity_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.AddOnDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.ChooseStationDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.InvoiceDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.PaymentFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.PriceDetailsDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.SearchTripsAndShowTicketsFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.ShowTripFromTransactionFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.TicketRecapFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.VoyageSolutionSelectionFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.passengers.InsertDiscountCodeFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.passengers.PassengerSavedListFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.passengers.PassengersInfoDataFormFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.postsale.PostSaleCancellationFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel_HiltModules;
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel_HiltModules;
import co.fendetor.android.tripo.ui.itabus.ItabusSeatSelectionDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel_HiltModules;
import co.fendetor.android.tripo.ui.trenitalia.TrenitaliaSeatSelectionDialogFragment_GeneratedInjector;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel_HiltModules;
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel_HiltModules;
import co.fendetor.android.urbipay.UrbiPayDialogueFragment_GeneratedInjector;
import co.fendetor.android.urbipay.UrbiPayListPaymentDialogueFragment_GeneratedInjector;
import co.fendetor.android.urbipay.UrbiPaySupportActivity_GeneratedInjector;
import co.fendetor.android.urbipay.UrbiPayViewModel_HiltModules;
import co.fendetor.android.urbipay.module.UrbiPayApplicationModule;
import co.fendetor.common_state.module.AbstractCommonAppModule;
import co.fendetor.common_state.module.CommonAppModule;
import co.fendetor.common_state.module.DispatcherModule;
import co.fendetor.common_state.state.util.UrbiCommonEntryPoint;
import co.fendetor.composenavigation.module.AbstractNavigationUrbiModule;
import co.fendetor.composenavigation.module.NavigationUrbiModule;

import com.quaderio.android.core.config.component.UrbiCoreComponent;
import com.quaderio.android.core.config.module.UrbiCoreAppModule;
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule;
import com.quaderio.android.ticketlib.UrbiRheinbahnActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import it.dralelia.networkkit.di.NetworkModule;
import it.dralelia.paymentskit.PaymentsViewModel_HiltModules;
import it.dralelia.paymentskit.di.PaymentsSdkBuilderComponent;
import it.dralelia.paymentskit.di.PaymentsSdkComponent;
import it.dralelia.paymentskit.di.SdkConfigModule;
import it.dralelia.paymentskit.di.ViewModelModule;
import it.dralelia.paymentskit.ui.PaymentsActivity_GeneratedInjector;
import it.dralelia.paymentskit.ui.PaymentsFragment_GeneratedInjector;

import javax.inject.Singleton;

public final class DraleLiaNew_HiltComponents {
  /**
   * The class is never instantiated; it only serves as a namespace for the components and modules
   * nested below.
   */
  private DraleLiaNew_HiltComponents() {}

  /**
   * Only FragmentC installs this module, which makes ViewWithFragmentC a child of the fragment
   * component, so views built with a fragment can resolve fragment-level bindings as well as
   * everything above them.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Code that asks for the generic ViewWithFragmentComponentBuilder, such as the lookup through
     * the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, receives
     * ViewWithFragmentC.Builder through this binding; without it that request has no binding and
     * the graph cannot be built.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so every FragmentC is created beneath an activity component
   * and inherits its bindings, including the view model factory support installed there.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module next to FragmentCBuilderModule, so ViewC is a sibling of
   * FragmentC, not a child. Unlike ViewWithFragmentC, it cannot see fragment-level bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module rather than ActivityC does, so view model components
   * hang directly from the retained scope and never see activity or fragment bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ActivityC is its child and activity-scoped objects
   * can use retained-scope bindings such as the view model keys and the payments ViewModelModule.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module. Hilt reaches the bound builder through the
   * ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC implements.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module next to the retained builder module, which makes ServiceC a
   * direct child of the root with only singleton bindings above it.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This component lists no modules and no injector interfaces, so it offers only the bindings it
   * inherits from FragmentC and that component's ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector interface listed here adds an inject method for one fragment class,
   * and fragments are injected through those methods. A new injectable fragment therefore needs
   * its interface added to this list. DefaultViewModelFactories.FragmentEntryPoint supplies the
   * fragment's view model factory. ViewWithFragmentComponentBuilderEntryPoint exposes the builder
   * bound in ViewWithFragmentCBuilderModule, which is how fragment-bound views get their
   * component.
   */
  @Subcomponent(
      modules = {
          DraleLiaNew_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddOnDialogFragment_GeneratedInjector,
      ChooseStationDialogFragment_GeneratedInjector, InvoiceDialogFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector, PriceDetailsDialogFragment_GeneratedInjector,
      SearchTripsAndShowTicketsFragment_GeneratedInjector,
      ShowTripFromTransactionFragment_GeneratedInjector, TicketRecapFragment_GeneratedInjector,
      VoyageDetailsSelectionFragment_GeneratedInjector,
      VoyageSolutionSelectionFragment_GeneratedInjector,
      InsertDiscountCodeFragment_GeneratedInjector,
      PassengerSavedListFragment_GeneratedInjector,
      PassengersInfoDataFormFragment_GeneratedInjector,
      PassengersSelectionFragment_GeneratedInjector,
      PostSaleCancellationFragment_GeneratedInjector,
      ItabusSeatSelectionDialogFragment_GeneratedInjector,
      TrenitaliaSeatSelectionDialogFragment_GeneratedInjector,
      UrbiPayDialogueFragment_GeneratedInjector,
      UrbiPayListPaymentDialogueFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      PaymentsFragment_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC, this component declares no modules, so it resolves only activity-level
   * and higher bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule contributes one view model to this component. The same fourteen view models
   * appear as KeyModule entries in ActivityRetainedC, so keep the two lists matched: adding or
   * removing a view model means editing both. The HiltViewModelFactory module is installed
   * alongside them, and the class implements ViewModelFactoriesEntryPoint so the factory can read
   * these bindings from a ViewModelC instance.
   */
  @Subcomponent(
      modules = {
          AddOnViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InvoiceDataViewModel_HiltModules.BindsModule.class,
          ItabusSeatSelectionViewModel_HiltModules.BindsModule.class,
          PassengersViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PaymentsViewModel_HiltModules.BindsModule.class,
          PostSaleChangeViewModel_HiltModules.BindsModule.class,
          SearchTripsAndShowTicketsViewModel_HiltModules.BindsModule.class,
          TicketRecapViewModel_HiltModules.BindsModule.class,
          TrenitaliaPostSaleViewModel_HiltModules.BindsModule.class,
          TrenitaliaSeatSelectionViewModel_HiltModules.BindsModule.class,
          UrbiPayViewModel_HiltModules.BindsModule.class,
          VoyageDetailsSelectionViewModel_HiltModules.BindsModule.class,
          VoyageSolutionSelectionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The four *_GeneratedInjector interfaces supply inject methods for the activities this graph
   * serves. HiltWrapper_DefaultViewModelFactories_ActivityModule, together with ActivityEntryPoint
   * and the ActivityCreatorEntryPoint wrapper, provides each activity's default view model
   * factory. The fragment and view builder entry points hand out the builders bound by the two
   * builder modules installed here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          DraleLiaNew_HiltComponents.FragmentCBuilderModule.class,
          DraleLiaNew_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements TripoActivity_GeneratedInjector,
      UrbiPaySupportActivity_GeneratedInjector, UrbiRheinbahnActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      PaymentsActivity_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component holds the KeyModule half of each view model pair, plus the payments
   * ViewModelModule, so these bindings are shared by every ActivityC and ViewModelC created
   * beneath it. The lifecycle module and the ActivityRetainedLifecycleEntryPoint wrapper make the
   * retained lifecycle object reachable through this component. The
   * ActivityComponentBuilderEntryPoint lets Hilt obtain ActivityC.Builder from a retained
   * component instance.
   */
  @Subcomponent(
      modules = {
          AddOnViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InvoiceDataViewModel_HiltModules.KeyModule.class,
          ItabusSeatSelectionViewModel_HiltModules.KeyModule.class,
          PassengersViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PaymentsViewModel_HiltModules.KeyModule.class,
          PostSaleChangeViewModel_HiltModules.KeyModule.class,
          SearchTripsAndShowTicketsViewModel_HiltModules.KeyModule.class,
          TicketRecapViewModel_HiltModules.KeyModule.class,
          TrenitaliaPostSaleViewModel_HiltModules.KeyModule.class,
          TrenitaliaSeatSelectionViewModel_HiltModules.KeyModule.class,
          UrbiPayViewModel_HiltModules.KeyModule.class,
          ViewModelModule.class,
          VoyageDetailsSelectionViewModel_HiltModules.KeyModule.class,
          VoyageSolutionSelectionViewModel_HiltModules.KeyModule.class,
          DraleLiaNew_HiltComponents.ActivityCBuilderModule.class,
          DraleLiaNew_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This component has no modules or injector interfaces, so services see only the bindings from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AbstractCommonAppModule.class,
          AbstractNavigationUrbiModule.class,
          ApplicationContextModule.class,
          CommonAppModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NavigationUrbiModule.class,
          NetworkModule.class,
          SdkConfigModule.class,
          TripoModule.class,
          UrbiCoreAppModule.class,
          UrbiCoreNetworkModule.class,
          UrbiPayApplicationModule.class,
          DraleLiaNew_HiltComponents.ActivityRetainedCBuilderModule.class,
          DraleLiaNew_HiltComponents.ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements HiltWrapper_TripoComponent, UrbiCommonEntryPoint,
      UrbiCoreComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, DraleLiaNew_GeneratedInjector, PaymentsSdkBuilderComponent,
      PaymentsSdkComponent {
  }
}
