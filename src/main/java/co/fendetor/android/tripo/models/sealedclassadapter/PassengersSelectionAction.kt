/*
 * Defines the closed set of passenger-selection events, each case carrying only the data it needs.
 * The cases with no payload are singletons, so a `when` over this class can be exhaustive.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripoPassenger

sealed class PassengersSelectionAction {
    object NewPax : PassengersSelectionAction()
    data class DeletePaxSelection(val paxInfo: TripoPassenger) : PassengersSelectionAction()
    data class PaxSelection(val paxInfo: TripoPassenger) : PassengersSelectionAction()
    data class PaxCheckedAction(val paxInfo: TripoPassenger, val checked: Boolean) : PassengersSelectionAction()
    data class EditPaxSelection(val paxInfo: TripoPassenger) : PassengersSelectionAction()
    /**
     * Targets a passenger type rather than one passenger, so this case holds no TripoPassenger
     * record.
     */
    data class StepperSelection(val type: TripoPassenger.PassengerType, val quantity: StepperAction) : PassengersSelectionAction()

    /**
     * The link cases hold plain strings, and only DownloadAction also carries a title.
     */
    data class DownloadAction(val link: String, val title: String) : PassengersSelectionAction()
    data class TAndCAction(val link: String) : PassengersSelectionAction()
    data class CovidAction(val link: String) : PassengersSelectionAction()

    object DiscountCodeAction : PassengersSelectionAction()

    /**
     * Carries the new on/off state, while ModifyInvoiceDataAction below holds no data.
     */
    data class InvoiceDataAction(val activated: Boolean) : PassengersSelectionAction()
    object ModifyInvoiceDataAction : PassengersSelectionAction()

}
