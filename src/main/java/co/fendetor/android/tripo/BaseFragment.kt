/*
 * Base fragment that repeats the app's init check whenever view state is restored, and forwards
 * toolbar title and back-arrow requests to an optional listener. By default it declines back-press
 * handling.
 */
package co.fendetor.android.tripo

import android.os.Bundle
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.ui.ToolbarListener
import com.quaderio.android.model.utility.java.Helper

open class BaseFragment : androidx.fragment.app.Fragment(), OnBackPressedListener {

    private var toolbarListener: ToolbarListener? = null


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        Helper.traceD("TRIPO", "INIT CHECK : $this - onViewStateRestored : ------------------------- ", true)

        // This runs after every restore of view state, not only on the first creation.
        TripoStart.initCheckIsOk(activity)
    }

    fun setFragmentToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    fun setToolbarTitle(title: String) {
        // The call is silently dropped until setFragmentToolbarListener has supplied a listener.
        toolbarListener?.setTitle(title)
    }

    fun showBack(show: Boolean) {
        toolbarListener?.showBack(show)
    }

    override fun backPressedManaged(): Boolean {
        // Returning false means the fragment does not take over back presses.
        return false
    }

    override fun runOnbackPressed() {
    }
}
