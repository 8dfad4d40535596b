/*
 * Posts a travelers list result to travelersListEvent, which only this publisher sets.
 */
package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.usecases.PassengersResponseData

internal fun PassengersViewModel.publishTravelersList(response: PassengersResponseData) {
    travelersListEvent.value = response
}
