/*
 * Contract for handling a deep link host and its parameter list.
 */
package it.talvelix.utility.deeplinks

import java.util.ArrayList

interface DeepLinkManager {
    fun handle(host: String, parameters: ArrayList<String>)
}
