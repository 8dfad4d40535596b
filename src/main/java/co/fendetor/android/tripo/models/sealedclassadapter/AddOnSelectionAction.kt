/*
 * Action pairing an add-on selector row with a requested quantity.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class AddOnSelectionAction {
    data class QuantityMod(val item: AddOnItemDetail.AddOnSelector, val quantity: Int) :
        AddOnSelectionAction()
}
