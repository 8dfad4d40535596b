/*
 * Distinguishes foldable from non-foldable wheelchairs as two enum constants.
 */
package com.quaderio.android.model.v3enum

enum class WheelChair {
    FOLDABLE,
    NOT_FOLDABLE
}
