package it.talvelix.ui.view.base

import androidx.fragment.app.Fragment

/**
 * The app's fragments: a tag for logs, and a say on back presses before the activity's own
 * handling (see BaseActivity.onBackPressed).
 */
open class BaseFragment : Fragment() {
    open var TAG: String = "BaseFragment"

    /** Returns true when this fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
