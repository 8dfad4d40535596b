/*
 * Posts a passenger delete result to savePaxListEvent, the event that save and update also use.
 */
package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.usecases.PassengerResponseData

internal fun PassengersViewModel.publishDeletedPax(response: PassengerResponseData) {
    savePaxListEvent.value = response
}
