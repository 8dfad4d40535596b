/*
 * Holds one required drawable id, an optional name, two optional drawable ids and optional text.
 */
package com.quaderio.android.designsystem.components

import androidx.annotation.DrawableRes

data class CardOverViewVectorRecap(
    @DrawableRes val logoOneId: Int,
    val nameOne: String?,
    @DrawableRes val logoTwoId: Int?,
    @DrawableRes val logoThreeId: Int?,
    val moreChanges: String?
)
