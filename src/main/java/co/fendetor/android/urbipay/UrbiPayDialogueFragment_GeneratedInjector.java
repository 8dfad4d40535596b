/*
 * Declares the hook through which the dependency graph injects UrbiPayDialogueFragment.
 */
package co.fendetor.android.urbipay;

public interface UrbiPayDialogueFragment_GeneratedInjector {
  void injectUrbiPayDialogueFragment(UrbiPayDialogueFragment urbiPayDialogueFragment);
}
