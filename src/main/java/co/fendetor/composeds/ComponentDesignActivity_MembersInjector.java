/*
 * Puts a NavigationUrbiManagerImpl into the navigationUrbiManagerImpl field of an already
 * constructed ComponentDesignActivity. create wraps the provider. injectMembers reads one value
 * from it and hands it to the static setter, which can also be called directly with a ready
 * instance.
 */
package co.fendetor.composeds;

import co.fendetor.composenavigation.NavigationUrbiManagerImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentDesignActivity_MembersInjector implements MembersInjector<ComponentDesignActivity> {
  private final Provider<NavigationUrbiManagerImpl> navigationUrbiManagerImplProvider;

  public ComponentDesignActivity_MembersInjector(
      Provider<NavigationUrbiManagerImpl> navigationUrbiManagerImplProvider) {
    this.navigationUrbiManagerImplProvider = navigationUrbiManagerImplProvider;
  }

  public static MembersInjector<ComponentDesignActivity> create(
      Provider<NavigationUrbiManagerImpl> navigationUrbiManagerImplProvider) {
    return new ComponentDesignActivity_MembersInjector(navigationUrbiManagerImplProvider);
  }

  @Override
  public void injectMembers(ComponentDesignActivity instance) {
    injectNavigationUrbiManagerImpl(instance, navigationUrbiManagerImplProvider.get());
  }

  public static void injectNavigationUrbiManagerImpl(ComponentDesignActivity instance,
      NavigationUrbiManagerImpl navigationUrbiManagerImpl) {
    // Plain field assignment from the same package, so the field cannot be private, and any
    // earlier value is overwritten.
    instance.navigationUrbiManagerImpl = navigationUrbiManagerImpl;
  }
}
