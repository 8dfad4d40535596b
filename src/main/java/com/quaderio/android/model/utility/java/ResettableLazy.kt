package com.quaderio.android.model.utility.java

import kotlin.jvm.Volatile
import kotlin.reflect.KProperty

// A custom delegate with reset ability
class ResettableLazy<PROPTYPE>(
        val manager: ResettableLazyManager,
        val init: () -> PROPTYPE) : Resettable {

    // the internal delegate of type Lazy<T>
    @Volatile var lazyHolder = makeInitBlock()

    // all requests will be forwarded to the original lazy delegate
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = lazyHolder.getValue(thisRef, property)

    // reset the state of the lazy
    override fun reset() {
        // The new holder is not registered until its first access runs the init block.
        lazyHolder = makeInitBlock()
    }

    // creates a new initialisation block that will register the instance
    // to the given manager upon instantiation in order to call `reset()`
    // as soon as the manager's `reset()` is called
    fun makeInitBlock(): Lazy<PROPTYPE> = lazy {
        // Registers once per initialisation, so an instance never read is never in the list.
        manager.register(this)
        init()
    }
}

/**
 * A lazy value registered to [manager], computed again on first access after the manager resets.
 */
fun <PROPTYPE> resettableLazy(manager: ResettableLazyManager, init: () -> PROPTYPE): ResettableLazy<PROPTYPE> =
        ResettableLazy(manager, init)

fun resettableManager(): ResettableLazyManager = ResettableLazyManager()
