/*
 * Shared string keys for values handed between parts of the app; their spellings mix camelCase and
 * snake_case, so each must match exactly where it is read.
 */
package it.talvelix.parkingstop.commons

object Constants {

    /**
     * Its value differs in style from PARKING_ZONE_NAME, so it is not interchangeable with a
     * snake_case variant.
     */
    const val PARKING_ZONE_ID = "parkingZoneId"

    const val PARKING_ZONE_NAME = "parking_zone_name"
    const val PARKING_STOP_ID = "parking_stop_id"
    const val IS_PARKING_COUPON_REQUIRED = "isParkingCouponRequired"
    const val SELECTED_VEHICLE_PLATE_NUMBER = "selected_vehicle_plate_number"
    const val SELECTED_VEHICLE_ID = "selected_vehicle_id"
    const val DELETED_VEHICLE_PLATE_NUMBER = "deleted_vehicle_plate_number"
    const val DELETED_VEHICLE_ID = "deleted_vehicle_id"
    const val DELETED_SELECTED_VEHICLE = "deleted_selected_vehicle"
    const val STALL_CODE = "stall_code"
    const val INSERTED_STALL_CODE = "insertedStallCode"
    const val CREATED_VEHICLE_ON_THE_FLY_VEHICLE_ID = "created_vehicle_on_the_fly_vehicle_id"
    const val CREATED_VEHICLE_ON_THE_FLY_PLATE_NUMBER = "created_vehicle_on_the_fly_plate_number"
    const val CREATE_VEHICLE_ON_THE_FLY = "create_vehicle_on_the_fly"

}
