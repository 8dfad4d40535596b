package com.quaderio.android.core.utility

import android.content.Context

/**
 * The WrapContext gives access to a Context reference to components that
 * cannot reference the context directly.
 */
interface WrapContext {
    /**
     * When called, returns the Context reference
     */
    val context: Context
}
