/*
 * Creates view binding objects from a table that maps a class to a constructor taking a root view
 * and a ViewModel.
 */
package co.fendetor.android.urbipay

import android.view.ViewGroup
import androidx.lifecycle.ViewModel

class ViewBindingFactory(
    private val instantiatorMap: Map<Class<*>, (ViewGroup, ViewModel) -> Any>
) {
    /**
     * A key missing from the table makes checkNotNull throw IllegalStateException.
     */
    fun <T> create(
        key: Class<*>,
        rootView: ViewGroup,
        viewModel: ViewModel
    ): T =
        checkNotNull(instantiatorMap[key]) { "" }
            .invoke(rootView, viewModel) as T
}
