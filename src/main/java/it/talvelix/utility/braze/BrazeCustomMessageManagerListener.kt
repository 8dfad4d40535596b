/*
 * Decides when Braze shows an in-app message: immediately only while the home activity is in the
 * foreground, otherwise deferred with DISPLAY_LATER.
 */
package it.talvelix.utility.braze

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

import it.talvelix.base.Foreground
import it.talvelix.base.DraleLia

class BrazeCustomMessageManagerListener : IInAppMessageManagerListener {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        return if (isHomeInForeground()) InAppMessageOperation.DISPLAY_NOW
        else InAppMessageOperation.DISPLAY_LATER
    }

    private fun isHomeInForeground(): Boolean {
        val foreground = Foreground.getInstance(DraleLia.getInstance().applicationContext)
        // A null Foreground instance counts as not in the foreground, so the message is deferred.
        return foreground != null && foreground.isHomeActivityForeground()
    }
}
