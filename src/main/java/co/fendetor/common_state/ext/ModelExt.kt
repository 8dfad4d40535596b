/*
 * Derives display strings for shop items from their metadata and provider, falling back to
 * localized resources. It also maps driving-licence check results between the backend model, whose
 * fields are nullable, and the internal model, whose fields are not.
 */
package co.fendetor.common_state.ext

import android.content.Context
import co.fendetor.common_state.R
import co.fendetor.common_state.domain.model.DrivingLicenseStatus
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.network.utility.isUrbiShopProvider
import com.quaderio.android.model.v3.DrivingLicenseCheckResult
import com.quaderio.android.model.v3.ShopItemType

fun ShopItemType.getVoucherDescription(context: Context): String? {
    var voucherDescription = metadata?.urbi?.strings?.purchasedDescription
    // A missing, empty or "shop."-prefixed description counts as unusable and is replaced by a
    // provider-specific default.
    if (voucherDescription.isNullOrEmpty() || voucherDescription.startsWith("shop.")) {
        voucherDescription = if (provider?.isUrbiShopProvider() == true) {
            context.getString(R.string.share_urbi_code)
        } else {
            context.getString(R.string.voucher_description_default)
        }
    }
    return voucherDescription
}

fun ShopItemType.getButtonCardLabel(
    cityId: String,
    context: Context
): String {
    // Only items explicitly marked redeemable (true, not null) take this branch. The label then
    // depends on whether the city's provider config reports full integration.
    return if (metadata?.urbi?.redeemable == true) {
        val provider =
            ConfigUtil.getProviderUrbiByCity(provider.orEmpty(), cityId, context)
        if (provider.hasFullIntegration) context.getString(R.string.redeem) else context.getString(
            R.string.login_to_redeem
        )
    } else {
        if (provider?.isUrbiShopProvider() == true) {
            context.getString(R.string.share_code)
        } else {
            context.getString(R.string.redeem_in_app)
        }
    }
}

//  Model Mapping

internal fun DrivingLicenseCheckResult.toInternalModel() =
    DrivingLicenseStatus(
        localCheck = localCheck ?: false,
        pending = pending ?: false,
        reason = reason.orEmpty(),
        remoteCheck = remoteCheck ?: false,
        valid = valid ?: false
    )

/**
 * Reverses the internal mapping; after a round trip, backend nulls come back as false or an empty
 * string rather than null.
 */
internal fun DrivingLicenseStatus.toBEModel() =
    DrivingLicenseCheckResult(
        localCheck = localCheck,
        pending = pending,
        reason = reason,
        remoteCheck = remoteCheck,
        valid = valid
    )
