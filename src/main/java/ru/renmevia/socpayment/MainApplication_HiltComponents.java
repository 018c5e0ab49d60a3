/*
 * Declares the Hilt component tree as Dagger components, with SingletonC at the root. Each nested
 * builder module names one subcomponent in its subcomponents attribute, which makes that
 * subcomponent a child of whichever component installs the module. The result is this chain:
 * SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each component's scope
 * annotation ties scoped bindings to one instance of that component. The injector interfaces a
 * component implements decide which Android classes it can inject.
 */
package ru.renmevia.socpayment;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.renmevia.socpayment.cancservice.CancellationService_GeneratedInjector;
import ru.renmevia.socpayment.common.di.DatabaseModule;
import ru.renmevia.socpayment.common.di.EvotorModule;
import ru.renmevia.socpayment.common.di.OkHttpModule;
import ru.renmevia.socpayment.di.NfpModule;
import ru.renmevia.socpayment.di.NspkModule;
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationService_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.PaybackReceiptCloseBroadcast;
import ru.renmevia.socpayment.nspk.ui.activities.NspkCompletePaybackActivity_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.activities.NspkPaybackActivity_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.activities.NspkPaymentActivity_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.activities.NspkSellActivity_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.CardCertificatesCheckUposFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.GoodsFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.HashPanUposFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemPaybackFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkManualPaybackFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkPaybackBasketFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSettingsFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSplitSellFragment_GeneratedInjector;
import ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackViewModel_HiltModules;
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkViewModel_HiltModules;
import ru.renmevia.socpayment.ui.activities.MainActivity_GeneratedInjector;
import ru.renmevia.socpayment.ui.activities.PaymentActivity_GeneratedInjector;
import ru.renmevia.socpayment.ui.activities.SellActivity_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.BasketFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.BasketItemFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.BasketRecalculateFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.CommonSettingsFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.GoodsChoiceFragmentDialog_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.InsertGoodsScreenFragmentDialog_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.MessageFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.NfpSettingsFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.ProgramSettingsFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.SberUposFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.fragment.SplitSellFragment_GeneratedInjector;
import ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel_HiltModules;
import ru.renmevia.socpayment.ui.viewmodels.BasketViewModel_HiltModules;
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckResultViewModel_HiltModules;
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckUposViewModel_HiltModules;
import ru.renmevia.socpayment.ui.viewmodels.NFPViewModel_HiltModules;

public final class MainApplication_HiltComponents {
  /**
   * Private and empty so the class is never instantiated; it only groups the nested modules and
   * components.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of the component that installs this module, which here is only
   * SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets Hilt's service component manager ask for the generic ServiceComponentBuilder, which
     * SingletonC hands out through ServiceComponentBuilderEntryPoint, and receive ServiceC's
     * Builder without knowing its concrete type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that installs this module.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilder that SingletonC exposes through its builder entry
     * point, resolving it to ActivityRetainedC's own Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so each ActivityC is created beneath an ActivityRetainedC
   * and can see its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs the builder that ActivityRetainedC returns through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so view model components sit beside activity components
   * rather than under them, and a ViewModelC depends on no ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Backs ViewModelComponentBuilder, which Hilt's view model factory uses to create one
     * ViewModelC per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC hangs directly under an activity and sees activity-scoped
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs the builder that ActivityC returns through FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC can see fragment bindings, unlike ViewC,
   * which sits directly under ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the builder that FragmentC returns through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          DatabaseModule.class,
          EvotorModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NfpModule.class,
          NspkModule.class,
          OkHttpModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      PaybackReceiptCloseBroadcast.PaybackReceiptCloseBroadcastEntryPoint {
  }

  /**
   * Sits between SingletonC and the activity and view model components. The view model KeyModules
   * are installed here, while the matching BindsModules go into ViewModelC. Both lists name the
   * same thirteen view models and should stay in step when one is added or removed. The lifecycle
   * module and entry point give access to the retained lifecycle held by this component.
   */
  @Subcomponent(
      modules = {
          BasketItemViewModel_HiltModules.KeyModule.class,
          BasketViewModel_HiltModules.KeyModule.class,
          CardCertificatesCheckResultViewModel_HiltModules.KeyModule.class,
          CardCertificatesCheckUposViewModel_HiltModules.KeyModule.class,
          GoodsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainApplication_HiltComponents.ActivityCBuilderModule.class,
          MainApplication_HiltComponents.ViewModelCBuilderModule.class,
          NFPViewModel_HiltModules.KeyModule.class,
          NspkBasketItemPaybackViewModel_HiltModules.KeyModule.class,
          NspkBasketItemViewModel_HiltModules.KeyModule.class,
          NspkBasketViewModel_HiltModules.KeyModule.class,
          NspkManualPaybackViewModel_HiltModules.KeyModule.class,
          NspkPaybackBasketViewModel_HiltModules.KeyModule.class,
          NspkPaybackViewModel_HiltModules.KeyModule.class,
          NspkViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing of its own; its methods come from ActivityRetainedComponentBuilder, and Dagger
    // supplies the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      PaymentService_GeneratedInjector, CancellationService_GeneratedInjector,
      NspkConfirmationService_GeneratedInjector {
    /**
     * Inherits its methods from ServiceComponentBuilder, which is how a ServiceC gets built.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BasketItemViewModel_HiltModules.BindsModule.class,
          BasketViewModel_HiltModules.BindsModule.class,
          GoodsViewModel_HiltModules.BindsModule.class,
          NFPViewModel_HiltModules.BindsModule.class,
          NspkBasketItemViewModel_HiltModules.BindsModule.class,
          NspkBasketViewModel_HiltModules.BindsModule.class,
          NspkViewModel_HiltModules.BindsModule.class,
          NspkPaybackViewModel_HiltModules.BindsModule.class,
          NspkBasketItemPaybackViewModel_HiltModules.BindsModule.class,
          NspkPaybackBasketViewModel_HiltModules.BindsModule.class,
          NspkManualPaybackViewModel_HiltModules.BindsModule.class,
          CardCertificatesCheckUposViewModel_HiltModules.BindsModule.class,
          CardCertificatesCheckResultViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder whose methods come from ViewModelComponentBuilder, reached through
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per activity, under ActivityRetainedC. Its modules expose the activity and the
   * default view model factories and install the builders for FragmentC and ViewC. The injector
   * list names the activities it can inject, and an activity gets an inject method here only
   * through that list.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainApplication_HiltComponents.FragmentCBuilderModule.class,
          MainApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      HiltTestActivity_GeneratedInjector, NspkCompletePaybackActivity_GeneratedInjector,
      NspkPaybackActivity_GeneratedInjector, NspkPaymentActivity_GeneratedInjector,
      NspkSellActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector, SellActivity_GeneratedInjector {
    // Builder whose methods come from ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for a view attached directly to an activity; with no modules it reads bindings from
   * ActivityC and its ancestors, but none from any fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder whose methods come from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per fragment, under ActivityC. Its injector list covers each fragment and dialog
   * fragment it can inject, from both the nspk screens and the shared ui screens. Making another
   * fragment injectable means adding its injector interface to this list. FragmentEntryPoint gives
   * fragments the default view model factory.
   */
  @Subcomponent(
      modules = {
          MainApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      CardCertificatesCheckUposFragment_GeneratedInjector, GoodsFragment_GeneratedInjector,
      HashPanUposFragment_GeneratedInjector, NspkBasketFragment_GeneratedInjector,
      NspkBasketItemFragment_GeneratedInjector, NspkBasketItemPaybackFragment_GeneratedInjector,
      NspkManualPaybackFragment_GeneratedInjector, NspkPaybackBasketFragment_GeneratedInjector,
      NspkSettingsFragment_GeneratedInjector, NspkSplitSellFragment_GeneratedInjector,
      BasketFragment_GeneratedInjector, BasketItemFragment_GeneratedInjector,
      BasketRecalculateFragment_GeneratedInjector, CommonSettingsFragment_GeneratedInjector,
      GoodsChoiceFragmentDialog_GeneratedInjector,
      InsertGoodsScreenFragmentDialog_GeneratedInjector, MessageFragment_GeneratedInjector,
      NfpSettingsFragment_GeneratedInjector, ProgramSettingsFragment_GeneratedInjector,
      SberUposFragment_GeneratedInjector, SplitSellFragment_GeneratedInjector {
    // Builder whose methods come from FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }
}
