/*
 * Adapter contract through which swipe-to-delete checks and marks rows by position.
 */
package co.fendetor.android.urbipay.util

interface DeleteAdapter {
    fun isPendingRemoval(position: Int): Boolean
    fun pendingRemoval(position: Int)
    fun isSwipePermitForPosition(position: Int): Boolean
}
