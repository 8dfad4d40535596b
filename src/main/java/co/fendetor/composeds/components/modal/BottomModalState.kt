/*
 * Describes a bottom modal as string and drawable resource ids, defaulting to -1 or null, plus
 * callbacks to show or hide it and run its action.
 */
package co.fendetor.composeds.components.modal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomModalState(
	@StringRes val title: Int = -1,
	@StringRes val message: Int = -1,
	@StringRes val actionText: Int = -1,

	@DrawableRes val icon: Int? = null,
	@StringRes val note: Int? = null,

	val showHideAction: (Boolean) -> Unit,
	val action: () -> Unit,
) : UrbiModalBottomSheetStateInterface {

	companion object {
		/**
		 * Builds a fresh state on each read, with no-op callbacks and default ids.
		 */
		val initialState: BottomModalState
			get() = BottomModalState(
				showHideAction = {},
				action = {},
			)
	}
}
