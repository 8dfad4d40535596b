/*
 * Fills the viewModelFactory field of a PostSaleChangeFragment. injectMembers pulls a
 * ViewModelProvider.Factory from the stored provider on each call and hands it to the static
 * injectViewModelFactory, which assigns it to the fragment.
 */
package co.fendetor.android.tripo.ui.common.postsale;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostSaleChangeFragment_MembersInjector implements MembersInjector<PostSaleChangeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PostSaleChangeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostSaleChangeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PostSaleChangeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostSaleChangeFragment instance) {
    // The provider is asked on every injection, so injecting two fragments makes two get calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostSaleChangeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, so viewModelFactory cannot be private in PostSaleChangeFragment; any
    // earlier value is overwritten, and a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
