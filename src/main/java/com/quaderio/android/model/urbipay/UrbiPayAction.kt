/*
 * Three actions: try SCA, pay directly, or show the panel.
 */
package com.quaderio.android.model.urbipay

enum class UrbiPayAction {
    TRY_SCA,
    JUST_PAY,
    SHOW_PANEL
}
