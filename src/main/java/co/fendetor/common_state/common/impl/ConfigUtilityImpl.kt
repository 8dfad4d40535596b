/*
 * Implements ConfigUtility by passing most calls straight to ConfigUtil or Config, and answers the
 * feature flags itself. Flag defaults come from a ConfigurationApp parsed once, on first use, from
 * the raw resource config_app. The injected preferences can override the new-SM and mock-API flags
 * through their setters. A read checks the stored preference first, falls back to the parsed
 * default, and falls back to false when nothing could be parsed.
 */
package co.fendetor.common_state.common.impl

import android.content.Context
import android.content.SharedPreferences

import com.quaderio.android.core.config.City
import com.quaderio.android.core.config.Config
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.utility.ConfigurationApp
import com.quaderio.android.model.utility.java.extensions.saveBoolean
import com.quaderio.android.model.v3.ProviderUrbi

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONObject

class ConfigUtilityImpl @Inject constructor(
    val context: Context,
    @Named("standard_preference")
    private val sharedPreferences: SharedPreferences
) : ConfigUtility {

    companion object {
        private const val useMockApiKey = "key_use_mock_api"
        private const val useNewSMKey = "key_use_new_sm"
    }

    /**
     * Parsed lazily on the first flag read. It is null when UrbiAppWrapper has no entry point or
     * Gson, and if no raw resource named config_app exists, getIdentifier yields 0 and
     * openRawResource throws on that first access.
     */
    private val configurationApp by lazy {
        val inputStream = context.resources.openRawResource(
            context.resources.getIdentifier(
                "config_app",
                "raw",
                context.packageName
            )
        )
        // use closes the reader, and with it the resource stream, after parsing.
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            UrbiAppWrapper.entryPoint()?.gson()
                ?.fromJson(reader, ConfigurationApp::class.java)
        }
    }

    /**
     * The preferences passed in are used here, not the injected ones.
     */
    override fun getUserCheckForExtras(sharedPreferences: SharedPreferences): Boolean {
        return ConfigUtil.getUserCheckForExtras(sharedPreferences)
    }

    override fun saveUserCheckForExtras(value: Boolean, sharedPreferences: SharedPreferences) {
        ConfigUtil.saveUserCheckForExtras(value, sharedPreferences)
    }

    override fun getNearestCityByLocation(startLocation: Location, context: Context?): City? {
        return ConfigUtil.getNearestCityByLocation(startLocation, context)
    }

    override fun getProviderConfiguration(provider: String?): JSONObject? {
        return ConfigUtil.getProviderConfiguration(provider)
    }

    override fun getProviderUrbi(provider: String): ProviderUrbi? {
        return ConfigUtil.getProviderUrbi(provider)
    }

    override fun getMapProviderUrbiByCity(city: City): Map<String, ProviderUrbi> {
        return ConfigUtil.getMapProviderUrbiByCity(city)
    }

    override fun getFilteredMapProviderUrbiByCity(
        urbiUserPreference: UrbiUserPreference,
        city: City
    ): Map<String, ProviderUrbi> {
        return ConfigUtil.getFilteredMapProviderUrbiByCity(urbiUserPreference, city)
    }

    override fun getCityThisLocation(location: Location, context: Context?): City? {
        return Config.getCityThisLocation(location, context)
    }

    override fun getAllCities(context: Context?): Array<City> {
        return Config.getAllCities(context)
    }

    override fun isNewSMEnabled(): Boolean {
        // A stored value wins over the config default: with useNewSMApi true and nothing stored
        // this returns true, but after setNewSMEnabled(false) it returns false.
        return sharedPreferences.getBoolean(useNewSMKey, configurationApp?.useNewSMApi ?: false)
    }

    override fun fetchUserContact(): Boolean {
        return configurationApp?.fetchUserContact ?: false
    }

    override fun fetchUserConfig(): Boolean {
        return configurationApp?.fetchUserConfig ?: false
    }

    override fun setNewSMEnabled(value: Boolean) {
        // Writes under the same key that isNewSMEnabled reads, so it overrides the config default
        // from then on.
        sharedPreferences.saveBoolean(useNewSMKey, value)
    }

    override fun getListUrbanBookable(): List<String> {
        return ConfigUtil.getListUrbanBookable(context)
    }

    // The mock API can only be switched on in dev builds
    override fun useMockApi(): Boolean {
        // The preference is only read when DEV is true, and a stored value then beats the config
        // default.
        return HelperNetwork.DEV &&
                sharedPreferences.getBoolean(
                    useMockApiKey, configurationApp?.useMockApi ?: false
                )
    }

    override fun setMockApi(value: Boolean) {
        sharedPreferences.saveBoolean(useMockApiKey, value)
    }
}
