/*
 * Holds a ShowTripo object and returns that same instance when asked.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.init.ShowTripo

class ShowTripProvider(private val showTripo: ShowTripo){
    fun getShowTripObj(): ShowTripo {
        return showTripo
    }
}
