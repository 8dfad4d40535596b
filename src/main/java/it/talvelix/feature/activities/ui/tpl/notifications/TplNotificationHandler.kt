/*
 * Routes notification intents whose code is "2101" or "2102" to a Tpl screen for the intent's
 * service id. isValid gates both entry points: handleNotification navigates at once, while
 * handleNotificationDialog passes the intent to showDetailDialog instead. actionOnDialog reuses
 * the same navigation lambda.
 */
package it.talvelix.feature.activities.ui.tpl.notifications

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import it.talvelix.feature.activities.notifications.NotificationHandler
import it.talvelix.feature.activities.notifications.notificationCode
import it.talvelix.feature.activities.notifications.serviceId
import it.talvelix.feature.activities.notifications.isServiceExpired
import it.talvelix.ui.Navigator

class TplNotificationHandler : NotificationHandler {

    override val actionOnDialog:(activity: AppCompatActivity, intent: Intent) -> Unit = { activity, intent ->
        evaluateAndShowServiceDetail(activity, intent)
    }

    /**
     * Code "2101" opens the detail screen when the service has expired and the ticket screen
     * otherwise, while "2102" always opens detail. A null serviceId skips navigation, and any
     * other code does nothing.
     */
    override val evaluateAndShowServiceDetail: (activity: AppCompatActivity, intent: Intent) -> Unit = { activity, intent ->
        when (intent.notificationCode) {
            "2101" -> {
                if (intent.isServiceExpired) {
                    intent.serviceId?.let {
                        Navigator.goToTplDetailActivity(context = activity, tplId = it)
                    }
                } else {
                    intent.serviceId?.let {
                        Navigator.goToTplTicketActivity(context = activity, tplId = it)
                    }
                }
            }

            "2102" -> {
                intent.serviceId?.let {
                    Navigator.goToTplDetailActivity(context = activity, tplId = it)
                }
            }
        }
    }

    override fun handleNotification(activity: AppCompatActivity, intent: Intent) {
        if (isValid(intent)) {
            evaluateAndShowServiceDetail(activity, intent)
        }
    }

    override fun handleNotificationDialog(activity: AppCompatActivity, intent: Intent) {
        if (isValid(intent)) {
            showDetailDialog(activity, intent)
        }
    }

    override fun isValid(intent: Intent): Boolean {
        return intent.isTplNotificationIntent()
    }
}

/**
 * A null notificationCode matches neither string, so such an intent is rejected.
 */
fun Intent.isTplNotificationIntent(): Boolean =
    this.notificationCode == "2102" || this.notificationCode == "2101"
