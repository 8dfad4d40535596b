/*
 * Injects a CompositeDisposable into a ChooseStationDialogFragment: injectMembers resolves one
 * from the stored provider and writes it straight to the fragment's compositeDisposable field.
 */
package co.fendetor.android.tripo.ui.common;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChooseStationDialogFragment_MembersInjector implements MembersInjector<ChooseStationDialogFragment> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChooseStationDialogFragment_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<ChooseStationDialogFragment> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChooseStationDialogFragment_MembersInjector(compositeDisposableProvider);
  }

  @Override
  public void injectMembers(ChooseStationDialogFragment instance) {
    // The fragment must already exist, because the field is set after construction; it stays unset
    // until this runs.
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  @Named("TripoCompositeDisposable")
  public static void injectCompositeDisposable(ChooseStationDialogFragment instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
