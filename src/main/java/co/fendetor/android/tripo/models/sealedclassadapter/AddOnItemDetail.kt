/*
 * List row kinds: a headline text, a separator singleton, and a selector holding an offer, its
 * chosen quantity and a trip group id.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.model.v3.AddOnOffer

sealed class AddOnItemDetail {
    data class HeadLine(val type: String) : AddOnItemDetail()
    data class AddOnSelector(
        val offer: AddOnOffer,
        val selectedQuantity: Int,
        val tripGroupId: String
    ) : AddOnItemDetail()
    object Line : AddOnItemDetail()

}
