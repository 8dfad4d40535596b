/*
 * Fills the activity's shopNetwork field from a Provider. The constructor or create stores the
 * provider. Each injectMembers call then asks the provider for a ShopNetwork and passes it to the
 * static injectShopNetwork, which assigns the field directly. That direct assignment only compiles
 * while the field stays visible to this package.
 */
package com.quaderio.android.ticketlib;

import com.quaderio.android.core.network.ShopNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrbiRheinbahnActivity_MembersInjector implements MembersInjector<UrbiRheinbahnActivity> {
  private final Provider<ShopNetwork> shopNetworkProvider;

  public UrbiRheinbahnActivity_MembersInjector(Provider<ShopNetwork> shopNetworkProvider) {
    this.shopNetworkProvider = shopNetworkProvider;
  }

  public static MembersInjector<UrbiRheinbahnActivity> create(
      Provider<ShopNetwork> shopNetworkProvider) {
    return new UrbiRheinbahnActivity_MembersInjector(shopNetworkProvider);
  }

  @Override
  public void injectMembers(UrbiRheinbahnActivity instance) {
    // A new get call is made per injection, so whether two activities share one ShopNetwork
    // depends on the provider's binding scope.
    injectShopNetwork(instance, shopNetworkProvider.get());
  }

  @InjectedFieldSignature("com.quaderio.android.ticketlib.UrbiRheinbahnActivity.shopNetwork")
  public static void injectShopNetwork(UrbiRheinbahnActivity instance, ShopNetwork shopNetwork) {
    instance.shopNetwork = shopNetwork;
  }
}
