package co.fendetor.android.tripo.models

import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.init.GotoPoints
import co.fendetor.android.tripo.models.init.ShowTripo
import co.fendetor.android.tripo.models.init.TripBookingFlowObject
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.ShopItem

/**
 * What a TRIPO start hands over before the activity opens.
 */
data class TripoStartObject(
    val flowConf: TripBookingFlowObject?,
    val user: TripoUser,
    val invoice: InvoiceProfile?,
    val providers: List<TripoProvider>,
    val shopItem: ShopItem?,
    val showTripoObj: ShowTripo?,
    val gotoPoint: GotoPoints
)
