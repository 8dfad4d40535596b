/*
 * A vehicle model that is filled in place from provider and service JSON and turns its provider,
 * type, pin name, model and offers into drawable resource names for map markers, icons and car
 * images. The parse methods mutate the var fields of an existing instance. parseProvider applies
 * the per-type sub-object both before and after it may default the type from the types list. The
 * image methods resolve candidate names through ImageUtil.getIdentifierDrawableByName, treat a
 * value above zero as found, and fall back along fixed chains that mostly end in bundled generic
 * drawables.
 */
package com.quaderio.android.model.v3

import android.content.Context
import android.graphics.BitmapFactory
import co.fendetor.openapi.model.util.BaseVehicleDetailModel
import com.quaderio.android.model.R
import com.quaderio.android.model.utility.ImageUtil
import com.quaderio.android.model.utility.getNullIfBlank
import com.quaderio.android.model.v3enum.IdentificationMode
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.json.JSONObject
import java.io.Serializable
import java.util.UUID

/**
 * Most fields are var so that parseProvider and parseServiceConfig can enrich the same instance
 * after construction. Equality is replaced by the custom equals at the end of the class.
 */
data class Vehicle(
    val code: String? = null,
    val gpl: Boolean? = null,
    val height: Int? = null,
    val length: Int? = null,
    val plateNumber: String? = null,
    val resident: Boolean? = null,
    val trailer: Trailer? = null,

    override val fuel: Fuel? = null,
    override val id: String = "fakeid",
    override var licensePlate: String? = null,
    var barCode: String? = null,
    override val location: Location? = null,
    var model: Model? = null,
    val modelId: String? = null,
    val priceId: String? = null,
    var prices: Prices? = null,
    override val provider: String = "fakeProvider",
    override var type: String? = null,
    override var isBooked: Boolean = false,
    override var name: String? = null,

    var types: ArrayList<String>? = null,
    var color: String? = null,
    var androidId: String? = null,
    var hasServiceArea: Boolean = false,
    var pinName: String? = null,

    var walkTime: Int = 0,
    var distance: Float = 0.0f,
    var polyline: String? = null,
    var hasVehicleDetailsEndpoint: Boolean = false,
    var requiresPhotoEnd: Boolean = false,
    var requiresBirthDate: Boolean = false,


    var canBook: Boolean = false,
    var canOpen: Boolean = false,
    var canOpenSeat: Boolean = false,
    var canParkUnpark: Boolean = false,
    override var hasFullIntegration: Boolean = false,
    var identificationMode: IdentificationMode? = null,

    var tos: Tos? = null,
    var company: String? = null,
    var urlHowToUse: String? = null,
    var customerServicePhone: String? = null,
    var customerServiceEmail: String? = null


) : Serializable, BaseVehicleDetailModel {

    // Joins the trimmed id with the provider, so id " 42 " and provider "p1" give "42p1". Two
    // vehicles with the same id from different providers therefore get different marker ids.
    override fun markerId(): String {
        return (id?.trim() ?: UUID.randomUUID().toString()) + provider
    }

    // Builds the default pin name without checking that the drawable exists. With no pinName and
    // provider "P1" this gives "ic_pin_p1". With pinName "blue" it gives "ic_blue".
    fun getStringPinResource(): String {
        return if (pinName.isNullOrEmpty()) {
            "ic_pin_${provider.lowercase()}"
        } else {
            "ic_$pinName"
        }
    }

    // Adds the suffix to whatever name getStringPinByProvider picked, so every highlighted
    // drawable must follow that same naming.
    override fun getStringPinHighlightedByProvider(context: Context?): String {
        return "${getStringPinByProvider(context)}_highlighted"
    }

    override fun getStringPinByProvider(context: Context?): String {
        // A custom pin name wins only if its drawable really exists. Otherwise the type-based
        // rules below apply.
        return if (pinName.isNullOrEmpty() == false && ImageUtil.getIdentifierDrawableByName("ic_$pinName", context) > 0) {
            "ic_$pinName"
        } else {
            val forceType = ProviderType.getProviderTypeByName(type.orEmpty())
            if (forceType != null) {
                // The model's pin image id takes priority over the provider name. Unlike
                // getStringPinResource, the provider is not lowercased here.
                val imageId = if (model?.pinImageId != null) model?.pinImageId else provider
                addExtraValueToPin("ic_pin_${imageId}_" + ProviderType.pinTypeNameMap(forceType)).let { baseName ->
                    if (ImageUtil.getIdentifierDrawableByName(baseName, context) <= 0) {
                        // If the model-specific name has no drawable, the provider-based name is
                        // returned without checking it. Example: pin type name "car" with offers
                        // gives "ic_pin_m3_car_starred", then "ic_pin_p1_car_starred".
                        addExtraValueToPin("ic_pin_${provider}_" + ProviderType.pinTypeNameMap(forceType))
                    } else {
                        baseName
                    }
                }
            } else {
                // Reached when the type does not resolve to a ProviderType.
                getStringPinResource()
            }

        }
    }


    // Adds at most one suffix: offers take precedence over full integration, so a vehicle with
    // both still ends in "_starred".
    private fun addExtraValueToPin(baseName: String): String {
        return if (hasOffers()) {
            "${baseName}_starred"
        } else if (this.hasFullIntegration) {
            "${baseName}_inapp"
        } else {
            baseName
        }
    }

    fun hasOffers(): Boolean {
        // False when prices or offers is null, and also when the offers are empty.
        return this.prices?.offers?.isNotEmpty() == true
    }

    fun getIconResource(ctx: Context?): Int {
        // Tries "ic_<provider>" first. It then tries "ic_<provider>_logo", where the helper is
        // given the default logo as its third argument.
        return ImageUtil.getIdentifierDrawableByName(
            "ic_$provider", ctx
        ).takeIf { it > 0 } ?: ImageUtil.getIdentifierDrawableByName(
            "ic_${provider}_logo", ctx, R.drawable.ic_default_logo
        )
    }

    fun getMarkerIdString(ctx: Context?): String {
        // Tries four candidates in order and keeps the first one with a drawable: model pin image,
        // pin resource plus model name, pin resource plus type, then the bare pin resource. With
        // no model, the first two names contain the text "null" from string templating.
        var markerId: String = "ic_pin_" + model?.pinImageId?.lowercase();
        var drawableId = ImageUtil.getIdentifierDrawableByName(markerId, ctx, 0);
        if (drawableId <= 0) {
            markerId =
                getStringPinResource() + "_" + model?.model?.lowercase();
            drawableId = ImageUtil.getIdentifierDrawableByName(markerId, ctx, 0);
        }
        if (drawableId <= 0) {
            markerId = getStringPinResource() + "_" + type;
            drawableId = ImageUtil.getIdentifierDrawableByName(markerId, ctx, 0);
        }

        if (drawableId <= 0) {
            markerId = getStringPinResource();
            drawableId =
                ImageUtil.getIdentifierDrawableByName(getStringPinResource(), ctx, 0);
        }
        // The empty string tells the caller that no candidate resolved.
        return if (drawableId > 0) markerId else "";
    }

    fun getMarker(ctx: Context?): BitmapDescriptor? {
        // With provider "p1" and type "car" this asks for "ic_pin_p1_car".
        return getMarker(ctx, getStringPinResource() + "_" + type)
    }

    override fun getMarker(ctx: Context?, resource: String): BitmapDescriptor? {
        // Returns null when there is no context. Otherwise it uses the requested resource, then
        // the pin resource, then the generic marker, and decodes the chosen drawable into a bitmap
        // for the map.
        return ctx?.let { context ->
            (ImageUtil.getIdentifierDrawableByName(resource, context, 0).takeIf { it > 0 }
                ?: ImageUtil.getIdentifierDrawableByName(
                    getStringPinResource(), context, R.drawable.ic_pin_marker_generic
                )).let {
                val bmD = BitmapFactory.decodeResource(context.resources, it)
                BitmapDescriptorFactory.fromBitmap(bmD)
            }
        }
    }

    fun getCarImage(ctx: Context?): Int {
        // Prefers the model's image and falls back to "ic_<provider>_<type>". No explicit default
        // id is passed for that second lookup.
        return ImageUtil.getIdentifierDrawableByName(
            "ic_${model?.imageId}", ctx
        ).takeIf { it > 0 } ?: ImageUtil.getIdentifierDrawableByName(
            "ic_${provider}_$type", ctx
        )
    }

    fun getCarImageOrLogo(ctx: Context?): Int {
        // Uses the provider and type image when one exists, otherwise the provider icon or logo
        // chain of getIconResource.
        return ImageUtil.getIdentifierDrawableByName("ic_$provider" + "_$type", ctx)
            .takeIf { it > 0 }
            ?: getIconResource(ctx)
    }

    fun getMarkerBook(ctx: Context?): Int {
        // Tries "<pin>_booked", then "<pin>_<type>_booked". The generic marker is passed as the
        // default for the last lookup.
        return ImageUtil.getIdentifierDrawableByName(
            getStringPinResource() + "_booked", ctx
        ).takeIf { it > 0 } ?: ImageUtil.getIdentifierDrawableByName(
            getStringPinResource() + "_" + type + "_booked", ctx, R.drawable.ic_pin_marker_generic
        )
    }

    override fun getMarkerHighlighted(context: Context): BitmapDescriptor {
        // Resolves the highlighted name, then falls back to the generic highlighted pin before
        // decoding it.
        val markerHighlighted = getStringPinHighlightedByProvider(context)

        val drawableHighlightedId =
            ImageUtil.getIdentifierDrawableByName(markerHighlighted, context, R.drawable.ic_pin_generic_highlighted)

        val bmD = BitmapFactory.decodeResource(
            context.resources,
            drawableHighlightedId
        )

        return BitmapDescriptorFactory.fromBitmap(bmD)
    }

    fun parseProvider(providerJson: JSONObject?) {
        // Does nothing for null JSON. A missing name, color, androidId or pinName resets that
        // field to null. The three string fields read with optString get the empty string when
        // their key is absent.
        providerJson?.let {
            company = if (it.has("name")) it.optString("name") else null
            color = if (it.has("color")) it.optString("color") else null
            hasServiceArea = it.optBoolean("hasServiceArea")
            androidId = if (it.has("androidId")) it.optString("androidId") else null
            pinName = if (it.has("pinName")) it.optString("pinName") else null
            hasVehicleDetailsEndpoint = it.optBoolean("hasVehicleDetailsEndpoint", false)
            requiresPhotoEnd = it.optBoolean("requiresPhotoEnd", false)
            requiresBirthDate = it.optBoolean("requiresBirthDate", false)

            urlHowToUse = it.optString("urlHowToUse")
            customerServicePhone = it.optString("customerServicePhone")
            customerServiceEmail = it.optString("customerServiceEmail")

            // Capability flags default to their current values, so a missing key keeps what the
            // vehicle already had.
            canBook = it.optBoolean("canBook", canBook)
            canOpen = it.optBoolean("canOpen", canOpen)
            canOpenSeat = it.optBoolean("canOpenSeat", canOpenSeat)
            canParkUnpark = it.optBoolean("canParkUnpark", canParkUnpark)
            hasFullIntegration = it.optBoolean("hasFullIntegration", hasFullIntegration)
            identificationMode = if (it.has("identificationMode")) {
                IdentificationMode.getModeByString(it.getString("identificationMode"))
            } else this.identificationMode

            // This first pass applies the sub-object of the type known before parsing. The types
            // list below may then set a type, and the second call applies its overrides.
            parseVehicleTypeConfig(it)

            // types is replaced only when the array is present. A missing array leaves the
            // previous list untouched.
            val typesArray = it.optJSONArray("types")
            typesArray?.let { jsonArr ->
                val typesList = mutableListOf<String>()
                for (i in 0 until jsonArr.length()) {
                    typesList.add(jsonArr.getString(i))
                }
                types = ArrayList(typesList)
            }

            // Without a type, fall back to the first supported one
            if (type == null && types?.isNotEmpty() == true) {
                type = types?.get(0)
            }

            // Second pass, so a type just taken from types (e.g. "car") gets its per-type flags
            // from the "car" object.
            parseVehicleTypeConfig(it)

            // TERMS OF USE
            val tosJson = it.optJSONObject("tos")
            // Creates an empty Tos when none exists. Version and url are then overwritten,
            // becoming empty strings if absent.
            tosJson?.let { json ->
                tos = tos ?: run {
                    Tos("", "")
                }
                tos?.version = json.optString("version")
                tos?.url = json.optString("url")
            }

        }
    }

    // Reads the service-level subset: name, terms, types, contacts and full integration. String
    // values are passed through getNullIfBlank. Unlike parseProvider, it neither applies per-type
    // sub-objects nor defaults the type.
    fun parseServiceConfig(serviceConf: JSONObject?) {
        serviceConf?.let {
            company = if (it.has("name")) it.optString("name") else null
            val tosJson = it.optJSONObject("tos")
            tosJson?.let { json ->
                tos = tos ?: run {
                    Tos("", "")
                }
                tos?.version = json.optString("version")
                tos?.url = json.optString("url")
                tos?.howToUseCar = json.optString("howToUseCar").getNullIfBlank()
                tos?.howToUseScooter = json.optString("howToUseScooter").getNullIfBlank()
                tos?.howToUseKickscooter = json.optString("howToUseKickscooter").getNullIfBlank()
                tos?.howToUseBike = json.optString("howToUseBike").getNullIfBlank()
                urlHowToUse = json.optString("urlHowToUse").getNullIfBlank()
            }

            val typesArray = it.optJSONArray("types")
            typesArray?.let { jsonArr ->
                val typesList = mutableListOf<String>()
                for (i in 0 until jsonArr.length()) {
                    typesList.add(jsonArr.getString(i))
                }
                types = ArrayList(typesList)
            }
            customerServicePhone = it.optString("customerServicePhone").getNullIfBlank()
            customerServiceEmail = it.optString("customerServiceEmail").getNullIfBlank()
            // Keeps the current flag when the key is missing.
            hasFullIntegration = it.optBoolean("hasFullIntegration", this.hasFullIntegration)
        }


    }

    // Uses the current type as a JSON key: type "car" reads the object under "car". It does
    // nothing when the type is null or that key holds no object. Flags absent from the sub-object
    // keep their values.
    private fun parseVehicleTypeConfig(providerJson: JSONObject) {
        type?.let {
            providerJson.optJSONObject(it)?.let { typeConfiguration ->
                canBook = typeConfiguration.optBoolean("canBook", canBook)
                canOpen = typeConfiguration.optBoolean("canOpen", canOpen)
                canOpenSeat = typeConfiguration.optBoolean("canOpenSeat", canOpenSeat)
                canParkUnpark = typeConfiguration.optBoolean("canParkUnpark", canParkUnpark)
                hasFullIntegration = typeConfiguration.optBoolean("hasFullIntegration", hasFullIntegration)
                identificationMode = if (typeConfiguration.has("identificationMode")) {
                    IdentificationMode.getModeByString(typeConfiguration.getString("identificationMode"))
                } else this.identificationMode
            }
        }
    }

    fun howToUseByType(): String? {
        // Takes the type-specific text from tos and falls back to urlHowToUse when that text or
        // tos itself is null.
        return when (Type.toType(type)) {
            Type.kickscooter -> tos?.howToUseKickscooter ?: urlHowToUse
            Type.scooter -> tos?.howToUseScooter ?: urlHowToUse
            Type.car -> tos?.howToUseCar ?: urlHowToUse
            Type.bike -> tos?.howToUseBike ?: urlHowToUse
            else -> urlHowToUse
        }
    }


    // The comparison is case-insensitive, so "Car" and "CAR" both count.
    fun isVehicleSharing() =
        "kickscooter".equals(type, true) || "scooter".equals(type, true) || "bike".equals(type, true) || "car".equals(
            type, true
        )

    fun needRefuel(): Boolean {
        // Elvis binds tighter than <=, so each side compares the value itself. Range 4 km is true;
        // no range with 30 percent is false; no range with 15 percent is true.
        return (this.fuel?.range != null && this.fuel?.range?.toDouble() ?: 0.0.toDouble() <= 5.0) ||
        (this.fuel?.percent != null && this.fuel?.percent?.toDouble() ?: 0.0.toDouble() <= 20.0)
    }

    fun getFuelValue(): String {
        // Range is shown in preference to percent, and "ND" is shown when neither is set.
        return if (this.fuel?.range != null) "${this.fuel.range} km"
        else if (this.fuel?.percent != null) "${this.fuel.percent} %" else "ND"
    }

    // Depends on the type passed in, not the vehicle's own type field. A scooter with no plate
    // renders as "Scooter null".
    fun getLabelByType(type: Type?): String {
        return when (type) {
            Type.kickscooter -> "E-scooter"
            Type.scooter -> "Scooter ${this.licensePlate}"
            Type.car -> "Car ${this.licensePlate ?: this.modelId}"
            Type.bike -> "Bike"
            else -> this.licensePlate ?: this.modelId ?: "ND"
        }
    }

    fun getLicensePlatOrCod(): String? {
        // The barcode is used only when the license plate is null.
        return this.licensePlate ?: this.barCode
    }

    override fun equals(other: Any?): Boolean {
        // Two vehicles are equal when id, provider, type and both coordinates match. Any other
        // field is ignored, and a non-Vehicle is never equal.
        return (other as? Vehicle)?.let {
            it.id == this.id && it.provider == this.provider && it.type == this.type &&
                    it.location?.lat == this.location?.lat && it.location?.lon == this.location?.lon
        } ?: false

    }

    override fun canHaveTwoBook(): Boolean {
        return false
    }
}
