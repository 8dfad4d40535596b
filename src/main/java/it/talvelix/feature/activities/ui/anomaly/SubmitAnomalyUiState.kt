/*
 * Holds the form state for reporting an anomaly on an activity, together with the network result
 * of that submission.
 */
package it.talvelix.feature.activities.ui.anomaly

import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.network.NetworkResult
import com.quaderio.android.model.utility.java.extensions.isValidEmail

data class SubmitAnomalyUiState(
    val id: String,
    val type: String,
    val description: String,
    val emailAddress: String,
    val anomalyResponse: NetworkResult<ActivityApiModel>?
) {
    /**
     * Every text field starts empty and there is no response yet. Because the description is
     * blank, areFieldsValid starts false.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        null
    )

    /**
     * Requires a valid email and a description with at least one non-whitespace character, so a
     * description of "   " fails.
     */
    val areFieldsValid get() = emailAddress.isValidEmail() && !description.isBlank()
}
