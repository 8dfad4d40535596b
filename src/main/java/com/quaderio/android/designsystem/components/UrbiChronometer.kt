package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * Chronometer that tells whether it is counting, so a card does not restart a running count.
 */
class UrbiChronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chronometer(context, attrs, defStyleAttr) {

    private var running = false

    fun isRunning(): Boolean = running

    override fun start() {
        super.start()
        running = true
    }

    override fun stop() {
        super.stop()
        running = false
    }
}
