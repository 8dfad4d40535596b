/*
 * Supplies Dagger with TripoViewModelFactory instances. The constructor keeps a Provider of the
 * map from each ViewModel class to its ViewModel Provider, and get() pulls that map and passes it
 * to newInstance.
 */
package co.fendetor.android.tripo.models;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TripoViewModelFactory_Factory implements Factory<TripoViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public TripoViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public TripoViewModelFactory get() {
    // The map is read from creatorsProvider on every call and a new factory is constructed each
    // time, so nothing is cached here.
    return newInstance(creatorsProvider.get());
  }

  public static TripoViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new TripoViewModelFactory_Factory(creatorsProvider);
  }

  public static TripoViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new TripoViewModelFactory(creators);
  }
}
