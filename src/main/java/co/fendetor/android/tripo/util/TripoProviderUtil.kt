/*
 * Maps a transport provider to its configuration and to an icon; resolveConf throws
 * NullPointerException when no entry matches the id, and a null or unlisted provider gets the
 * generic train icon.
 */
package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.conf.Provider
import co.fendetor.android.tripo.models.conf.TripoProvider

fun TripoProvider.resolveConf(map: HashMap<String, Provider>): Provider{
    return map[id.id]!!
}

fun TripoProvider?.resolveProviderImage(): Int = when(this){
    TripoProvider.Unknown -> R.drawable.ic_train_generic
    TripoProvider.Itabus -> R.drawable.ic_bus_generic
    TripoProvider.Trenitalia -> R.drawable.ic_train_generic
    TripoProvider.Terravision -> R.drawable.ic_airport
    else -> R.drawable.ic_train_generic
}
