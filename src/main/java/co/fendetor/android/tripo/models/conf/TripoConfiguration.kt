/*
 * Holds multiprovider and provider entries, each map keyed by string.
 */
package co.fendetor.android.tripo.models.conf

import java.util.HashMap

data class TripoConfiguration(val multiprovider: HashMap<String, Multiprovider>,
                              val providers: HashMap<String, Provider>)
