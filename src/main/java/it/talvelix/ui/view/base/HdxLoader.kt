package it.talvelix.ui.view.base

/**
 * What a loader view should do: be shown while work runs, hidden when it ends.
 */
enum class HdxLoader {
    SHOW,
    HIDE
}
