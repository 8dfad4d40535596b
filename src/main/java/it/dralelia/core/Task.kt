/*
 * Platform-neutral asynchronous result that callers observe through success, failure and cancel
 * listeners; each add method returns a task so calls can be chained.
 */
package it.dralelia.core

interface Task<TResult> {
    /**
     * The in projection lets a listener written for a supertype of TResult be attached.
     */
    fun addOnSuccessListener(onSuccessListener: OnSuccessListener<in TResult>): Task<TResult>
    fun addOnFailureListener(onFailureListener: OnFailureListener): Task<TResult>
    fun addOnCanceledListener(onCanceledListener: OnCanceledListener): Task<TResult>
}
