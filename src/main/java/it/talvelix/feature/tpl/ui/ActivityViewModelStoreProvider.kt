/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept in it are scoped to the
 * activity rather than the fragment.
 */
package it.talvelix.feature.tpl.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
