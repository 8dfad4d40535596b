/*
 * Maps a remote extra field to a typed, serializable field using its type tag. Only the "string"
 * tag is handled, so any other or null type yields null.
 */
package it.talvelix.data.model

import java.io.Serializable

sealed class LoyaltyExtraField(open val title: String, open val id: String) : Serializable {
    companion object {
        @JvmStatic
        fun from(remote: RemoteLoyaltyExtraField?): LoyaltyExtraField? {
            remote ?: return null
            when (remote.type) {
                "string" -> return LoyaltyExtraFieldString.from(remote)
            }
            return null
        }
    }

    class LoyaltyExtraFieldString(
        title: String, id: String, val default: String, val placeholder: String
    ) : LoyaltyExtraField(title, id) {
        companion object {
            @JvmStatic
            fun from(remote: RemoteLoyaltyExtraField): LoyaltyExtraFieldString? {
                remote.title ?: return null
                remote.id ?: return null
                remote.placeholder ?: return null

                // A missing default becomes empty text, while title, id and placeholder are
                // required and reject the field when absent.
                val default = remote.default ?: ""

                return LoyaltyExtraFieldString(remote.title, remote.id, default, remote.placeholder)
            }
        }
    }
}
