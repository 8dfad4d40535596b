/*
 * Five icon-button styles that DoubleChoiceCompact passes to Button.GetIconButtonCompactFromType.
 */
package co.fendetor.composeds.components.controls

enum class IconButtonType {
    Primary, Secondary, Brand, Default, Error
}
