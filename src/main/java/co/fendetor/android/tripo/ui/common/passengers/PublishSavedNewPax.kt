/*
 * Posts a newly saved passenger result to savePaxListEvent, shared with update and delete.
 */
package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.usecases.PassengerResponseData

internal fun PassengersViewModel.publishSavedNewPax(response: PassengerResponseData) {
    savePaxListEvent.value = response
}
