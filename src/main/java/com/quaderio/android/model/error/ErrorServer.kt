/*
 * Holds an error payload that Gson fills from JSON, with each key bound to its property by
 * SerializedName. Expose only matters when Gson is built to exclude unannotated fields. Because
 * every property has an initializer, a key missing from the JSON keeps its default of null or
 * false. toString joins every field except error into one line.
 */
package com.quaderio.android.model.error

import com.quaderio.android.model.v3.SCAData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorServer : Serializable {

    @SerializedName("uri")
    @Expose
    var uri: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    /**
     * SerializedName maps the JSON key statusFromProvider onto this is-prefixed property.
     */
    @SerializedName("statusFromProvider")
    @Expose
    var isStatusFromProvider: Boolean = false

    // Filled by Gson only; not exposed through accessors
    @SerializedName("error")
    @Expose
    private var error: String? = null

    @SerializedName("errorCode")
    @Expose
    var errorCode: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Typed as Any, so Gson keeps whatever JSON shape arrives, such as a list or a map.
     */
    @SerializedName("messages")
    @Expose
    var messages: Any? = null

    @SerializedName("provider")
    @Expose
    var provider: String? = null

    @SerializedName("scaData")
    @Expose
    var scaData: SCAData? = null

    @SerializedName("goToHome")
    @Expose
    var isGoToHome: Boolean = false

    /**
     * Null values still appear inside the quotes, so a missing uri prints as uri='null'.
     */
    override fun toString(): String {
        return "ErrorServer{" +
                "uri='" + uri + '\''.toString() +
                ", status=" + status +
                ", statusFromProvider=" + isStatusFromProvider +
                ", errorCode='" + errorCode + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", messages=" + messages +
                ", provider='" + provider + '\''.toString() +
                ", scaData=" + scaData +
                ", goToHome=" + isGoToHome +
                '}'.toString()
    }
}
