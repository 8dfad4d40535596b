/*
 * Declares the method that injects dependencies into PostSaleCancellationFragment instances.
 */
package co.fendetor.android.tripo.ui.common.postsale;

public interface PostSaleCancellationFragment_GeneratedInjector {
  void injectPostSaleCancellationFragment(
      PostSaleCancellationFragment postSaleCancellationFragment);
}
