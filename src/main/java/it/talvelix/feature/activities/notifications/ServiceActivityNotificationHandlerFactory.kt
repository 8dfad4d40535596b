/*
 * Maps a notification code to the handler for its service: parking, TPL or train. Only the parking
 * and train handlers take an SDK wrapper. The TPL handler takes none, so for TPL codes both
 * wrappers go unused.
 */
package it.talvelix.feature.activities.notifications

import it.talvelix.feature.activities.ui.parking.notifications.ParkingNotificationHandler
import it.talvelix.feature.activities.ui.tpl.notifications.TplNotificationHandler
import it.talvelix.feature.activities.ui.train.notifications.TrainNotificationHandler
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.tripo.TripoSDKWrapper

object ServiceActivityNotificationHandlerFactory {

    /**
     * Only the seven listed codes match: 20xx codes go to parking, 21xx to TPL and 22xx to train.
     * For example, "2202" yields a TrainNotificationHandler built with tripoSDKWrapper, while
     * "2003" yields null. serviceActivityCodes lists the same seven codes, so the two must change
     * together.
     */
    fun getHandler(
        notificationCode: String,
        parkingSDKWrapper: ParkingSDKWrapper,
        tripoSDKWrapper: TripoSDKWrapper
    ): NotificationHandler? {
        // A new handler is created on every call. An unknown code returns null.
        return when (notificationCode) {
            "2001",
            "2002" -> ParkingNotificationHandler(parkingSDKWrapper)

            "2101",
            "2102" -> TplNotificationHandler()

            "2201",
            "2202",
            "2203" -> TrainNotificationHandler(tripoSDKWrapper)

            else -> null
        }
    }
}
