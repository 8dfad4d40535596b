/*
 * Supplies the Hilt-provided application Context, not an activity's, to WrapContext users.
 */
package com.quaderio.android.core.utility

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WrapContextImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : WrapContext {

    override val context: Context
        get() = applicationContext

}
