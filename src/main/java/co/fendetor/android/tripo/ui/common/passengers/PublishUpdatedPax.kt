/*
 * Posts an updated passenger result to savePaxListEvent, shared with save and delete.
 */
package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.usecases.PassengerResponseData

internal fun PassengersViewModel.publishUpdatedPax(response: PassengerResponseData) {
    savePaxListEvent.value = response
}
