package co.fendetor.android.tripo

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * What the TRIPO screens ask of their host activity: moving to another screen and showing a
 * bottom sheet.
 */
interface TripoFragmentListener {
    fun goTo(fragment: Fragment, cleanStack: Boolean = false, addToBackStack: Boolean = true, tag: String = "")
    fun showBottomSheet(dialogFragment: DialogFragment)
}
