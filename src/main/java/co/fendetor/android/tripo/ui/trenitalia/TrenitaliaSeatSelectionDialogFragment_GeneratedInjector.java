/*
 * Entry point through which Dagger fills the seat-selection dialog fragment's injected members.
 */
package co.fendetor.android.tripo.ui.trenitalia;

public interface TrenitaliaSeatSelectionDialogFragment_GeneratedInjector {
  void injectTrenitaliaSeatSelectionDialogFragment(TrenitaliaSeatSelectionDialogFragment trenitaliaSeatSelectionDialogFragment);
}
