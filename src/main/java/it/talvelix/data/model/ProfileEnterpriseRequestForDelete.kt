/*
 * Holds one ppid string, empty by default, for a delete request.
 */
package it.talvelix.data.model

data class ProfileEnterpriseRequestForDelete(
    var ppid : String = ""
)
