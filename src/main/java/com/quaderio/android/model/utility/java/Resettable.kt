package com.quaderio.android.model.utility.java

// public interface that marks the delegate as resettable
interface Resettable {
    /**
     * Must drop cached state so that the next access recomputes it.
     */
    fun reset()
}
