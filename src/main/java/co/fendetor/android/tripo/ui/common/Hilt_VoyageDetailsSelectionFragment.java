/*
 * Connects VoyageDetailsSelectionFragment to Hilt. On attach a wrapper of the host context is
 * created, the fragment component manager is built on first demand and the subclass is injected
 * once. getContext and onGetLayoutInflater return contexts carrying that component. The view-model
 * factory goes through Hilt's fragment factory, so the subclass's activityViewModels delegate can
 * obtain injected view models.
 */
package co.fendetor.android.tripo.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_VoyageDetailsSelectionFragment extends co.fendetor.android.tripo.BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or the first getContext with a host, then kept unchanged.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the lock-free read in componentManager never observes a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used only around the lazy creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Raised before injection, so that a second onAttach, whichever overload it comes from, skips
   * the injector.
   */
  private boolean injected = false;

  Hilt_VoyageDetailsSelectionFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again to another activity would still hold the old wrapper, so the check
    // fails there. It passes while the wrapper is null on first attach.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Note: The LayoutInflater provided by this componentContext may be different from super Fragment's because we getting it from base context instead of cloning from the super Fragment's LayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever the fragment has no host, instead of wrapping a missing context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps every inflater it is given, so layouts inflated here resolve against this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the outer check avoids the lock after the first build, and the
    // inner one stops a thread that lost the race from building again.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Hands this, cast to the subclass, to the component's injector; only the first call does
    // anything.
    if (!injected) {
      injected = true;
      ((VoyageDetailsSelectionFragment_GeneratedInjector) this.generatedComponent()).injectVoyageDetailsSelectionFragment(UnsafeCasts.<VoyageDetailsSelectionFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built on super's factory, which it takes as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
