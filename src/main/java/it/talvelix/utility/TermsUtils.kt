/*
 * Reports whether the current EAUser accepted the terms for a service type; a missing entry or an
 * accepted value of null or false gives false.
 */
package it.talvelix.utility

import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.models.EAUser

class TermsUtils {

    companion object {

        @JvmStatic
        fun isTermsAndConditionsAccepted(serviceType:ServiceType):Boolean {
            val termsEntry = EAUser.getInstance().getTermsByServiceType(serviceType)
            return termsEntry != null && (termsEntry.accepted == true)
        }
    }
}
