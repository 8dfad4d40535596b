/*
 * Holds a transport provider's settings and merges JSON into them in place. parseProvider reads
 * the full provider record, and parseServiceConfig reads a smaller configuration covering some of
 * the same fields. Both leave a field unchanged when its key is absent, so calling one after the
 * other layers the later JSON over the earlier. The scooter, kickscooter and bike settings are
 * built fresh by parseConfigType rather than merged. A null JSON object makes either parse method
 * do nothing.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.IdentificationMode
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Only id is required; every other property starts from its default and is filled by the parse
 * methods. All of them are constructor vars of a data class, so equals and hashCode cover them,
 * and an instance kept in a hash-based collection changes its hash once a parse call mutates it.
 */
data class ProviderUrbi(
        var id: String,

        var name: String? = null,

        var types: ArrayList<ProviderType>? = null,

        var hasFullFeed: Boolean = false,

        var url: String? = null,

        var canSell: Boolean = false,

        var canTerminate: Boolean = false,

        var color: String? = null,

        var customerServicePhone: String? = null,

        var deepLinkShort: String? = null,

        var faq: String? = null,

        var hasServiceArea: Boolean = false,

        var hasStaticFeed: Boolean = false,

        var hasVehicleDetailsEndpoint: Boolean = false,

        var hasCheckCode: Boolean = false,

        var isSearchProvider: Boolean = false,

        var qrCodeKeybopardInputType: String? = null,

        var img: String? = null,

        var pin: String? = null,

        var pinStation: String? = null,

        var androidId: String? = null,

        var requiresDrivingLicense: Boolean = false,

        var requiresInvoice: Boolean = false,

        var infoUrl: String? = null,

        var phoneNumber: String? = null,

        var hasGasStations: Boolean = false,

        var hasParkSpots: Boolean = false,

        var taxiCanReserve: Boolean = false,

        var termsAndConditions: String? = null,

        var requiresPhotoEnd: Boolean = false,

        var supports: String? = null,

        var supportEmail: String? = null,

        var privacyPolicy: String? = null,

        var hasOpenDirectly: Boolean = false,

        var canBook: Boolean = false,

        var canOpen: Boolean = false,

        var canOpenSeat: Boolean = false,

        var canParkUnpark: Boolean = false,

        var hasFullIntegration: Boolean = false,

        var identificationMode: IdentificationMode? = null,

        var scooter: ProviderUrbiConfigType? = null,

        var kickscooter: ProviderUrbiConfigType? = null,

        var bike: ProviderUrbiConfigType? = null
) {

    // Copies each key present in providerJson onto the matching property and keeps the current
    // value for every absent key. It throws JSONException when a vehicle key holds something other
    // than a JSON object.
    @Throws(JSONException::class)
    fun parseProvider(providerJson: JSONObject?) {
        providerJson?.let {
            name = if (it.has("name")) it.optString("name") else name
            img = if (it.has("img")) it.optString("img") else img
            pin = if (it.has("pin")) it.optString("pin") else pin
            pinStation = if (it.has("pinStation")) it.optString("pinStation") else pinStation
            url = if (it.has("url")) it.optString("url") else url
            color = if (it.has("color")) it.optString("color") else color
            faq = if (it.has("faq")) it.optString("faq") else  faq
            termsAndConditions = if (it.has("termsAndConditions")) it.optString("termsAndConditions") else termsAndConditions
            supports = if (it.has("supports")) it.optString("supports") else supports
            supportEmail = if (it.has("supportEmail")) it.optString("supportEmail") else supportEmail
            privacyPolicy = if (it.has("privacyPolicy")) it.optString("privacyPolicy") else privacyPolicy
            infoUrl = if (it.has("infoUrl")) it.optString("infoUrl") else infoUrl
            phoneNumber = if (it.has("phoneNumber")) it.optString("phoneNumber") else phoneNumber
            customerServicePhone = if (it.has("customerServicePhone")) it.optString("customerServicePhone") else customerServicePhone
            deepLinkShort = if (it.has("deepLinkShort")) it.optString("deepLinkShort") else deepLinkShort
            qrCodeKeybopardInputType = if (it.has("qrCodeKeybopardInputType")) it.optString("qrCodeKeybopardInputType") else qrCodeKeybopardInputType
            // The has plus one-argument optBoolean form differs from the two-argument optBoolean
            // used further down. Here a present value that cannot be read as a boolean, such as
            // "yes", sets the field to false. optBoolean(key, current) would keep the current
            // value instead.
            isSearchProvider = if (it.has("isSearchProvider")) it.optBoolean("isSearchProvider") else isSearchProvider
            hasVehicleDetailsEndpoint = if (it.has("hasVehicleDetailsEndpoint")) it.optBoolean("hasVehicleDetailsEndpoint") else hasVehicleDetailsEndpoint
            hasStaticFeed = if (it.has("hasStaticFeed")) it.optBoolean("hasStaticFeed") else hasStaticFeed
            hasServiceArea = if (it.has("hasServiceArea")) it.optBoolean("hasServiceArea") else hasServiceArea
            hasFullFeed = if (it.has("hasFullFeed")) it.optBoolean("hasFullFeed") else hasFullFeed
            hasCheckCode = if (it.has("hasCheckCode")) it.optBoolean("hasCheckCode") else hasCheckCode
            hasGasStations = if (it.has("hasGasStations")) it.optBoolean("hasGasStations") else hasGasStations
            hasOpenDirectly = if (it.has("hasOpenDirectly")) it.optBoolean("hasOpenDirectly") else hasOpenDirectly
            hasParkSpots = if (it.has("hasParkSpots")) it.optBoolean("hasParkSpots") else hasParkSpots
            requiresDrivingLicense = if (it.has("requiresDrivingLicense")) it.optBoolean("requiresDrivingLicense") else requiresDrivingLicense
            requiresInvoice = if (it.has("requiresInvoice")) it.optBoolean("requiresInvoice") else requiresInvoice
            requiresPhotoEnd = if (it.has("requiresPhotoEnd")) it.optBoolean("requiresPhotoEnd") else requiresPhotoEnd
            taxiCanReserve = if (it.has("taxiCanReserve")) it.optBoolean("taxiCanReserve") else taxiCanReserve
            // optString with a null fallback gives null for a missing key, so the elvis keeps the
            // previous androidId.
            androidId = it.optString("androidId", null) ?: androidId
            canSell = if (it.has("canSell")) it.optBoolean("canSell") else canSell
            canTerminate = if (it.has("canTerminate")) it.optBoolean("canTerminate") else canTerminate
            canBook = it.optBoolean("canBook", canBook)
            canOpen = it.optBoolean("canOpen", canOpen)
            canOpenSeat = it.optBoolean("canOpenSeat", canOpenSeat)
            canParkUnpark = it.optBoolean("canParkUnpark", canParkUnpark)
            hasFullIntegration = it.optBoolean("hasFullIntegration", hasFullIntegration)

            // has() guards getString, and the result of getModeByString replaces the previous mode
            // directly.
            identificationMode = if (it.has("identificationMode")) IdentificationMode.getModeByString(it.getString(
                "identificationMode")) else identificationMode

            // A present vehicle key replaces the whole previous config with a new one from
            // parseConfigType. getJSONObject throws if the value is not an object, for example
            // "scooter": true.
            scooter = if (it.has("scooter")) parseConfigType(it.getJSONObject("scooter")) else scooter
            kickscooter = if (it.has("kickscooter")) parseConfigType(it.getJSONObject("kickscooter")) else kickscooter
            bike = if (it.has("bike")) parseConfigType(it.getJSONObject("bike")) else bike

            // A present array replaces types outright, even when it is empty, so "types": []
            // clears the list. When the key is missing or is not an array, optJSONArray gives null
            // and the old list stays.
            val servicesJsonArr = it.optJSONArray("types")
            if (servicesJsonArr != null) {
                val serviceTypes = ArrayList<ProviderType>()
                for (index in 0 until servicesJsonArr.length()) {
                    // Names that getProviderTypeByName does not match are skipped, so an array of
                    // three names with one unmatched gives a two-element list.
                    ProviderType.getProviderTypeByName(servicesJsonArr.getString(index))?.let { type ->
                        serviceTypes.add(type)
                    }
                }
                types = serviceTypes
            }

        }
    }

    // Starts from a new ProviderUrbiConfigType, so each key missing from configTypeJson takes that
    // class's default, not the value held by the config being replaced.
    @Throws(JSONException::class)
    private fun parseConfigType(configTypeJson: JSONObject): ProviderUrbiConfigType {
        val serviceConfType = ProviderUrbiConfigType()
        serviceConfType.let {
            it.canBook = configTypeJson.optBoolean("canBook", it.canBook)
            it.canOpen = configTypeJson.optBoolean("canOpen", it.canOpen)
            it.canOpenSeat = configTypeJson.optBoolean("canOpenSeat", it.canOpenSeat)
            it.canParkUnpark = configTypeJson.optBoolean("canParkUnpark", it.canParkUnpark)
            it.hasFullIntegration = configTypeJson.optBoolean("hasFullIntegration", it.hasFullIntegration)
            it.identificationMode = if (configTypeJson.has("identificationMode")) IdentificationMode.getModeByString(
                configTypeJson.getString("identificationMode")) else it.identificationMode

        }
        return serviceConfType
    }

    // Applies a service configuration over a subset of the provider fields, keeping a field
    // unchanged when its key is absent. Fields it does not read are left as they are, such as
    // canSell, the other can flags, supportEmail and the vehicle configs.
    @Throws(JSONException::class)
    fun parseServiceConfig(serviceConf: JSONObject?) {
        serviceConf?.let {
            // optString returns an empty string for a missing key. The blank check turns both a
            // missing name and a whitespace-only name into null, and the elvis then keeps the old
            // name, so "  " leaves name unchanged.
            name = with(it.optString("name")) {
                if (!isNullOrBlank()) this else null
            } ?: name
            // Unlike name, a present but empty img or pin string still overwrites the old value,
            // because only a missing key yields the null fallback.
            img = it.optString("img", null) ?: img
            pin = it.optString("pin", null) ?: pin
            hasFullIntegration = if (it.has("hasFullIntegration")) it.optBoolean("hasFullIntegration") else hasFullIntegration
            isSearchProvider = if (it.has("isSearchProvider")) it.optBoolean("isSearchProvider") else isSearchProvider
            hasStaticFeed = if (it.has("hasStaticFeed")) it.optBoolean("hasStaticFeed") else hasStaticFeed
            hasFullFeed = if (it.has("hasFullFeed")) it.optBoolean("hasFullFeed") else hasFullFeed
            androidId = if (it.has("androidId")) it.optString("androidId") else androidId
            url = if (it.has("url")) it.optString("url") else url
            color = if (it.has("color")) it.optString("color") else color
            faq = if (it.has("faq")) it.optString("faq") else faq
            termsAndConditions = if (it.has("termsAndConditions")) it.optString("termsAndConditions") else termsAndConditions
            supports = if (it.has("supports")) it.optString("supports") else supports
            privacyPolicy = if (it.has("privacyPolicy")) it.optString("privacyPolicy") else privacyPolicy

            // Same rule as in parseProvider: a present array replaces types and drops unmatched
            // names.
            val servicesJsonArr = it.optJSONArray("types")
            if (servicesJsonArr != null) {
                val serviceTypes = ArrayList<ProviderType>()
                for (index in 0 until servicesJsonArr.length()) {
                    ProviderType.getProviderTypeByName(servicesJsonArr.getString(index))?.let { type ->
                        serviceTypes.add(type)
                    }
                }
                types = serviceTypes
            }
        }
    }

    // True only for search providers whose id is not exactly "urbi". The comparison is
    // case-sensitive, so an id of "Urbi" still counts as valid.
    fun isValidSearchProvider(): Boolean = isSearchProvider && id != "urbi"
}
