/*
 * Callback that receives the exception that made a task fail, registered through
 * Task.addOnFailureListener.
 */
package it.dralelia.core

interface OnFailureListener {
    fun onFailure(exception: Exception)
}
