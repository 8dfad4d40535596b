/*
 * Contract for hosts that show a failure dialog and take HdxLoader status updates.
 */
package it.talvelix.base

import it.talvelix.ui.view.base.HdxLoader

interface Container {
    fun showFailureDialog(throwable: Throwable)
    fun hdxLoader(status: HdxLoader)
}
