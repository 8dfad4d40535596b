/*
 * Holds one contact field's flags: whether it is read-only, where its value came from, and
 * optional validation.
 */
package com.quaderio.android.model.v3

data class UserContactFieldMetadata(
    val readOnly: Boolean,
    val source: Source,
    val validation: FieldValidation?
) {
    enum class Source {
        USER_INPUT, TELEPASS, FIREBASE
    }

}
