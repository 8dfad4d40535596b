/*
 * Holds one shared InfoData slot, null until something assigns it.
 */
package it.talvelix.models

import it.talvelix.data.model.InfoData

object EA_InfoPage {

    @JvmStatic
    var pagaAlVolo: InfoData? = null

}
