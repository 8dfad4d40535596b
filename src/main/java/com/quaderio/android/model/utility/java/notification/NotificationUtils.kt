/*
 * Holds the string names and values used by notification handling: payload field names, Bundle
 * extra keys, keys read from incoming notification data, and notification type values. The class
 * is open but holds only companion constants, so callers reach everything without an instance. The
 * first group is plain val, so Java sees those values as Companion getters, while the const val
 * groups compile to static final fields whose values are inlined where they are used.
 */
package com.quaderio.android.model.utility.java.notification

open class NotificationUtils {

    companion object {

        /**
         * The log tag is the fully qualified name of this class.
         */
        val LOG_TAG = NotificationUtils::class.java.canonicalName

        /**
         * Some values repeat across groups: MESSAGE equals NOTIFICATION_MESSAGE, PROVIDER equals
         * NOTIFICATION_PROVIDER, and BOOKING_UPDATE equals NOTIFICATION_TYPE_BOOKING_UPDATE.
         * Changing one string without its twin makes two names that now match stop matching.
         */
        val PAYLOAD = "payload"
        val PASSWORD = "password"
        val ORDERID = "orderId"
        val PROVIDER = "provider"
        val PAYMENTID = "paymentId"
        val USERNAME = "username"
        val ACTION = "action"
        val REGISTRATION = "registration"
        val ERROR = "error"
        val RADAR = "radar"
        val MESSAGE = "message"
        val STATUS_CHANGE = "status_change"
        val RADAR_ACTION = "radar_new_vehicle"
        val RADAR_ACTION_RESERVED = "radar_reservation"
        val RADAR_NO_MATCH = "radar_no_match"
        val DISPLAY = "display"
        val RESERVATION_FINISHED = "reservation_finished"
        val BOOKING_UPDATE = "booking_update"
        val BOOKING_UPDATE_OFFER = "booking_update_offer"

        //bundle values
        const val BUNDLE_NOTIF_TYPE = "bundle_notif"
        const val BUNDLE_NOTIF_MESSAGE = "bundle_notif_message"
        const val BUNDLE_NOTIF_TITLE = "bundle_notif_title"
        const val BUNDLE_NOTIF_OBJECT = "bundle_notif_object"
        const val BUNDLE_NOTIF_LINK = "bundle_notif_link"
        const val BUNDLE_NOTIF_TXID = "bundle_notif_txid"
        const val BUNDLE_FUEL_POI = "fuel"
        const val BUNDLE_AUTOMOTIVE_PARKING_END = "parking_termination"
        const val BUNDLE_AUTOMOTIVE_INFO = "automotive_info"
        const val BUNDLE_PASS_ID = "bundle_pass_id"

        //notification keys
        const val NOTIFICATION_ITEM_ID = "itemId"
        const val NOTIFICATION_PASS_ID = "passId"
        const val NOTIFICATION_CITY_ID = "cityId"
        const val NOTIFICATION_EXPIRATION = "expiration"
        const val NOTIFICATION_LINK = "link"
        const val NOTIFICATION_MESSAGE = "message"
        const val NOTIFICATION_PROVIDER = "provider"
        const val NOTIFICATION_NOTIFICATION_TYPE = "notificationType"
        const val NOTIFICATION_TITLE = "title"
        /**
         * These are separate keys from NOTIFICATION_TITLE and NOTIFICATION_MESSAGE, so a lookup
         * under one never finds a value stored under the other.
         */
        const val NOTIFICATION_TITOLO = "titoloNotifica"
        const val NOTIFICATION_TESTO = "testoNotifica"
        const val NOTIFICATION_TX_ID = "txId"

        //type
        const val NOTIFICATION_TYPE_FUEL = "fuel"
        /**
         * fuel_automotive starts with fuel, so a prefix test on NOTIFICATION_TYPE_FUEL would match
         * both types; only an exact comparison tells them apart.
         */
        const val NOTIFICATION_TYPE_FUEL_AUTOMOTIVE = "fuel_automotive"
        const val NOTIFICATION_TYPE_TAXI = "taxi"
        const val NOTIFICATION_TYPE_PARKING = "parking"
        const val NOTIFICATION_TYPE_RIDE = "ride"
        const val NOTIFICATION_TYPE_ATM = "atm"
        const val NOTIFICATION_TYPE_GENERAL = "general"
        const val NOTIFICATION_TYPE_TRX_FUEL_OK = "trx_fuel_ok"
        const val NOTIFICATION_TYPE_SCA_REQUEST = "sca_request"
        const val NOTIFICATION_TYPE_FORCE_REFRESH = "force_refresh"
        const val NOTIFICATION_TYPE_PARKING_WARNING_END_TIME = "parking_endTime"
        const val NOTIFICATION_TYPE_PARKING_ENDED = "parking_ended"
        const val NOTIFICATION_TYPE_PARK_END_AUTOMOTIVE = "parking_anticipated_termination"
        const val NOTIFICATION_TYPE_BOOKING_UPDATE = "booking_update"
        const val NOTIFICATION_TYPE_BOOKING_UPDATE_OFFER = "booking_update_offer"

        const val DRIVING_LICENSE_STATUS = "driving_license_status"
    }

}
