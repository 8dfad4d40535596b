/*
 * Supplies ShopItemProvider objects to Dagger through a stateless factory, where every path
 * funnels into the static method, which calls TripoModule.INSTANCE.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.ShopItemProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideShopItemProvider$tripo_thirdFactory implements Factory<ShopItemProvider> {
  @Override
  public ShopItemProvider get() {
    return provideShopItemProvider$tripo_third();
  }

  /**
   * Returns the same factory on each call, which works because the factory has no fields, and the
   * object is created on first use of InstanceHolder.
   */
  public static TripoModule_ProvideShopItemProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopItemProvider provideShopItemProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideShopItemProvider$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideShopItemProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideShopItemProvider$tripo_thirdFactory();
  }
}
