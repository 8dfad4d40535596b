package it.talvelix.feature.activities.notifications

import android.content.Intent
import it.talvelix.utility.DateUtils
import java.util.Calendar

/**
 * The parking, TPL and train codes that ServiceActivityNotificationHandlerFactory serves.
 */
val serviceActivityCodes = setOf(
    "2001",
    "2002",
    "2101",
    "2102",
    "2201",
    "2202",
    "2203"
)

val Intent.serviceId: String? get() = notificationExtraData?.getString("serviceId")
val Intent.serviceExpireAt: String? get() = notificationExtraData?.getString("expireAt")
/**
 * This is true when expireAt is before now, is the literal "null", or fails to parse. It is false
 * when the extra is absent or the date is not before now.
 */
val Intent.isServiceExpired: Boolean
    get() = serviceExpireAt?.let {
        if (it != "null")
            try {
                DateUtils.parseStringDateTime(it).time.before(Calendar.getInstance().time)
            } catch (ex: Exception) {
                true
            }
        else true
    } ?: false
val Intent.serviceType: String? get() = notificationExtraData?.getString("serviceType")

fun isServiceActivityNotificationCode(code: String) = code in serviceActivityCodes
