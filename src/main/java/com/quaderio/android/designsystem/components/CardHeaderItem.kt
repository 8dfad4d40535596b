/*
 * A closed set of header entries: one image id, one name text, or a vector pair whose second
 * image, names and change text are optional.
 */
package com.quaderio.android.designsystem.components

sealed class CardHeaderItem {
    data class VectorImage(val imgId: Int) : CardHeaderItem()
    data class VectorName(val text: String) : CardHeaderItem()
    data class Vectors(
        val imgOneId: Int,
        val imgTwoId: Int?,
        val remainingChange: String?,
        val vectorOneName: String?,
        val vectorTwoName: String?,
    ) : CardHeaderItem()

}
