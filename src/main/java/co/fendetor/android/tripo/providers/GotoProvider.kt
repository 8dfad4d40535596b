/*
 * Holds a GotoPoints value and returns that same instance as the entrance point.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.init.GotoPoints

class GotoProvider(private val gotoPoint: GotoPoints) {

    fun getPointOfEntrance(): GotoPoints {
        return gotoPoint
    }
}
