package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.model.v3.TripOffer

/**
 * This class represents a selectable service item.
 */
data class Service(
    val id: String,
    val price: Int,
    val name: String?,
    val status: TripOffer.Status,
    val groupId: String,
    val isSelectable: Boolean,
    val isSellable: Boolean
)
