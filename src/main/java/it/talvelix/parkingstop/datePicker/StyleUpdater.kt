/*
 * Holds the date picker's optional text and selection colors. Each is set at construction or
 * through chainable setters that return the same instance, and stays null until it is given.
 */
package it.talvelix.parkingstop.datePicker

internal class StyleUpdater(textColor: Int? = null, selectionColor: Int? = null) {
    private var _textColor:Int? = textColor
    private var _selectionColor: Int? = selectionColor

    fun setTextColor(textColor: Int): StyleUpdater {
        this._textColor = textColor
        return this
    }

    fun setSelectionColor(selectionColor: Int): StyleUpdater {
        this._selectionColor = selectionColor
        return this
    }

    val textColor: Int? get() = _textColor
    val selectionColor: Int? get() = _selectionColor
}
