/*
 * Holds a user's home and work places and their favourite search locations. listUserFavNew is the
 * source the favourites map is read from: whenever that list is non-null, the favSearchResults
 * getter rebuilds the map from it on every read. Adding and removing favourites go through the
 * list. Home and work live in separate fields, which getAllStoreSearchResults merges in and
 * getFavWithoutHomeAndWork filters out. Clearing home or work leaves empty ids, which the location
 * getters treat as absent.
 */
package com.quaderio.android.model.urbipay

import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.utility.UtilModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserExtra : Serializable {

    var id = 1

    var homeAddress: String? = null
    var homeIdAddress: String? = null
    var latHome = 0.toDouble()
    var lngHome = 0.toDouble()

    var workAddress: String? = null
    var workIdAddress: String? = null
    var latWork = 0.toDouble()
    var lngWork = 0.toDouble()

    @SerializedName("favSearchResults")
    @Expose
    var favSearchResults: HashMap<String, Location>? = null
        get() {

            // Created on demand so the getter never returns null.
            if (field == null) {
                field = HashMap<String, Location>()
            }
            // Rebuilt from listUserFavNew whenever that list is present
            listUserFavNew?.let {
                // Clearing first means entries gone from the list also leave the map. When the
                // list is null, the map keeps whatever it already held.
                field?.clear()
                it.forEach { item ->
                    if (item.value?.isValid() == true) {
                        // Every valid entry needs a non-null key, or the !! throws.
                        field!![item.key!!] = item.value?.toOldLocation()!!
                    }
                }
            }

            return field!!
        }

    var listUserFavNew: ArrayList<UserFavNew>? = null


    /**
     * The list is created only for a valid location. An invalid one is still appended when the
     * list already exists.
     */
    fun addFavSearchResult(location: Location) {
        if (listUserFavNew == null && location.isValid()) {
            listUserFavNew = ArrayList<UserFavNew>()
        }

        val ufn = UserFavNew().apply {
            key = location.googlePlaceId
            value = UtilModel.toNewLocation(location)
        }
        listUserFavNew?.add(ufn)

        // Reading the property runs the getter, which rebuilds the map from the list, and the
        // default setter then stores that result in the field.
        favSearchResults = favSearchResults
    }

    fun rmFavSearchResult(placeId: String?) {

        listUserFavNew?.run {
            val ufn = UserFavNew().apply {
                this.key = placeId
            }
            // UserFavNew equality compares keys only, so this removes the first entry whose key
            // equals placeId, whatever its value.
            remove(ufn)
        }

        // Case-insensitive, and else-if clears only one: if home and work share an id, only home
        // is removed.
        if (placeId != null && placeId.equals(homeIdAddress,true)) {
            removeHome()
        } else if (placeId != null && placeId.equals(workIdAddress,true)) {
            removeWork()
        }

    }

    fun setUserInformationHome(home: String?, lat: Double, lng: Double, placeId: String?) {
        homeAddress = home
        latHome = lat
        lngHome = lng
        homeIdAddress = placeId
    }

    fun setUserInformationWork(work: String?, lat: Double, lng: Double, placeId: String?) {
        workAddress = work
        latWork = lat
        lngWork = lng
        workIdAddress = placeId
    }

    fun getFavWithoutHomeAndWork(): HashMap<String, Location> {
        // Comparison here is case-sensitive, unlike rmFavSearchResult. The double toMap turns the
        // filtered pairs into a new HashMap.
        return favSearchResults!!.toList()
            .filter { it -> !it.first.equals(this.homeIdAddress) && !it.first.equals(this.workIdAddress) }
            .toMap()
            .toMap(hashMapOf())
    }

    fun getAllStoreSearchResults(): HashMap<String, Location> {
        // Works on a copy of the map returned by the getter, so home and work are not added to the
        // stored map itself.
        val fav = HashMap(favSearchResults!!)

        getHomeLocation()?.run {
            fav[this.googlePlaceId] = this
        }
        getWorkLocation()?.run {
            fav[this.googlePlaceId] = this
        }

        return fav
    }

    fun getWorkLocation(): Location? {
        // A null or empty id means no work location, which is what removeWork leaves behind.
        workIdAddress?.run {
            if (this.isNotEmpty()) {
                return Location(
                    latWork,
                    lngWork,
                    workAddress,
                    workIdAddress,
                    null
                )
            }
        }
        return null
    }

    fun getHomeLocation(): Location? {
        homeIdAddress?.run {
            if (this.isNotEmpty()) {
                return Location(
                    latHome,
                    lngHome,
                    homeAddress,
                    homeIdAddress,
                    null
                )
            }
        }
        return null
    }


    fun removeWork() {
        latWork = 0.toDouble()
        lngWork = 0.toDouble()
        // Empty strings rather than null, and getWorkLocation treats both as absent.
        workAddress = ""
        workIdAddress = ""

    }

    fun removeHome() {
        latHome = 0.toDouble()
        lngHome = 0.toDouble()
        homeAddress = ""
        homeIdAddress = ""
    }

}
