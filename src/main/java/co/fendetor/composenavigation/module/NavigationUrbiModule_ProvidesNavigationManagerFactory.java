/*
 * Supplies NavigationUrbiManagerImpl by calling providesNavigationManager on the
 * NavigationUrbiModule singleton. The factory holds no state, so create returns one shared
 * instance kept in a lazily loaded nested holder class.
 */
package co.fendetor.composenavigation.module;

import co.fendetor.composenavigation.NavigationUrbiManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationUrbiModule_ProvidesNavigationManagerFactory implements Factory<NavigationUrbiManagerImpl> {
  @Override
  public NavigationUrbiManagerImpl get() {
    return providesNavigationManager();
  }

  public static NavigationUrbiModule_ProvidesNavigationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationUrbiManagerImpl providesNavigationManager() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(NavigationUrbiModule.INSTANCE.providesNavigationManager());
  }

  private static final class InstanceHolder {
    private static final NavigationUrbiModule_ProvidesNavigationManagerFactory INSTANCE = new NavigationUrbiModule_ProvidesNavigationManagerFactory();
  }
}
