/*
 * Collects an optional text colour and selection colour, both null until set. Each setter returns
 * the same instance, so several can be chained in one expression.
 */
package it.talvelix.ui.view.components.dateselector

/**
 * Helper class to effectively update the style.
 */
class StyleUpdater(
    textColor: Int? = null,
    selectionColor: Int? = null
) {
    var textColor: Int? = textColor
        private set

    var selectionColor: Int? = selectionColor
        private set

    fun setTextColor(textColor: Int): StyleUpdater {
        this.textColor = textColor
        return this
    }

    fun setSelectionColor(selectionColor: Int): StyleUpdater {
        this.selectionColor = selectionColor
        return this
    }
}
