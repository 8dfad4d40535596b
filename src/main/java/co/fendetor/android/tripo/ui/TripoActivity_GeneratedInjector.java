/*
 * Declares one method that injects dependencies into a given TripoActivity.
 */
package co.fendetor.android.tripo.ui;

public interface TripoActivity_GeneratedInjector {
  void injectTripoActivity(TripoActivity tripoActivity);
}
