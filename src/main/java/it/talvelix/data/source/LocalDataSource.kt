/*
 * Keeps the user, session tokens and small app state on the device, and hands each value back
 * wrapped in an RxJava Observable. Users and tokens go to the DraleLia, EAUser and EASession
 * singletons. Everything else goes to the injected SharedPreferences, with objects stored as Gson
 * JSON strings. Most setters write synchronously, then return the matching getter, so the emitted
 * value is what was read back. A missing or unparsable object comes back as an empty Observable,
 * not an error.
 */
package it.talvelix.data.source

import android.content.SharedPreferences

import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Observable

import it.talvelix.base.DraleLia
import it.talvelix.data.model.BizDeepLinkData
import it.talvelix.data.model.PartnerDeepLinkData
import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.Tokens
import it.talvelix.data.model.TripPlanning
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.secure

import org.json.JSONObject

import java.util.concurrent.Callable

class LocalDataSource(
    private val mPref: SharedPreferences
) {
    fun getUserId(): Observable<String> {
        // Observable.just reads the id when this method is called, not when a subscriber arrives.
        return Observable.just(DraleLia.getCurrentUser().id)
    }

    fun setUserInStorage(savedUser: SavedUser){
        DraleLia.getCurrentUser().setUser(JSONObject(
            Gson().toJson(savedUser)
        ))
    }

    fun getUserInStorage(): Observable<EAUser> {
       return Observable.just(EAUser.getInstance())
    }
    /**
     * Returns the EAUser singleton as it is; neither argument is read here.
     */
    fun updateLocalUser(response: Any, resetPayments: Boolean): Observable<EAUser> {
        return Observable.just( EAUser.getInstance())
    }
    fun updateLocalUser(response: Any): Observable<EAUser> {
        // The response goes through Gson to a JSON string and is then parsed into a JSONObject.
        // This lets createOrUpdate accept any model in org.json form.
        DraleLia.getCurrentUser().createOrUpdate(
            JSONObject(
                Gson().toJson(
                    response
                )
            )
        )
        return Observable.just(DraleLia.getCurrentUser())
    }

    fun getToken(): Observable<String> {
        return Observable.just(EASession.getInstance().token)
    }

    /**
     * Both tokens are stored in the session. The returned Observable carries only the access
     * token, read back from the session.
     */
    fun setToken(tokens: Tokens): Observable<String> {
        EASession.getInstance().setToken(tokens.access)
        EASession.getInstance().setRefreshToken(tokens.refresh)
        return Observable.just(EASession.getInstance().token)
    }



    /**
     * The JSON is stored before both flags are set to true. The result is the read-back value,
     * which is empty if Gson cannot parse what was written.
     */
    fun setTripPlanning(tripPlanning: TripPlanning): Observable<TripPlanning>{
        setString(KEY_TRIP_PLANNING,Gson().toJson(tripPlanning))
        setTripPlanningToShowDialog(true)
        setTripPlanningSettedToSetAddress(true)
        return getTripPlanning()
    }


    fun getTripPlanning(): Observable<TripPlanning> {
        return getObjectData<TripPlanning>(KEY_TRIP_PLANNING)

    }
    fun clearTripPlanning(): Observable<Boolean>{
        // An empty string is stored instead of removing the key; Gson parses "" to null, so
        // getTripPlanning then emits nothing.
        setString(KEY_TRIP_PLANNING,"")
        setTripPlanningToShowDialog(false)
        setTripPlanningSettedToSetAddress(false)
        return Observable.just(true)

    }

    fun setTripPlanningToShowDialog(isSetted: Boolean): Observable<Boolean>{
        // Writes the flag immediately and returns the freshly read value rather than the argument.
        setBoolean(KEY_TRIP_PLANNING_SETTED_TO_SHOW_DIALOG,isSetted)
        return isTripPlanningSettedToSwowDialog()
    }
    fun setTripPlanningSettedToSetAddress(setAddress: Boolean): Observable<Boolean>{
        setBoolean(KEY_TRIP_PLANNING_SETTED_TO_SET_ADDRESS,setAddress)
        return isTripPlanningSettedToSetAddress()
    }
    fun isTripPlanningSettedToSwowDialog():Observable<Boolean>{
        // A key that has never been written reads as false.
        return Observable.just(
            mPref.getBoolean(KEY_TRIP_PLANNING_SETTED_TO_SHOW_DIALOG,false)
        )
    }
    fun isTripPlanningSettedToSetAddress():Observable<Boolean>{
        return Observable.just(
            mPref.getBoolean(KEY_TRIP_PLANNING_SETTED_TO_SET_ADDRESS,false)
        )
    }

    fun setBannerClicked(isClicked: Boolean): Observable<Boolean>{
        setBoolean(KEY_BANNER_CLICKED,isClicked)
        return getBannerClicked()
    }
    fun getBannerClicked(): Observable<Boolean>{
        return Observable.just(
            mPref.getBoolean(KEY_BANNER_CLICKED,false)
        )
    }

    fun getReferralCode(): Observable<String> {
        // Maybe.fromCallable completes empty when the callable returns null, so a missing code
        // gives an Observable with no items rather than a null item.
        return Maybe.fromCallable(Callable<String> {
            mPref.getString(KEY_DEEP_LINK_REFERRAL_CODE,null)
        }).toObservable().map { it }
    }

    fun setReferralCode(code: String): Observable<Boolean> {
        // Nothing is written until the Observable is subscribed; it then emits the Boolean from
        // commit.
        return Observable.fromCallable {
            setString(KEY_DEEP_LINK_REFERRAL_CODE, code)
        }
    }

    fun clearReferralCode(): Observable<Boolean> {
        return Observable.fromCallable {
            // Putting null into SharedPreferences removes the key, so a later getReferralCode
            // completes empty.
            setString(KEY_DEEP_LINK_REFERRAL_CODE,null)
        }
    }

    fun setFirebaaseVerificationId(verificationId: String): Observable<String>{
        setString(KEY_FIREBASE_VERIFICATION_ID, verificationId)
        return getFirebaaseVerificationId()
    }

    fun getFirebaaseVerificationId(): Observable<String>{
        // Defaults to "" when no id has been stored.
        return Observable.just(
            mPref.getString(KEY_FIREBASE_VERIFICATION_ID,"")
        )
    }


    /**
     *  companionObject holding the preference keys, including the keys used to access Dialogs data:
     *      title,
     *      message,
     *      addtional data
     */
    companion object{
        /**
         * The three dialog keys serve as prefixes for stored keys and, unsuffixed, as the keys of
         * the map that getDialogData returns.
         */
        const val KEY_DIALOG_TITLE = "KEY_DIALOG_TITLE"
        const val KEY_DIALOG_MESSAGE = "KEY_DIALOG_MESSAGE"
        const val KEY_DIALOG_DATA = "KEY_DIALOG_DATA"
        const val KEY_BANNER_CLICKED = "KEY_BANNER_CLICKED"
        /**
         * Saved deep-link data lives under the string value shown here, so changing that value
         * would leave existing entries unread.
         */
        const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_REFERRAL_TYPE"
        const val KEY_DEEP_LINK_PARTNER_DATA = "KEY_DEEP_LINK_PARTNER_DATA"
        const val KEY_DEEP_LINK_REFERRAL_CODE = "KEY_DEEP_LINK_REFERRAL_CODE"
        const val KEY_FIREBASE_VERIFICATION_ID = "KEY_FIREBASE_VERIFICATION_ID"
        const val KEY_TRIP_PLANNING = "KEY_TRIP_PLANNING"
        const val KEY_TRIP_PLANNING_SETTED_TO_SET_ADDRESS = "KEY_TRIP_PLANNING_SETTED_TO_SET_ADDRESS"
        const val KEY_TRIP_PLANNING_SETTED_TO_SHOW_DIALOG = "KEY_TRIP_PLANNING_SETTED_TO_SHOW_DIALOG"

        /**
         * Each type number is appended to the dialog keys; for example, type 2 stores its title
         * under "KEY_DIALOG_TITLE_2".
         */
        const val DIALOG_TYPE_REVIEW = 0
        const val DIALOG_TYPE_NO_TAXI = 1
        const val DIALOG_TYPE_BIZ_ADD_CREDIT_CARD = 2
        const val DIALOG_TYPE_BIZ_REMOVE_CREDIT_CARD = 3
        const val DIALOG_TYPE_TRIGGER = 4
    }


    //  dialog keys get the type appended to distinguish types' data
    fun clearDialogData(type: Int): Observable<Boolean>{
        // Stores empty strings instead of removing keys; getDialogData reads either case as "".
        setString("${KEY_DIALOG_TITLE}_$type","")
        setString("${KEY_DIALOG_MESSAGE}_$type","")
        setString("${KEY_DIALOG_DATA}_$type","")
        return Observable.just(true)
    }
    fun saveDialogData(type: Int, title: String, msg: String, data: String?): Observable<Map<String,String>>{
        setString("${KEY_DIALOG_TITLE}_$type",title)
        setString("${KEY_DIALOG_MESSAGE}_$type",msg)
        // A null data argument removes this key, so getDialogData later returns "" for it.
        setString("${KEY_DIALOG_DATA}_$type",data)
        return getDialogData(type)
    }
    fun getDialogData(type: Int): Observable<Map<String,String>>{
        val map: MutableMap<String,String> = mutableMapOf()
        // For type 1 this reads "KEY_DIALOG_TITLE_1". If it is absent, the default and the elvis
        // both give "".
        var title: String = mPref.getString("${KEY_DIALOG_TITLE}_$type", "") ?: ""
        var msg: String = mPref.getString("${KEY_DIALOG_MESSAGE}_$type", "") ?: ""
        var data: String = mPref.getString("${KEY_DIALOG_DATA}_$type", "") ?: ""
        // The map uses the bare keys, so callers look up KEY_DIALOG_TITLE whatever the type.
        map.put(KEY_DIALOG_TITLE,title)
        map.put(KEY_DIALOG_MESSAGE,msg)
        map.put(KEY_DIALOG_DATA,data)
        // toMap hands out a read-only copy of the mutable map.
        return Observable.just(map.toMap())
    }


    fun clearDeepLinkData(): Observable<Boolean> {
        return clearObjectData(KEY_DEEP_LINK_DATA)

    }
    fun setDeepLinkData(bizDeepLinkData: BizDeepLinkData): Observable<Boolean> {
        return setObjectData(bizDeepLinkData, KEY_DEEP_LINK_DATA)
    }
    fun getDeepLinkData(): Observable<BizDeepLinkData> {
        return getObjectData<BizDeepLinkData>(KEY_DEEP_LINK_DATA)
    }

    fun getPartnerDeepLinkData(): Observable<PartnerDeepLinkData> {
        return Maybe.fromCallable(Callable<PartnerDeepLinkData> {
            // An absent key gives an empty Observable before any parsing is tried.
            val data = mPref.getString(KEY_DEEP_LINK_PARTNER_DATA, null) ?: return@Callable null
            secure{
                PartnerDeepLinkData.fromJsonDeepLink(JSONObject(data))
            }
        }).toObservable().map { it }
    }

    fun setPartnerDeepLinkData(partnerDeepLinkData: PartnerDeepLinkData): Observable<Boolean> {
        return setObjectData(partnerDeepLinkData, KEY_DEEP_LINK_PARTNER_DATA)
    }

    fun clearPartnerDeepLinkData(): Observable<Boolean> {
        return clearObjectData(KEY_DEEP_LINK_PARTNER_DATA)
    }


    /** PRIVATE UTILS **/
    private inline fun <reified T : Any> getObjectData(key: String): Observable<T> {
        // T is reified so that T::class.java can be given to Gson. A generic type argument would
        // lose its parameters here.
        return Maybe.fromCallable(Callable<T> {
            val data = mPref.getString(key, null) ?: return@Callable null

            try {
                return@Callable Gson().fromJson<T>(data, T::class.java)
            } catch (e: Exception) {
                // A parse failure is only printed. It falls through to null, so subscribers see
                // empty completion, not onError.
                e.printStackTrace()
            }

            return@Callable null
        }).toObservable().map { it }
    }

    /**
     * The write is deferred until subscription and emits whether commit succeeded.
     */
    private fun <T : Any> setObjectData(data: T, key: String): Observable<Boolean> {
        return Observable.fromCallable {
            setString(key, Gson().toJson(data))
        }
    }

    private fun clearObjectData(key: String): Observable<Boolean> {
        return Observable.fromCallable {
            setString(key, null)
        }
    }

    private fun setLong(key: String, data: Long): Boolean {
        val editor = mPref.edit()
        editor.putLong(key, data)
        // commit writes synchronously on the calling thread and returns false if the write fails.
        return editor.commit()
    }

    private fun setString(key: String, data: String?): Boolean {
        val editor = mPref.edit()
        editor.putString(key, data)
        return editor.commit()
    }

    private fun setInt(key: String, data: Int): Boolean {
        val editor = mPref.edit()
        editor.putInt(key, data)
        return editor.commit()
    }

    private fun setBoolean(key: String, data: Boolean): Boolean {
        val editor = mPref.edit()
        editor.putBoolean(key, data)
        return editor.commit()
    }
}
