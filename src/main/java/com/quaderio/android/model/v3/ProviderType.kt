/*
 * Lists the categories of mobility and service a provider may offer and converts other
 * representations into them. The companion maps SMMapItemVehicleType, MapItem.Type and raw strings
 * onto these constants. It also gives a pin style name for each type and supplies two fixed
 * category lists.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.SMMapItemVehicleType

enum class ProviderType {
    car,
    ride_sharing,
    scooter,
    kickscooter,
    bike,
    station,
    public_transport,
    taxi,
    train,
    bus,
    other,
    shop,
    car_charging,
    transit,
    hail,
    van,
    vehicle_sharing;

    companion object {

        /**
         * The when has no else branch, so it must cover every SMMapItemVehicleType value; a new
         * constant there stops compilation until a branch is added here.
         */
        fun getProviderTypeFromSMMapItemVehicleType(sMMapItemVehicleType: SMMapItemVehicleType): ProviderType {
            return when (sMMapItemVehicleType) {
                SMMapItemVehicleType.CAR -> car
                SMMapItemVehicleType.BIKE -> bike
                SMMapItemVehicleType.KICKSCOOTER -> kickscooter
                SMMapItemVehicleType.SCOOTER -> scooter
                SMMapItemVehicleType.VAN -> ProviderType.van
            }
        }
        @JvmStatic
        fun getProviderTypeByMapType(mapItemType: MapItem.Type): ProviderType? {
            return when(mapItemType){
                MapItem.Type.car -> ProviderType.car
                MapItem.Type.bike -> ProviderType.bike
                MapItem.Type.kickscooter -> ProviderType.kickscooter
                MapItem.Type.scooter -> ProviderType.scooter
                MapItem.Type.station -> ProviderType.station
                else -> null
            }
        }

        @JvmStatic
        fun getProviderTypeByName(value: String): ProviderType? {
            // The input is lowercased first, so "Taxi" matches taxi; hail and van have no branch
            // and, like unknown strings, return null.
            return when(value.lowercase()){
                "car" -> ProviderType.car
                "ride_sharing" -> ProviderType.ride_sharing
                "scooter" -> ProviderType.scooter
                "kickscooter" -> ProviderType.kickscooter
                "bike" -> ProviderType.bike
                "station" -> ProviderType.station
                "public_transport" -> ProviderType.public_transport
                "taxi" -> ProviderType.taxi
                "train" -> ProviderType.train
                "bus" -> ProviderType.bus
                "shop" -> ProviderType.shop
                "car_charging" -> ProviderType.car_charging
                "transit" -> ProviderType.transit
                "other" -> ProviderType.other
                "vehicle_sharing" -> ProviderType.vehicle_sharing
                else -> null
            }
        }

        @JvmStatic
        fun pinTypeNameMap(type: ProviderType): String {
            return when(type){
                car -> "regular"
                scooter -> "regular"
                kickscooter -> "small"
                bike -> "small"
                station -> "fill"
                else -> ""
            }
        }

        @JvmStatic
        fun getAllRegularProviders(): List<ProviderType> {
            // Builds a new list on each call, always in this fixed order.
            return listOf(
                ProviderType.car,
                ProviderType.scooter,
                ProviderType.kickscooter,
                ProviderType.bike,
                ProviderType.public_transport,
                ProviderType.station
            )
        }

        @JvmStatic
        fun getAllProvidersTypePlan(): List<ProviderType> {
            // Unlike the regular list, this one includes transit and hail and leaves out scooter,
            // public_transport and station.
            return listOf(
                ProviderType.car,
                ProviderType.kickscooter,
                ProviderType.transit,
                ProviderType.hail,
                ProviderType.bike
            )
        }

    }

}
