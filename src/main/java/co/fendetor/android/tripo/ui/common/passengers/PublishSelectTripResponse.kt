/*
 * Posts a trip selection result to selectTripLiveData, which only this publisher sets.
 */
package co.fendetor.android.tripo.ui.common.passengers

import co.fendetor.android.tripo.usecases.SelectTripResponseData

internal fun PassengersViewModel.publishSelectTripResponse(response: SelectTripResponseData) {
    selectTripLiveData.value = response
}
