/*
 * Callbacks for passing activity results, showing the standard layout with an optional error, and
 * signalling that polling is done.
 */
package co.fendetor.android.tripo

import android.content.Intent

@Deprecated("Al method in this listener have to be removed in order to use directly urbiPay to pay")
interface UrbiFragmentListner {
    fun onActivityResultFragment(requestCode: Int, resultCode: Int, data: Intent?)
    fun showStandardLayout(error: String? = null)
    fun donePolling()
}
