/*
 * An intent counts as a train notification only when its notificationCode is 2201, 2202 or 2203;
 * null or any other code gives false.
 */
package it.talvelix.feature.activities.ui.train.notifications

import android.content.Intent

import it.talvelix.feature.activities.notifications.notificationCode

fun Intent.isTrainNotificationIntent() =
    this.notificationCode == "2201" ||
    this.notificationCode == "2202" ||
    this.notificationCode == "2203"
