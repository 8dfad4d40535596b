/*
 * Mirrors whatever LiveData the source lambda produces, and refresh swaps in a freshly built one
 * so only the newest source feeds value.
 */
package com.quaderio.android.core.network.utility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : MediatorLiveData<T>() {
    private var liveData: LiveData<T> = source()
    private val observer: (T) -> Unit = { data -> value = data }

    init {
        this.addSource(liveData, observer)
    }

    fun refresh() {
        // Detaching first keeps the old source from writing values.
        this.removeSource(liveData)
        liveData = source()
        this.addSource(liveData, observer)
    }
}
