/*
 * Shared nullable holders for info-page data, extras and the contact-center phone.
 */
package it.talvelix.models

import it.talvelix.data.model.Extras
import it.talvelix.data.model.InfoData

object EAInfoPage {

    @JvmStatic
    var pagaAlVolo: InfoData? = null
    @JvmStatic
    var extras: Extras? = null
    @JvmStatic
    var contactCenterPhone: String? = null

}
