/*
 * Gives list-row and form-field composables that only pick arguments and pass them on: the layout
 * functions call BuildListItemDS with a ListItemType and one content slot or a start and end slot,
 * and the form functions call ListItemForm. Each form variant merges its one setting into the
 * caller's ListItemFormProps through copy, so the caller's other fields are kept. The password
 * variant replaces the whole keyboardOptions, so any caller-supplied keyboard settings are lost
 * there.
 */
package co.fendetor.composeds.components

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import co.fendetor.composeds.utils.showMaterialDatePicker
import com.quaderio.android.model.utility.java.HelperJava

/**
 * A stateless object, so these functions can be called as ListItemDS.Name from any composable
 * without creating anything.
 */
object ListItemDS {

    //region Base
    @Composable
    fun BaseListItemDS(modifier: Modifier = Modifier, content: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, content = content)

    /**
     * The type is passed by position as the second argument, while the base variant leaves it out
     * and so gets BuildListItemDS's default type.
     */
    @Composable
    fun LargeListItemDS(modifier: Modifier = Modifier, content: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.Large, content)

    /**
     * Differs from the large variant only in the ListItemType it passes.
     */
    @Composable
    fun ThreeLabelListItemDS(modifier: Modifier = Modifier, content: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.ThreeLabel, content)

    /**
     * Differs from the large variant only in the ListItemType it passes.
     */
    @Composable
    fun CompactListItemDS(modifier: Modifier = Modifier, content: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.Compact, content)
    //endregion

    //region Bidirectional
    @Composable
    fun BaseListItemDS(modifier: Modifier = Modifier, startContent: @Composable (BoxScope.() -> Unit), endContent: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, startContent = startContent, endContent = endContent)

    /**
     * A call with two lambdas picks this overload, while one trailing lambda resolves to the
     * single-content version.
     */
    @Composable
    fun LargeListItemDS(modifier: Modifier = Modifier, startContent: @Composable (BoxScope.() -> Unit), endContent: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.Large, startContent, endContent)

    /**
     * Same two slots as the other bidirectional overloads, with the three-label type.
     */
    @Composable
    fun ThreeLabelListItemDS(modifier: Modifier = Modifier, startContent: @Composable (BoxScope.() -> Unit), endContent: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.ThreeLabel, startContent, endContent)

    /**
     * Same two slots as the other bidirectional overloads, with the compact type.
     */
    @Composable
    fun CompactListItemDS(modifier: Modifier = Modifier, startContent: @Composable (BoxScope.() -> Unit), endContent: @Composable (BoxScope.() -> Unit)) =
        BuildListItemDS(modifier, ListItemType.Compact, startContent, endContent)
    //endregion

    //region Forms
    @Composable
    fun ListItemFormPassword(modifier: Modifier = Modifier, text: String, onValueChange: (String) -> Unit, label: String, isError: Boolean, props: ListItemFormProps? = null, errorLabel: String? = null, hint: String? = null, singleLine: Boolean = true) =
        ListItemForm(modifier, text, onValueChange, label, isError, props?.copy(keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)) ?: ListItemFormProps(keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)), errorLabel, hint, singleLine)

    /**
     * With null props a new ListItemFormProps is built with only isCancelable set, so every other
     * field keeps its default.
     */
    @Composable
    fun ListItemFormCancel(modifier: Modifier = Modifier, text: String, onValueChange: (String) -> Unit, label: String, isError: Boolean, props: ListItemFormProps? = null, errorLabel: String? = null, hint: String? = null, singleLine: Boolean = true) =
        ListItemForm(modifier, text, onValueChange, label, isError, props?.copy(isCancelable = true) ?: ListItemFormProps(isCancelable = true), errorLabel, hint, singleLine)

    /**
     * The end icon opens the picker at startDate, or at today's date without time when startDate
     * is null. The chosen millis go through dateFormatting before onValueChange, so the field
     * holds formatted text and never the raw Long. The Context is needed only to show the picker.
     */
    @Composable
    fun ListItemFormDate(modifier: Modifier = Modifier, context: Context, text: String, startDate: Long? = null, dateFormatting: (Long) -> String, onValueChange: (String) -> Unit, label: String, isError: Boolean, props: ListItemFormProps? = null, errorLabel: String? = null, hint: String? = null, singleLine: Boolean = true) =
        ListItemForm(
            modifier,
            text,
            onValueChange,
            label,
            isError,
            props?.copy(hasIcon = true) ?: ListItemFormProps(hasIcon = true),
            errorLabel,
            hint,
            singleLine,
            onEndIconClick = {
                context.showMaterialDatePicker(
                    startDate ?: HelperJava.getTodayWithoutTime(),
                    { onValueChange(dateFormatting(it)) }
                )
            }
        )

    /**
     * Props are passed on unchanged and may be null, so ListItemForm must accept null.
     */
    @Composable
    fun ListItemFormBase(modifier: Modifier = Modifier, text: String, onValueChange: (String) -> Unit, label: String, isError: Boolean, props: ListItemFormProps? = null, errorLabel: String? = null, hint: String? = null, singleLine: Boolean = true) =
        ListItemForm(modifier, text, onValueChange, label, isError, props, errorLabel, hint, singleLine)
    //endregion
}
