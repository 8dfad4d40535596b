/*
 * Callback that receives a task's result once the task completes successfully.
 */
package it.dralelia.core

interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
