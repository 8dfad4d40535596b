/*
 * Supplies Dagger with TripoNetworkProvider objects, each built around one TripoNetwork obtained
 * from the stored provider.
 */
package co.fendetor.android.tripo.network;

import com.quaderio.android.core.network.TripoNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripoNetworkProvider_Factory implements Factory<TripoNetworkProvider> {
  private final Provider<TripoNetwork> tripoNetworkProvider;

  public TripoNetworkProvider_Factory(Provider<TripoNetwork> tripoNetworkProvider) {
    this.tripoNetworkProvider = tripoNetworkProvider;
  }

  @Override
  public TripoNetworkProvider get() {
    // Each call asks tripoNetworkProvider for a TripoNetwork and returns a fresh
    // TripoNetworkProvider. The static newInstance does the construction, so a caller that already
    // holds a TripoNetwork can skip the Provider.
    return newInstance(tripoNetworkProvider.get());
  }

  public static TripoNetworkProvider_Factory create(
      Provider<TripoNetwork> tripoNetworkProvider) {
    return new TripoNetworkProvider_Factory(tripoNetworkProvider);
  }

  public static TripoNetworkProvider newInstance(TripoNetwork tripoNetwork1) {
    return new TripoNetworkProvider(tripoNetwork1);
  }
}
