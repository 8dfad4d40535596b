package com.quaderio.android.core.utility

import com.quaderio.android.core.config.City
import java.util.Locale

/**
 * This file contains some extension methods for the class City
 */

/**
 * Returns true when this city can show information of full integration
 * vehicle from at least one of the integration providers given as parameter
 *
 * @property fullIntegrationProviders the providers to check if this city has
 * one of them
 */
fun City.hasFullIntegrationProviders(fullIntegrationProviders: List<String>): Boolean {
    if (!hasServices()) {
        return false
    }
    for (provider in fullIntegrationProviders) {
        if (hasService(provider)) {
            return true
        }
    }
    return false
}

/**
 * Where this city has some full integration providers, return
 * them as a List
 *
 * @property fullIntegrationProviders the providers to check
 * @return the providers list
 */
fun City.getFullIntegrationProviders(fullIntegrationProviders: List<String>): List<String> {
    val result: MutableList<String> = ArrayList()
    for (provider in fullIntegrationProviders) {
        if (hasService(provider)) {
            result.add(provider)
        }
    }
    return result
}

val City.isInItaly: Boolean
    get() = countryCode.equals("IT", ignoreCase = true)
// --------------------------------------------------
// More detailed city info
// --------------------------------------------------

/**
 * Non-null variant of [City.name]
 *
 * @return city name if available, otherwise generate the name from the id
 */
val City.displayName
    get() = name.takeIf { it.isNotBlank() } ?: id.let { id ->
        if (id.isNotEmpty()) id[0].run { if (isLowerCase()) titlecase(Locale.ROOT) else toString() } + id.substring(1) else id
    }
