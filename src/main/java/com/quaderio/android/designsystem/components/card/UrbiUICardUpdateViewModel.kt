package com.quaderio.android.designsystem.components.card

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView

/**
 * Data class holding the card update items and their callbacks
 */
data class UrbiUICardUpdateViewModel(
    val id: Int,
    val list: ArrayList<UrbiUICardUpdateModel>,
    val onClickItemAction: (UrbiUICardUpdateModel) -> Unit,
    val onCloseClick: ((item: UrbiUICardUpdateModel, position: Int) -> Unit)? = null,
    val onItemClosed: ((itemRemoved: UrbiUICardUpdateModel) -> Unit)? = null,
    val createChronometer: ((timeLimit: Long, tv: AppCompatTextView, onStart: (() -> Unit), onFinish: (() -> Unit), format: String) -> CountDownTimer?)?
)
