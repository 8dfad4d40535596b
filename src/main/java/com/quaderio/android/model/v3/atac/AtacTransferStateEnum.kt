/*
 * Marks a ticket as the original or a clone, each with a numeric stateId code.
 */
package com.quaderio.android.model.v3.atac

enum class AtacTransferStateEnum (var stateId: Int) {
    ORIGINAL(0),
    CLONE(1)
}
