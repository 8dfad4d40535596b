/*
 * Contract letting a screen claim back presses and run its own handling.
 */
package co.fendetor.android.tripo

interface OnBackPressedListener {

    fun backPressedManaged(): Boolean

    fun runOnbackPressed()
}
