/*
 * Declares the hook through which the dependency graph injects UrbiPaySupportActivity.
 */
package co.fendetor.android.urbipay;

public interface UrbiPaySupportActivity_GeneratedInjector {
  void injectUrbiPaySupportActivity(UrbiPaySupportActivity urbiPaySupportActivity);
}
