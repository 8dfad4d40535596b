package com.quaderio.android.model.utility.java

import java.util.LinkedList

// the ResettableLazyManager to keep track of all the Resettables
class ResettableLazyManager {

    // list to hold all instantiated resettables
    val managedDelegates = LinkedList<Resettable>()

    // public register function to register a new Resettable
    fun register(managed: Resettable) {
        // Registering the same delegate again after a reset is expected, since each new init block
        // registers it.
        synchronized(managedDelegates) { managedDelegates.add(managed) }
    }

    // public reset function to clear all managed resettables
    fun reset() {
        synchronized(managedDelegates) {
            // Reset happens before clear, under one lock, so a register from another thread cannot
            // be lost between the two steps.
            managedDelegates.forEach { it.reset() }
            managedDelegates.clear()
        }
    }

}
