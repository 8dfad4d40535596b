package it.talvelix.feature.activities.ui.train.notifications

import android.content.Intent

import it.talvelix.feature.activities.notifications.getNotificationCode

/**
 * True only for codes 2201, 2202 and 2203; a null code gives false.
 */
fun Intent.isTrainNotificationIntent() =
    this.getNotificationCode() == "2201" ||
    this.getNotificationCode() == "2202" ||
    this.getNotificationCode() == "2203"
