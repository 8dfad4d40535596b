/*
 * Routes parking notification intents, recognised by the codes "2001" and "2002", to a parking
 * detail screen. handleNotification and handleNotificationDialog both check isValid first and do
 * nothing otherwise. The direct path and actionOnDialog both end in evaluateAndShowServiceDetail,
 * which picks the target screen from the code and expiry flag.
 */
package it.talvelix.feature.activities.ui.parking.notifications

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import it.talvelix.feature.activities.notifications.NotificationHandler
import it.talvelix.feature.activities.notifications.notificationCode
import it.talvelix.feature.activities.notifications.serviceId
import it.talvelix.feature.activities.notifications.isServiceExpired
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.ui.Navigator

class ParkingNotificationHandler(
    private val parkingSDKWrapper: ParkingSDKWrapper
) : NotificationHandler {


    override val actionOnDialog: (AppCompatActivity, Intent) -> Unit = {activity: AppCompatActivity, intent: Intent ->
        evaluateAndShowServiceDetail(activity, intent)
    }

    /**
     * An intent without a serviceId does nothing, even if it passed isValid.
     */
    override val evaluateAndShowServiceDetail: (AppCompatActivity, Intent) -> Unit =
        {activity: AppCompatActivity, intent: Intent ->
            val serviceId = intent.serviceId
            serviceId?.let { id->
                if (intent.notificationCode == "2001") {
                    if (intent.isServiceExpired) {
                        Navigator.goToParkingDetailActivity(activity, id)
                    } else {
                        parkingSDKWrapper.launchParkingSDKDetailActivity(id)
                    }
                } else if (intent.notificationCode == "2002") {
                    // Code "2002" always opens the app's detail screen, whatever the expiry flag
                    // says.
                    Navigator.goToParkingDetailActivity(activity, id)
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

    override fun isValid(intent: Intent): Boolean = intent.isParkingNotificationIntent()

}

/**
 * Any other code, or a missing one, makes isValid false, so both handle methods ignore the intent.
 */
fun Intent.isParkingNotificationIntent(): Boolean = this.notificationCode == "2002" || this.notificationCode == "2001"
