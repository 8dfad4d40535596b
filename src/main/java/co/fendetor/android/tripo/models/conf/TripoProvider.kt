/*
 * Maps a string identifier to one of a closed set of provider singletons, each carrying its
 * matching ProviderId. resolveById compares the input with each known ProviderId's id in turn and
 * returns Unknown for any string that matches none of them.
 */
package co.fendetor.android.tripo.models.conf

import co.fendetor.android.tripo.util.getExhaustive

import kotlin.jvm.JvmStatic

sealed class TripoProvider {
    abstract val id: ProviderId

    object Trenitalia : TripoProvider() {
        override val id: ProviderId = ProviderId.Trenitalia
    }

    object Terravision : TripoProvider() {
        override val id: ProviderId = ProviderId.Terravision
    }

    object Itabus : TripoProvider() {
        override val id: ProviderId = ProviderId.Itabus
    }

    object Italo : TripoProvider() {
        override val id: ProviderId = ProviderId.Italo
    }

    object Unknown : TripoProvider() {
        override val id: ProviderId = ProviderId.Unknown
    }


    companion object {

        /**
         * Marked static so Java callers can call it without going through the Companion reference.
         */
        @JvmStatic
        fun resolveById(id: String): TripoProvider {
            return when {
                ProviderId.Trenitalia.id == id -> TripoProvider.Trenitalia
                ProviderId.Terravision.id == id -> TripoProvider.Terravision
                ProviderId.Itabus.id == id -> TripoProvider.Itabus
                ProviderId.Italo.id == id -> TripoProvider.Italo
                else -> TripoProvider.Unknown
            }.getExhaustive()
        }

    }


}
