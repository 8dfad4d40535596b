/*
 * Holds penalty details that Gson fills from the JSON keys named in each SerializedName. The
 * private setters let outside code only read these fields. The nested PenaltyDialog carries the
 * title, body and button labels of a cancel/confirm dialog.
 */
package it.talvelix.data.model

import com.google.gson.annotations.SerializedName

class Penalty {
    @SerializedName("has_penalty")
    var hasPenalty = false
        private set

    @SerializedName("reason")
    var reason: String? = null
        private set

    @SerializedName("terms_conditions_text")
    var termsAndConditionsText: String? = null
        private set

    @SerializedName("terms_conditions_url")
    var termsAndConditionsUrl: String? = null
        private set

    @SerializedName("penalty_amount")
    var amount = 0
        private set

    @SerializedName("state_title")
    var stateTitle: String? = null
        private set

    @SerializedName("state_subtitles")
    var stateSubtitle: String? = null
        private set

    /**
     * Unlike the other fields, dialog has a public setter, so code outside Gson can replace or
     * clear it.
     */
    @SerializedName("dialog")
    var dialog: PenaltyDialog? = null

    class PenaltyDialog {
        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("body")
        var body: String? = null
            private set

        @SerializedName("cancel_label")
        var cancelLabel: String? = null
            private set

        @SerializedName("confirm_label")
        var confirmLabel: String? = null
            private set
    }
}
