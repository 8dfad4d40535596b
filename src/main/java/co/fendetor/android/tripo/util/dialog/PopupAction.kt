/*
 * Closed set of actions a popup can yield; because the class is sealed, a when over it can cover
 * every case without an else branch.
 */
package co.fendetor.android.tripo.util.dialog

import co.fendetor.android.tripo.models.TripOfferWithId
import com.quaderio.android.model.v3.PostSaleOperation

sealed class PopupAction {
    /**
     * tripGroupId may be null here; the first three cases share this same field set.
     */
    data class Andata(val shopItemId: String, val shopOrderType: PostSaleOperation.ShopOrderType, val tripGroupId: String?) : PopupAction()
    data class AndataERitorno(val shopItemId: String, val shopOrderType: PostSaleOperation.ShopOrderType, val tripGroupId: String?) : PopupAction()
    data class Ritorno(val shopItemId: String, val shopOrderType: PostSaleOperation.ShopOrderType, val tripGroupId: String?) : PopupAction()
    data class ModifySeats(val offer: TripOfferWithId) : PopupAction()
    data class RemoveSeats(val offer: TripOfferWithId) : PopupAction()
}
