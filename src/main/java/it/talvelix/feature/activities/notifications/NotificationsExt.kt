/*
 * Reads notification fields from intent extras and shows them in a one-button dialog. Title and
 * message come from the EXTRA_BUNDLE bundle. If that is missing, they come from the intent's own
 * extras, and then from an empty Bundle. With neither present, both fields read as null instead of
 * failing.
 */
package it.talvelix.feature.activities.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.talvelix.R
import it.talvelix.utility.DialogUtils

/**
 * The code is read straight from the intent's extras, not from the extra bundle used by the title
 * and message.
 */
val Intent.notificationCode: String? get() = getStringExtra("EXTRA_NOTIFICATION_CODE")
val Intent.notificationTitle: String? get() = notificationExtraData?.getString("title")
val Intent.notificationMessage: String? get() = notificationExtraData?.getString("message")

// Extra data may be in EXTRA_BUNDLE or in the main bundle.
val Intent.notificationExtraData: Bundle? get() =
    getBundleExtra("EXTRA_BUNDLE") ?: extras ?: Bundle()

/**
 * The button label comes from R.string.open, and the wrapping lambda calls confirmBlock when that
 * button's callback fires.
 */
fun Intent.showDialog(context: Context, confirmBlock: () -> Unit) {
    DialogUtils.createOneButtonDialog(
        context,
        true,
        notificationTitle,
        notificationMessage,
        context.getString(R.string.open),
        { confirmBlock() }).show()
}
