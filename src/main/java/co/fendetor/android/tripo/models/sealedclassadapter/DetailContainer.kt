/*
 * Immutable detail row: optional image id, two titles with subtitles, a DetailType and an optional
 * background colour.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import android.text.SpannableString

data class DetailContainer(
    val imageId: Int?,
    val titleOne: String,
    val subTitleOne: String?,
    val titleTwo: String?,
    val titleTwoSpannable: SpannableString? = null,
    val subTitleTwo: String?,
    val detailType: DetailType,
    val backgroundColor: Int? = null
)
