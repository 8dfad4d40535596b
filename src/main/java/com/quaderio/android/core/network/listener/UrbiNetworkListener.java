/*
 * Callback for network requests that return a typed result. Success delivers the payload of type
 * T, and failure delivers an int code, a method string and an error message. The interface also
 * holds shared constants, which are implicitly public static final, so any class can read them and
 * implementing classes can use them unqualified.
 */
package com.quaderio.android.core.network.listener;

public interface UrbiNetworkListener<T> {

   /**
    * Called with the result on success. T is fixed per listener, so one implementation handles one
    * payload type.
    */
   void onSuccessData(T data);

   /**
    * Receives an int code, a method name string and error text, and no payload reaches the
    * listener on this path.
    */
   void onUnsuccessData(int code, String method, String error);

   String GENERIC_MESSAGE = "Error";
   /**
    * Each PARAM value is the same text as its constant name.
    */
   String PARAM1 = "PARAM1";
   String PARAM2 = "PARAM2";
   String PARAM3 = "PARAM3";
   String PARAM4 = "PARAM4";
   String PARAM5 = "PARAM5";
   /**
    * At 9999 this code sits far above every other code in this interface, whose largest is 129.
    */
   int CODE_GENERIC_ERROR = 9999;
   int CODE_LOGIN = 38;
   int CODE_LOGIN_VERIFY = 114;
   int CODE_ADRESS = 2;
   int CODE_CAR2GO_BOOKING = 4;
   int CODE_OPENCAR = 3;
   int CODE_LOOK_VEHICLE = 6;
   int CODE_UNLOOK_VEHICLE = 7;
   int CODE_ENDRESERVATION = 8;
   int CODE_DELETERESERVATION = 9;
   int CODE_STATUS_BOOKINGS = 16;
   int CODE_PARKING = 17;
   int CODE_REGISTER_PROVAIDER = 18;
   int CODE_REGISTER_PROVAIDER_STATUS = 19;

   int CODE_BUSINESS_AREA = 5;
   int CODE_DIRECTIONS = 20;
   int CODE_GOOGLE_PLACEID = 113;
   int CODE_ENEL_ASSOCIATION = 22;
   int CODE_ENEL_CHECK = 24;
   int CODE_ENEL_DISASSOCIATION = 23;
   int CODE_GET_LOCATION = 86;
   int CODE_FETCH_URBIGEOPOINT = 25;
   int CODE_POI = 71;
   int CODE_POI_STATION = 100;
   int ERROR_CODE_BOOK_UPDATE = 80;
   int ERRROR_CODE_LOGIN_FAILED = 21;
   //GET RIDES
   int CODE_GET_RIDES = 66;
   //GET RIDE
   int CODE_GET_RIDE = 57;
   // reserve ride endpoint
   int CODE_RESERVE_RIDE = 64;
   // cancel ride endpoint
   int CODE_CANCEL_RIDE = 65;

   int CODE_SHOP = 48;
   int CODE_CAR_DATA = 49;
   int CODE_BIKE_DATA = 99;

   int CODE_TAXITIME_TOKEN = 51;
   int CODE_TAXITIME_REFRESH = 52;
   int CODE_TAXITIME_REAUTH = 67;

   int CODE_TICKET_BOUGHT = 70;
   int CODE_USER = 68;
   int CODE_POST_SHOP = 69;
   int CODE_SPREEDLY = 73;

   int CODE_FUEL = 34;
   int CODE_LISTVEHICLE = 35;
   int CODE_MAP_DIRECTIONS = 36;
   int CODE_GET_BIKEPRICE = 37;
   int CODE_STOP = 39;
   int CODE_RECOVER_PASSWORD = 32;
   int CODE_ENJOY_PTICKET = 33;

   int CODE_RADAR_POST = 40;
   int CODE_STOP_TIMETABLE = 41;

   int CODE_HISTORY_ID = 97;
   int CODE_HISTORY = 103;
   int CODE_OPEN_SEAT = 102;

   // RIDE BY ID
   int CODE_RIDE_DATA = 83;

   int CODE_RADAR_DELETE = 98;

   // STOP TRIP
   int CODE_STOP_TRIP = 96;

   int CODE_GET_HISTORY_RIDES = 81;

   int CODE_GET_BADGE = 119;

   //TERMS
   int CODE_TERMS = 56;

   // ADD PAYMENT
   int CODE_ADD_PAYMENT = 88;
   // REMOVE PAYMENT
   int CODE_REMOVE_PAYMENT = 87;

   // Delete USER
   int CODE_DELETE_USER = 116;

   int CODE_GOOGLE_DIRECTION = 50;

   int CODE_GOOGLE_DIRECTION_BYMODE = 101;

   // POST reservation extra fields by id
   int CODE_POST_RESERVATION_EXTRAFIELDS = 105;

   // GET reservation extra fields by id
   int CODE_GET_RESERVATION_EXTRAFIELDS = 104;

   // post voucher
   int CODE_POST_VOUCHER_CREDIT = 117;

   // SHOP
   int CODE_SHOP_WALLET = 129;
   int CODE_POST_SHOP_SCA = 128;

   // RADAR ENV
   int CODE_FETCH_STATIONARY_PROVIDER_DATA = 51;
   int CODE_FETCH_STATIONARY_PROVIDER_BIKE_DATA = 53;
   /**
    * 52 is also CODE_TAXITIME_REFRESH, and the DATA code 51 just above is also
    * CODE_TAXITIME_TOKEN. Code values alone therefore cannot tell these requests apart, and they
    * cannot be separate case labels in one switch.
    */
   int CODE_FETCH_STATIONARY_PROVIDER_WALK_DATA = 52;
   int CODE_FETCH_STATIONARY_PROVIDER_BIKE_WALK_DATA = 54;

   // SEARCHRIDE
   int CODE_SEARCH_RIDE = 89;
   int CODE_TRANSIT = 82;

   // BICI
   int CODE_POST_SIGUP_BICI = 118;
   /**
    * CODE_CREATE_BADGE and CODE_RENEW_BADGE are both 120, with the same consequence for
    * comparisons and switch cases.
    */
   int CODE_CREATE_BADGE = 120;
   int CODE_RENEW_BADGE = 120;
   int CODE_VEHICLE_DETAIL = 121;

   int CODE_TELEPASS_PAID = 112;

   int CODE_POST_SHOP_VOUCHER = 84;

   // ACTIVATE VOUCHER
   int CODE_POST_SHOP_ACTIVATE = 115;
}
