/*
 * Holds fixed keys, limits and endpoint strings, and picks the backend base URLs at runtime from
 * CUSTOM_URL and HelperNetwork.DEV.
 */
package com.quaderio.android.core.config

import android.text.TextUtils
import com.quaderio.android.core.network.utility.HelperNetwork

object Constant {

    const val ITALIA = "italia"
    const val MILANO = "milano"

    /**
     * 429 is the HTTP status for Too Many Requests.
     */
    const val RATE_LIMIT = 429

    const val ERROR_UNAUTHORIZED401 = "Unauthorized401"

    const val CITY_UNSET = "unset"

    const val FOLDER_FILE_DOWNLOADED = "urbi"

    const val PIN_TRANSLATION = 0.00005

    const val PIN_LENGHT = 6

    const val JPEG_FILE_PREFIX = "IMG_"

    const val JPEG_FILE_SUFFIX = ".jpg"

    const val GOOGLE_STORAGE = "https://storage.googleapis.com"

    const val GOOGLE_PDF_URL = "https://docs.google.com/gview?embedded=true&url="

    const val MAX_ZOOM_SEARCH = 16f

    const val DELAY_CAMERA_LISTNER = 1000

    /**
     * Config pads the stored recent-search array to this size.
     */
    const val MAX_LATEST_SEARCHES = 10

    const val PLATFORM = "android"

    const val CURRENCY_EURO = "€"

    const val ADD_CREDIT_ABO = "add_credit_abo"

    const val RENEW_ABO = "renew_abo"

    const val SUBWAY = "subway"

    const val TELEPASS = "telepass"

    const val BG_HANDLER_NAME_MAIN = "BG_HANDLER_NAME_MAIN"

    const val nameSearchMap = "nameSearchMap"

    const val CHARGEID = "chargeId"

    const val NAME_MY_PICTURES = "NAME_MY_PICTURES"

    const val DISTANCEOPENCAR = 200

    const val DISTANCE_SHOW_RIDE_BUTTON_METERS  = 10000

    const val URL_BE_ENTRY_POINT_TEST = "https://api-test.example/dev/app/"

    const val URL_BE_ENTRY_POINT_TEST2 = "http://mock-api.example/"

    const val X_URBI_TEST = "x-urbi-test"

    const val URBI_CHANNEL = "URBI_CHANNEL"

    const val URBI_SHOP = "urbi_shop"

    var ENTRY_POINT_DEV = "api-dev.example"
    @JvmField
    var ENTRY_POINT_PROD = "api.example"

    /**
     * The template is evaluated once when the object is initialized, so changing ENTRY_POINT_DEV
     * or ENTRY_POINT_PROD later does not change these URLs.
     */
    var URL_BE_ENTRY_POINT_DEV = "https://$ENTRY_POINT_DEV"
    var URL_BE_ENTRY_POINT_PROD = "https://$ENTRY_POINT_PROD"
    const val URL_BE_ENTRY_POINT_TUNNEL = "https://tunnel.example"

    var URL_BE_GW_POINT_DEV = "https://gateway-dev.example"
    var URL_BE_GW_POINT_PROD = "https://gateway.example"

    var CUSTOM_URL = ""

    const val URBI_REGISTER_URL = "https://portal.example/web/redr/registration"

    @JvmStatic
    val baseUrl : String
        get() {
            // The order is: a non-empty CUSTOM_URL, then the dev URL when DEV is set, else prod.
            if (!TextUtils.isEmpty(Constant.CUSTOM_URL))
                return CUSTOM_URL
            if (HelperNetwork.DEV)
                return URL_BE_ENTRY_POINT_DEV
            return URL_BE_ENTRY_POINT_PROD
        }

    @JvmStatic
    val baseGwUrl : String
        get() {
            if(HelperNetwork.DEV)
                return URL_BE_GW_POINT_DEV
            return URL_BE_GW_POINT_PROD
        }

    /**
     * Computed once from baseUrl at initialization, so later changes to CUSTOM_URL or DEV do not
     * change it.
     */
    val URL_JUMIO_WEBHOOK = baseUrl + "/jumio/webhook"
}
