/*
 * Resolves Android drawable resource ids for providers, shop items, history entries, transit
 * agencies, tickets and vehicles by building resource names from strings and looking them up at
 * runtime through ImageUtil. Most lookups pass through the private String helper, which turns an
 * id of 0 into null so that `?:` chains can fall from the most specific name to broader ones and
 * end at ic_urbi or null. The mapping properties are lambdas taking a Context, so each call
 * rebuilds the whole map and resolves every icon in it again, and nothing is cached between calls.
 * ServiceImage holds the drawable names these maps point to.
 */
package co.fendetor.common_state.state.util

import android.content.Context
import co.fendetor.common_state.R
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.model.utility.ImageUtil
import com.quaderio.android.model.v3.Model
import com.quaderio.android.model.v3.ProviderType
import com.quaderio.android.model.v3.ProviderUrbi

object ProviderImageUtil {

    /**
     * Several keys share one icon: "trenitalia", "italo" and "train" all resolve TRAIN. A value is
     * null when the named drawable is not in the app's resources.
     */
    val shopIconsMapping: (Context) -> Map<String, Int?> = { context ->
        mapOf(
            "airport" to ServiceImage.SHUTTLE.iconId.getIdentifierDrawableByNameOrNull(context),
            "present_wallet" to ServiceImage.WALLET.iconId.getIdentifierDrawableByNameOrNull(context),
            "recharge_wallet" to ServiceImage.WALLET.iconId.getIdentifierDrawableByNameOrNull(context),
            "redeem" to ServiceImage.WALLET.iconId.getIdentifierDrawableByNameOrNull(context),
            "trenitalia" to ServiceImage.TRAIN.iconId.getIdentifierDrawableByNameOrNull(context),
            "terravision" to ServiceImage.SHUTTLE.iconId.getIdentifierDrawableByNameOrNull(context),
            "italo" to ServiceImage.TRAIN.iconId.getIdentifierDrawableByNameOrNull(context),
            "venice_transit" to ServiceImage.FERRY_BUS.iconId.getIdentifierDrawableByNameOrNull(context),
            "moby" to ServiceImage.FERRY.iconId.getIdentifierDrawableByNameOrNull(context),
            "transit" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "train" to ServiceImage.TRAIN.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_cia" to ServiceImage.AIRPORT_CIA.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_fco" to ServiceImage.AIRPORT_FCO.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_fcoexpress" to ServiceImage.AIRPORT_FCO_EXPRESS.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_mxpexpress" to ServiceImage.AIRPORT_MXP_EXPRESS.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_mxp" to ServiceImage.AIRPORT_MXP.iconId.getIdentifierDrawableByNameOrNull(context),
            "airport_bgy" to ServiceImage.AIRPORT_BGY.iconId.getIdentifierDrawableByNameOrNull(context),
            "ferry" to ServiceImage.FERRY.iconId.getIdentifierDrawableByNameOrNull(context),
            "itabus" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "ocpi" to ServiceImage.CHARGING.iconId.getIdentifierDrawableByNameOrNull(context),
            "taxi" to ServiceImage.TAXI.iconId.getIdentifierDrawableByNameOrNull(context),
        )
    }
    /**
     * Only "airport" has a category icon, so every other category yields null from
     * getShopItemCategoryIcon.
     */
    val shopCategoryIconsMapping: (Context) -> Map<String, Int?> = { context ->
        mapOf(
            "airport" to ServiceImage.SHUTTLE.iconId.getIdentifierDrawableByNameOrNull(context),
        )
    }

    /**
     * Labels come from string resources, so the text follows the locale of the given context.
     */
    val shopCategoryLabelMapping: (Context) -> Map<String, String> = { context ->
        mapOf(
            "airport" to context.getString(R.string.shop_item_label_onboarding_airport),
            "ferry" to context.getString(R.string.shop_item_label_onboarding_ferry),
            "train" to context.getString(R.string.shop_item_label_onboarding_train),
        )
    }

    /**
     * This map differs from the shop map: "venice_transit" resolves FERRY here but FERRY_BUS
     * there, and keys such as "wallet", "atac" and "atm" exist only here.
     */
    val historyIconsMapping: (Context) -> Map<String, Int?> = { context ->
        mapOf(
            "airport" to ServiceImage.SHUTTLE.iconId.getIdentifierDrawableByNameOrNull(context),
            "wallet" to ServiceImage.WALLET.iconId.getIdentifierDrawableByNameOrNull(context),
            "recharge_wallet" to ServiceImage.WALLET.iconId.getIdentifierDrawableByNameOrNull(context),
            "trenitalia" to ServiceImage.TRAIN.iconId.getIdentifierDrawableByNameOrNull(context),
            "terravision" to ServiceImage.SHUTTLE.iconId.getIdentifierDrawableByNameOrNull(context),
            "itabus" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "italo" to ServiceImage.TRAIN.iconId.getIdentifierDrawableByNameOrNull(context),
            "venice_transit" to ServiceImage.FERRY.iconId.getIdentifierDrawableByNameOrNull(context),
            "moby" to ServiceImage.FERRY.iconId.getIdentifierDrawableByNameOrNull(context),
            "atac" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "atm" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "rheinbahn" to ServiceImage.TRANSIT.iconId.getIdentifierDrawableByNameOrNull(context),
            "ocpi" to ServiceImage.CHARGING.iconId.getIdentifierDrawableByNameOrNull(context),
            "taxi" to ServiceImage.TAXI.iconId.getIdentifierDrawableByNameOrNull(context),
        )
    }

    /**
     * Any ProviderType not listed falls to null, so callers need their own fallback.
     */
    fun ProviderType.getIconRes(): Int? {
        return when (this) {
            ProviderType.bike -> R.drawable.ic_bike
            ProviderType.car -> R.drawable.ic_car
            ProviderType.scooter -> R.drawable.ic_scooter
            ProviderType.taxi -> R.drawable.ic_taxi
            ProviderType.kickscooter -> R.drawable.ic_kickscooter
            ProviderType.train -> R.drawable.ic_train
            ProviderType.public_transport -> R.drawable.ic_public_transport
            ProviderType.bus -> R.drawable.ic_bus
            else -> null
        }
    }

    /**
     * Builds the full shop map on each call. The result is null both for an unknown name and for a
     * known name whose drawable is missing.
     */
    fun getShopItemIcon(iconName: String, context: Context): Int? {
        return shopIconsMapping(context)[iconName]
    }

    fun getShopItemCategoryIcon(category: String, context: Context): Int? {
        return shopCategoryIconsMapping(context)[category]
    }

    fun getShopItemCategoryLabel(category: String, context: Context): String? {
        return shopCategoryLabelMapping(context)[category]
    }

    /**
     * Uses the same lookup with urbiDefault set to false, so a missing logo gives null instead of
     * ic_urbi.
     */
    fun logoByProvider(provider: String, cityId: String, context: Context): Int? =
        logoByProviderOrLogoDefault(provider, cityId, context, false)

    /**
     * The suffix after "map_ic_logo_" is the provider's img when it is non-empty, else its id. For
     * example, img "abc" gives "map_ic_logo_abc", and a null img with id "xyz" gives
     * "map_ic_logo_xyz".
     */
    fun logoByProviderOrLogoDefault(provider: String, cityId: String, context: Context, urbiDefault: Boolean = true): Int? {
        val providerUrbi = ConfigUtil.getProviderUrbiByCity(provider, cityId, context)
        var logo: Int? = if (!providerUrbi.img.isNullOrEmpty()) {
            ("map_ic_logo_${providerUrbi.img}").getIdentifierDrawableByNameOrNull(context)
        } else {
            ("map_ic_logo_${providerUrbi.id}").getIdentifierDrawableByNameOrNull(context)
        }
        // When neither name resolves, the ic_urbi drawable is used only if urbiDefault is true.
        // Otherwise the result is null.
        if (logo == null || logo == 0) {
            logo = if (urbiDefault) "ic_urbi".getIdentifierDrawableByNameOrNull(context) else null
        }
        return logo
    }

    /**
     * This overload ignores the city. Through getLogoImage it returns a non-null Int, because
     * ic_urbi is passed as ImageUtil's fallback.
     */
    fun logoByProviderOrLogoDefault(provider: String, context: Context): Int {
        return ConfigUtil.getProviderUrbi(provider).getLogoImage(context)
    }

    fun logoByProviderOrUrbiDefault(provider: ProviderUrbi, context: Context): Int =
        provider.getLogoImage(context)

    /**
     * Follows the same img-else-id naming rule as the city-aware lookup, but calls ImageUtil
     * directly with ic_urbi as the fallback argument.
     */
    fun ProviderUrbi.getLogoImage(context: Context): Int =
        ImageUtil.getIdentifierDrawableByName(
            "map_ic_logo_${if (!img.isNullOrEmpty()) img else id}",
            context,
            R.drawable.ic_urbi,
        )

    /**
     * Fallback order: provider logo drawable, history map by providerId, history map by iconId,
     * then ic_urbi, so the result is never null. For example, providerId "atac" with no
     * "map_ic_logo_atac" drawable yields the TRANSIT icon.
     */
    fun historyLogoId(providerId: String?, iconId: String, context: Context): Int {
        return if (providerId != null) {
            "map_ic_logo_$providerId"
                .getIdentifierDrawableByNameOrNull(context)
                ?: historyIconsMapping(context)[providerId]
                ?: historyIconsMapping(context)[iconId]
                ?: R.drawable.ic_urbi
        } else {
            // Without a provider, only iconId is looked up in the history map before falling back
            // to ic_urbi.
            historyIconsMapping(context)[iconId] ?: R.drawable.ic_urbi
        }
    }

    /**
     * The agency drawable is tried before the provider's, and both names are lowercased, so agency
     * "ATAC" becomes "ic_atac". A null agency produces the name "ic_null", so the provider name is
     * used unless such a drawable exists.
     */
    fun transitLogo(provider: String, agency: String?, context: Context): Int? {
        return "ic_$agency".lowercase()
            .getIdentifierDrawableByNameOrNull(context)
            ?: "ic_$provider".lowercase().getIdentifierDrawableByNameOrNull(context)
    }

    /**
     * Tries the provider logo with no ic_urbi default, then the shop map entry for icon, and
     * finally icon itself as a drawable name.
     */
    fun transitIcon(icon: String, provider: String, cityId: String, context: Context): Int? {
        return logoByProvider(provider, cityId, context)
                ?: shopIconsMapping(context)[icon]
                ?: icon.getIdentifierDrawableByNameOrNull(context)
    }

    /**
     * Returns null when no "ic_ticketing_<category>" drawable exists.
     */
    fun iconTicketImage(category: String, context: Context): Int? {
        return "ic_ticketing_${category}".getIdentifierDrawableByNameOrNull(context)
    }

    /**
     * A null model produces "map_ic_null". Both lookups map null or non-positive ids to null via
     * `?: 0` and `takeIf`, so the generic type icon is the fallback, and the result is null if
     * neither drawable exists.
     */
    fun getVehicleImageFromModel(model: Model?, type: String, context: Context): Int? {
        return ("map_ic_${model?.imageId}".getIdentifierDrawableByNameOrNull(context) ?: 0)
            .takeIf { image -> image > 0 }
            ?: ("ic_generic_${type}".getIdentifierDrawableByNameOrNull(context) ?: 0)
                .takeIf { image -> image > 0 }
    }

    /**
     * Treats an id of 0 as absent, which lets every caller chain alternatives with `?:`.
     */
    private fun String.getIdentifierDrawableByNameOrNull(context: Context): Int? {
        return ImageUtil.getIdentifierDrawableByName(this, context).takeUnless { it == 0 }
    }

    /**
     * Each iconId is a drawable resource name resolved by name at runtime. Renaming a drawable
     * makes the lookups return null instead of failing at compile time.
     */
    enum class ServiceImage(val iconId: String) {
        AIRPORT_BGY("ds_ic_service_airport_bgy"),
        AIRPORT_CIA("ds_ic_service_airport_cia"),
        AIRPORT_FCO("ds_ic_service_airport_fco"),
        AIRPORT_FCO_EXPRESS("ds_ic_service_airport_fcoexpress"),
        AIRPORT_MXP("ds_ic_service_airport_mxp"),
        AIRPORT_MXP_EXPRESS("ds_ic_service_airport_mxpexpress"),
        BIKE("ds_ic_service_bike"),
        CAR("ds_ic_service_car"),
        CHARGING("ds_ic_service_charging"),
        FERRY("ds_ic_service_ferry"),
        FERRY_BUS("ds_ic_service_ferry_bus"),
        KICKSCOOTER("ds_ic_service_kickscooter"),
        SCOOTER("ds_ic_service_scooter"),
        SHUTTLE("ds_ic_service_shuttle"),
        TAXI("ds_ic_service_taxi"),
        TRAIN("ds_ic_service_train"),
        TRANSIT("ds_ic_service_transit"),
        TRANSIT_48("ds_ic_service_transit_48"),
        TRANSIT_72("ds_ic_service_transit_72"),
        TRANSIT_DAILY("ds_ic_service_transit_daily"),
        WALLET("ds_ic_urbi_wallet"),
    }
}
