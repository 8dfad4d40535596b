/*
 * Callback for a task that was cancelled, registered through Task.addOnCanceledListener.
 */
package it.dralelia.core

interface OnCanceledListener {
    fun onCanceled()
}
