/*
 * Turns train notification intents into navigation to a service's detail screen.
 * handleNotification and handleNotificationDialog both check isValid first, which accepts only
 * codes 2201, 2202 and 2203. The first opens the detail directly through
 * evaluateAndShowServiceDetail, the second hands off to showDetailDialog, and actionOnDialog
 * reuses the same detail lambda.
 */
package it.talvelix.feature.activities.ui.train.notifications

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import co.fendetor.android.tripo.models.conf.TripoProvider

import it.talvelix.activities_home.SupportHomeActivity
import it.talvelix.feature.activities.notifications.NotificationHandler
import it.talvelix.feature.activities.notifications.notificationCode
import it.talvelix.feature.activities.notifications.serviceId
import it.talvelix.feature.activities.notifications.isServiceExpired
import it.talvelix.feature.tripo.TripoSDKWrapper
import it.talvelix.ui.Navigator

class TrainNotificationHandler(
    private val tripoSDKWrapper: TripoSDKWrapper
) : NotificationHandler {
    /**
     * The lambda reads evaluateAndShowServiceDetail only when it is invoked, so it sees the
     * initialised property even though that property is declared below it.
     */
    override val actionOnDialog: (AppCompatActivity, Intent) -> Unit = { activity, intent ->
        evaluateAndShowServiceDetail(activity, intent)
    }

    override fun handleNotification(activity: AppCompatActivity, intent: Intent) {
        if (isValid(intent)) {
            evaluateAndShowServiceDetail(activity, intent)
        }
    }

    override val evaluateAndShowServiceDetail: (AppCompatActivity, Intent) -> Unit = { activity, intent ->
        intent.serviceId?.let { serviceId ->
            val notificationCode = intent.notificationCode
            // A missing serviceId or notificationCode, or any code other than the three handled
            // below, leads to no navigation at all.
            if (notificationCode != null) {
                when(notificationCode) {
                    "2201" -> {
                        // For 2201, an expired service opens the app's own train detail. Otherwise
                        // the Tripo SDK detail opens, which needs a numeric serviceId (toInt
                        // throws otherwise) and an activity that is a SupportHomeActivity (the
                        // cast throws otherwise).
                        if (intent.isServiceExpired) {
                            Navigator.goToTrainDetailActivity(context = activity, requestId = serviceId)
                        } else {
                            tripoSDKWrapper.launchTripoSDKDetailActivity(
                                tripoItemId = serviceId.toInt(),
                                provider = TripoProvider.Trenitalia,
                                activity = activity,
                                tripoViewModel = (activity as SupportHomeActivity).tripoViewModel
                            )
                        }
                    }
                    "2202",
                    "2203" -> {
                        Navigator.goToTrainDetailActivity(context = activity, requestId = serviceId)
                    }
                    else -> {}
                }
            }

        }
    }


    override fun handleNotificationDialog(activity: AppCompatActivity, intent: Intent) {
        if (isValid(intent)) {
            showDetailDialog(activity, intent)
        }
    }

    override fun isValid(intent: Intent): Boolean {
        return intent.isTrainNotificationIntent()
    }
}
