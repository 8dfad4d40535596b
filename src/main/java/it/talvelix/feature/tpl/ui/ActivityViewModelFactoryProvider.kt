/*
 * Returns the hosting activity's default ViewModel factory on each call; requireActivity throws
 * while the fragment is detached.
 */
package it.talvelix.feature.tpl.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
