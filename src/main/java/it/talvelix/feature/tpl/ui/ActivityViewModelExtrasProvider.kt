/*
 * Supplies ViewModel creation extras, using the given producer's result when present and otherwise
 * the hosting activity's defaults.
 */
package it.talvelix.feature.tpl.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
