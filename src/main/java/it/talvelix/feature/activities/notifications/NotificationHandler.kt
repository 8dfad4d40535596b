/*
 * Defines handlers that check and act on a notification intent. Each implementation supplies its
 * two callbacks as properties, and the default dialog wires actionOnDialog to the dialog's confirm
 * button.
 */
package it.talvelix.feature.activities.notifications

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface NotificationHandler {
    fun handleNotification(activity: AppCompatActivity, intent: Intent)
    fun isValid(intent: Intent): Boolean

    val actionOnDialog: (activity: AppCompatActivity, intent: Intent) -> Unit
    val evaluateAndShowServiceDetail: (activity: AppCompatActivity, intent: Intent) -> Unit

    fun handleNotificationDialog(
        activity: AppCompatActivity,
        intent: Intent
    )

    /**
     * Builds the dialog from the intent's title and message, then calls actionOnDialog with the
     * same activity and intent from the dialog's single button callback.
     */
    fun showDetailDialog(activity: AppCompatActivity, intent: Intent) {
        intent.showDialog(activity) {
            actionOnDialog(activity, intent)
        }
    }
}
