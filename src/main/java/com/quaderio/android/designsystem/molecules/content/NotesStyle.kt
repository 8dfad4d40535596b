/*
 * Two note styles, each carrying the text appearance resource id that Notes applies for it.
 */
package com.quaderio.android.designsystem.molecules.content

import com.quaderio.android.designsystem.R

sealed class NotesStyle {
    abstract val styleId: Int

    data class OnDarkAndColour(override val styleId: Int = R.style.Micro_Ulisse) :
        NotesStyle()

    data class OnLight(override val styleId: Int = R.style.Micro_Ughina) : NotesStyle()
}
