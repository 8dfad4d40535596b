/*
 * Lazily gets ViewModels for activities or fragments through a one-off factory wrapping the
 * caller's lambda; the lookup happens on first read.
 */
package co.fendetor.android.tripo.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM: ViewModel> FragmentActivity.viewModelProvider(mode: LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION, noinline provider: () -> VM): Lazy<VM> = lazy(mode){
    ViewModelProvider(this, object: ViewModelProvider.Factory {
        // Ignores aClass and casts the lambda's result; it runs only when the owner's store holds
        // no instance under VM's class.
        override fun <T : ViewModel> create(aClass: Class<T>): T  = provider() as T
    }).get(VM::class.java)
}

inline fun <reified VM: ViewModel> Fragment.viewModelProvider(mode: LazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION, noinline provider: () -> VM): Lazy<VM> = lazy(mode){
    ViewModelProvider(this, object: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T  = provider() as T
    }).get(VM::class.java)
}
