/*
 * Creates ViewModels by finding the requested class's provider in an injected class-to-provider
 * map.
 */
package it.dralelia.paymentskit.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    @JvmSuppressWildcards
    private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact key, then the first registered subtype of modelClass, so requesting a
        // base class yields a subclass instance.
        val creator = creators[modelClass]
            ?: creators.entries.find { (key, _) ->
                modelClass.isAssignableFrom(key)
            }?.value ?: throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        // Provider failures are rethrown wrapped in RuntimeException.
        try {
            return creator.get() as T
        } catch (exception: Exception) {
            throw RuntimeException(exception)
        }
    }
}
