/*
 * Gson-mapped top-level result of a planner search. It carries the plan, an id for the search, a
 * status and three string lists for what is still searching and for messages.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

data class URBIPlannerPlanResponse(
        @SerializedName("plan") val plan: URBIPlannerPlan,
        @SerializedName("searchId") val searchId: String,
        /** Status of the search (incl. polling) */
        @SerializedName("status") val status: Status,
        @SerializedName("searching") val searching: List<String>,
        @SerializedName("messageStrings") val messageStrings: List<String>,
        @SerializedName("messageEnums") val messageEnums: List<String>
) {
    /**
     * Each constant's SerializedName and value repeat its own name, so the JSON string, value and
     * name all match.
     */
    enum class Status(val value: String) {
        @SerializedName("searching") searching("searching"),
        @SerializedName("done") done("done"),
        @SerializedName("error") error("error")
    }
}
