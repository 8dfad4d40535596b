/*
 * Defines the fixed set of item kinds for a passenger selection list; some carry no data, while
 * others hold a passenger, its conf, quantities, links or display settings.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.Passengerconf
import co.fendetor.android.tripo.models.conf.TripoProvider

/**
 * Because the class is sealed, a when over its subtypes can cover every case without an else
 * branch.
 */
sealed class PassengersSelection {

    /**
     * Each object here is a single shared instance with no fields.
     */
    object EmptyPAx : PassengersSelection()

    object NewPax : PassengersSelection()

    object Line : PassengersSelection()

    data class SwitchSelector(val isActivated: Boolean): PassengersSelection()

    data class InsertDataInvoiceItem(val type: InsertDataType) : PassengersSelection()

    data class StepperSelection(
        val type: TripoPassenger.PassengerType,
        val conf: Passengerconf,
        val quantity: Int,
        val totalQuantity: Int
    ) : PassengersSelection()

    data class PaxHeadLine(val type: PaxHeadLineType) : PassengersSelection()

    data class PaxSelector(
        val paxInfo: TripoPassenger,
        val isLast: Boolean,
        val isSelection: Boolean,
        val conf: Passengerconf?,
        val haveEdit: Boolean,
        val showLoyaltyCard: Boolean
    ) : PassengersSelection()

    data class LinkItem(val type: LinkType, val link: String, val provider: TripoProvider?) : PassengersSelection()

    /**
     * Either string in the pair may be null.
     */
    data class DiscountCode(val appliedDiscountCodes: Pair<String?, String?>) : PassengersSelection()

    /**
     * backgroundColor is null unless a caller passes one.
     */
    data class Message(val message: String, val style: Int, val backgroundColor: Int? = null): PassengersSelection()
    object HeadLine : PassengersSelection()

    data class Divider(val type: DividerType): PassengersSelection()

    /**
     * checked starts as true and is mutable; because it is a constructor property, changing it
     * changes equals and hashCode.
     */
    data class PaxSelectionCheckbox(val paxInfo: TripoPassenger, var checked: Boolean = true): PassengersSelection()
}
