/*
 * Reverse-geocodes coordinates into a short address from a JSON response fetched through
 * UrbiNetworkNew. The response must be a Success with status OK and a non-empty results array.
 * Only results typed street_address or route are kept, and their address components are then
 * scanned for route, street number and locality. A failed check returns null, while JSON access
 * errors propagate as JSONException.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.GeolocatorRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GeolocatorRepositoryImpl @Inject constructor ( val urbiNetworkNew : UrbiNetworkNew ) :
    GeolocatorRepository {

    @Throws(JSONException::class)
    override suspend fun geocodeShortAddress(latitude: Double, longitude: Double): String? {
        // A non-Success result, a non-OK status, or a missing or empty results array all fall
        // through to the final null.
        urbiNetworkNew.populateAddress(latitude, longitude).let {
            if(it is ResultWrapper.Success ){
                if (isOK(it.value)) {
                    // getAddressesList never returns null, so an empty filtered list still reaches
                    // getValidAddress, which then returns null.
                    getResults(it.value)?.let { addressesArray ->
                        getAddressesList(addressesArray)?.let { validResults ->
                            return getValidAddress(validResults)
                        }
                    }
                }
            }
        }
        return null
    }

    private fun isOK(json: JSONObject): Boolean {
        // The comparison ignores case, and a missing status reads as an empty string and fails.
        return json.optString("status").equals("OK", true)
    }

    private fun getResults(json: JSONObject): JSONArray? {
        json.optJSONArray("results").let {
            if (it == null || it.length() <= 0 ) return null

            return it
        }
    }

    /**
     * If a result's types contain both street_address and route, the result is added twice,
     * because the type loop does not break after a match. Repeating the same address leaves
     * getValidAddress's outcome unchanged.
     */
    private fun getAddressesList(addressesArray: JSONArray): ArrayList<JSONObject>? {
        //  creo un array di JSON dove verranno logati solo gli address validi
        val validResults: ArrayList<JSONObject> = ArrayList()


        val indices = 0.until(addressesArray.length())
        for (i in indices) {
            // getJSONObject throws JSONException when an entry is not an object, and that
            // exception reaches the caller of geocodeShortAddress.
            addressesArray.getJSONObject(i).let { result ->
                result.optJSONArray("types").let { types ->
                    types?.let {
                        val typeIndices = 0.until(types.length())
                        for(j in typeIndices){
                            types.getString(j)?.let {  type ->
                                if (type.equals("street_address", true) ||
                                    type.equals("route", true)) {

                                    validResults.add(result)
                                }
                            }
                        }
                    }
                }
            }
        }
        return validResults
    }


    /**
     * Each address resets route, streetNumber and locality, so parts from different results are
     * never mixed. validStreet and validAddress are overwritten by each later address that
     * qualifies. For example, if A has route, number and locality and B only route and locality,
     * the result is A's full form.
     */
    private fun getValidAddress(addresses: ArrayList<JSONObject>): String? {
        var validStreet: String? = null
        var validAddress: String? = null
        addresses.forEach { address ->
            var route: String? = null
            var streetNumber: String? = null
            var locality: String? = null
            address.optJSONArray("address_components").let { components ->
                if(components == null) return@let JSONArray()
                else components
            }.also { addressComponents ->
                val componentIndices = 0.until(addressComponents.length())
                for (i in componentIndices) {
                    addressComponents.optJSONObject(i).let comp@{ component ->
                        if (component == null) return@comp
                        // getJSONArray throws JSONException when a component has no types array,
                        // and that exception reaches the caller of geocodeShortAddress.
                        component.getJSONArray("types").let{
                            if (it == null) return@let JSONArray()
                            else it
                        }.also { types ->
                            val typeIndices = 0.until(types.length())
                            for (t in typeIndices) {
                                val isRoute : Boolean = types.optString(t)?.equals("route", true) ?: false
                                val isStreetNumber : Boolean = (types.optString(t)?.equals("street_number", true) ?: false )
                                val isLocality : Boolean = types.optString(t)?.equals("locality", true) ?: false

                                // The first recognised type decides the component's role, and
                                // break ends its type scan. A later component with the same role
                                // overwrites the earlier value.
                                if (isRoute) {
                                    // optString never returns null, so a missing short_name reads
                                    // as an empty string and long_name is used instead.
                                    route = if(component.optString("short_name").isNotEmpty())  component.optString("short_name")
                                    else component.optString("long_name")
                                    break
                                } else if (isStreetNumber) {
                                    streetNumber = if(component.optString("short_name").isNotEmpty() ) component.optString("short_name")
                                    else  component.optString("long_name")
                                    break
                                } else if (isLocality) {
                                    locality = if (component.optString("short_name").isNotEmpty()) component.optString("short_name")
                                    else component.optString("long_name")
                                    break
                                }
                            }
                        }
                    }
                }

                // With route Via Roma, number 5 and locality Milano, validAddress becomes "Via
                // Roma, 5, Milano". Without the number, only validStreet "Via Roma, Milano" is
                // set.
                if (route != null && locality != null) validStreet =  "$route, $locality"
                if (route != null && streetNumber != null && locality != null)  validAddress = "$route, $streetNumber, $locality"
            }
        }

        // The form with a street number is preferred, and the result is null when no address had
        // both a route and a locality.
        return validAddress ?: validStreet
    }

}
