/*
 * Closed set of provider identifiers, each a singleton object carrying one fixed lowercase string.
 */
package co.fendetor.android.tripo.models.conf

sealed class ProviderId {
    /**
     * Being sealed, a when over ProviderId covering all five objects needs no else branch.
     */
    abstract val id: String

    object Trenitalia : ProviderId() {
        override val id: String = "trenitalia"
    }

    object Italo : ProviderId() {
        override val id: String = "italo"
    }

    object Itabus : ProviderId() {
        override val id: String = "itabus"
    }

    object Terravision : ProviderId() {
        override val id: String = "terravision"
    }

    object Unknown : ProviderId() {
        override val id: String = "unknown"
    }
}
