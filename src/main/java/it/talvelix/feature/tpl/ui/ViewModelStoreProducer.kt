/*
 * Supplies the activity's view-model store as a function value, read on each call.
 */
package it.talvelix.feature.tpl.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
