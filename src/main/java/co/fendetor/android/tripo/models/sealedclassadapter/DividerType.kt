/*
 * Closed set of two singleton divider kinds, matched without an else branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class DividerType {
    object Ukko : DividerType()
    object Ughina : DividerType()
}
