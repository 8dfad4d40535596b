/*
 * Adapts a Play services Task to the platform-neutral Task. Each add method registers a lambda on
 * the wrapped task that forwards the event to the given listener, then returns this wrapper so
 * calls chain. When the listeners run is left to the wrapped task.
 */
package it.dralelia.googlecore

import it.dralelia.core.OnCanceledListener
import it.dralelia.core.OnFailureListener
import it.dralelia.core.OnSuccessListener

class GoogleTask<TResult>(private val delegate: com.google.android.gms.tasks.Task<TResult>) : it.dralelia.core.Task<TResult> {

    override fun addOnSuccessListener(onSuccessListener: OnSuccessListener<in TResult>): it.dralelia.core.Task<TResult> {
        // Only the adapter lambda is registered here; the wrapped task keeps it. Returning this,
        // rather than whatever the delegate returns, keeps callers on the neutral type.
        delegate.addOnSuccessListener {
            onSuccessListener.onSuccess(it)
        }
        return this
    }

    override fun addOnFailureListener(onFailureListener: OnFailureListener): it.dralelia.core.Task<TResult> {
        delegate.addOnFailureListener { e ->
            onFailureListener.onFailure(e)
        }
        return this
    }

    override fun addOnCanceledListener(onCanceledListener: OnCanceledListener): it.dralelia.core.Task<TResult> {
        delegate.addOnCanceledListener {
            onCanceledListener.onCanceled()
        }
        return this
    }
}
