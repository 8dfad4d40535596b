/*
 * Extends TripoComponent without adding any members of its own.
 */
package co.fendetor.android.tripo.dagger;

public interface HiltWrapper_TripoComponent extends TripoComponent {}
