/*
 * Binds the date-preference storage contract to UrbiPayPaymentMode items and adds no members.
 */
package com.quaderio.android.core.config.date

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.model.data.DateServicePreference

interface UrbiPaymentModeServices : DateServicePreference<UrbiPayPaymentMode> {
}
