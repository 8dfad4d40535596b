/*
 * Builds one horizontal row of IconTextButton views from a list of IconTextButtonObj and appends
 * that row to the scroll container of the inflated layout. A tap on a button reports the item's id
 * and isSetted to the IconButtonGroupListener, and a long press on a modifiable item reports its
 * id and isModifiable. Each setItems call adds another row, so callers clear earlier rows with
 * removeAddedViews before repopulating.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quaderio.android.designsystem.databinding.IconButtonGroupBinding
import com.quaderio.android.designsystem.molecules.IconTextButton
import com.quaderio.android.designsystem.molecules.IconTextButtonParam

class IconButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: IconButtonGroupBinding =
        IconButtonGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Calling this twice without removeAddedViews leaves two rows in the container, and an empty
     * list still adds one empty row.
     */
    fun setItems(list: List<IconTextButtonObj>, listener: IconButtonGroupListener) {
        val addedLayout = LinearLayout(context)
        addedLayout.orientation = LinearLayout.HORIZONTAL
        addedLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        for (obj in list) {
            val button =
                IconTextButton(
                    context, null, 0,
                    iconTextButtonParam = IconTextButtonParam(
                        title = obj.title,
                        iconId = obj.iconId,
                        style = getStyle(obj)
                    )
                )
            // The lambda captures obj, so each button reports its own item's id and flag, fixed
            // when setItems ran.
            button.setSafeOnClickListenerOnView {
                listener.onSelectedItem(obj.id, obj.isSetted)
            }
            // Items that are not modifiable get no long-click listener, and returning true
            // consumes the long press.
            if (obj.isModifiable) {
                button.setOnLongClickListener {
                    listener.onModifyItem(obj.id, obj.isModifiable)
                    true
                }
            }
            addedLayout.addView(button)
        }
        binding.iconButtonGroupScrollview.addView(addedLayout)
    }

    fun removeAddedViews() {
        binding.iconButtonGroupScrollview.removeAllViews()
    }

    /**
     * Example: modifiable and set gives ITB_PRIMARY, set but not modifiable gives ITB_DEFAULT, and
     * any unset item gives ITB_DISABLED whatever isModifiable is.
     */
    private fun getStyle(iconTextButtonObj: IconTextButtonObj): IconTextButton.Style =
        when {
            (iconTextButtonObj.isModifiable && iconTextButtonObj.isSetted) -> IconTextButton.Style.ITB_PRIMARY
            (!iconTextButtonObj.isModifiable && iconTextButtonObj.isSetted) -> IconTextButton.Style.ITB_DEFAULT
            else -> IconTextButton.Style.ITB_DISABLED
        }
}
