/*
 * Holds network-side helpers shared across the app, most reaching app-wide services through
 * UrbiAppWrapper.entryPoint() and doing nothing or returning null when it is absent. The auth
 * header and the Info payload are cached or stored through ConfigUtil and read back lazily, and
 * the current user id comes from the payload part of the header's JWT. Login state combines the
 * stored profile with that JWT user id, and logout clears the profile, cards, preferences, the
 * Info user id and the stored keys. HttpException bodies are parsed into ErrorServer through the
 * Retrofit converter, which safeApiCall relies on to wrap failures; the remaining helpers set up
 * countdown timers, OkHttp TLS, raw resource parsing, location lookup and a registration URL.
 */
package com.quaderio.android.core.network.utility

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quaderio.android.core.R
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.listener.OperationChronomether
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.info.Info
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.extensions.hasPermission
import com.quaderio.android.model.v3.DeviceToken
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.ShopOrder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HelperKotlinNetwork {

    val LOG_TAG = "HelperKotlinNetwork"

    const val AUTHKEY_KEY = "authKey_key"
    const val STRIPE_SAVED_KEY = "stripe_saved_key"
    const val INFO_REQUEST = "info_request"

    /**
     * Called by saveProfileInterface after a UserMobility is saved, only when checkUpdateFather is
     * true.
     */
    var updateUserMobilityFatherApp: ((userMobility: UserMobility?) -> Unit)? = null

    /**
     * Per provider: first is the enabled flag, second the end time and third the start time, both
     * in seconds. It is written only in DEV and lives only in memory, so it is empty after a
     * process restart.
     */
    private var mapMockRentalEnable = HashMap<String, Triple<Boolean, Long, Long>>()

    /**
     * True when the current authHeader's JWT payload yields a non-empty sub or device userId.
     */
    @JvmStatic
    val authHaveUserId: Boolean
        get() = !getUserIdFromJwt().isNullOrEmpty()

    @JvmStatic
    var forceBeUrbiLog = false

    @JvmStatic
    var authHeader: String? = null
        get() {
            // Loads from encrypted storage only when the cached value is null or empty and an
            // entry point exists; otherwise returns the cached value, which may be null.
            if (field.isNullOrEmpty()) {
                UrbiAppWrapper.entryPoint()?.let {
                    field = ConfigUtil.getCryptedKey(it.context(), AUTHKEY_KEY)
                }
            }
            return field
        }
        set(value) {
            // For example, "abc" is stored as "Bearer abc", "Bearer abc" is kept as is, and null
            // or "" are stored unchanged.
            field = when {
                !value.isNullOrEmpty() && !value.startsWith("Bearer") -> {
                    "Bearer $value"
                }
                else -> {
                    value
                }
            }

            // Only non-empty values are persisted, so setting null clears just the in-memory
            // field. logoutUrbi therefore also removes the stored key; otherwise the getter would
            // reload the old token.
            if (!value.isNullOrEmpty()) {
                UrbiAppWrapper.entryPoint()?.let {
                    ConfigUtil.saveCryptedKey(it.context(), AUTHKEY_KEY, field)
                }
            }
        }

    @JvmStatic
    fun isMockRentalEnableByProvider(provider: String): Boolean {
        // Outside DEV this is always false, whatever the map holds.
        return if (HelperNetwork.DEV) {
            mapMockRentalEnable[provider]?.first ?: false
        } else {
            false
        }
    }

    @JvmStatic
    fun getInfoPayload(): Info? = try {
        // A missing entry point makes the !! throw; that error, like decryption or JSON failures,
        // is caught below and gives null.
        ConfigUtil.getEnCryptedKey(UrbiAppWrapper.entryPoint()!!.context(), INFO_REQUEST)?.let { json ->
            UrbiAppWrapper.entryPoint()?.gson()?.fromJson(json, Info::class.java)
        }
    } catch (e: Exception) {
        HelperNetwork.traceE(LOG_TAG, e)
        null
    }

    fun getInfoPayloadOrCreate(
        context: Context,
        instanceId: String? = null,
        app: String,
        versionApp: Int,
        location: Location?,
    ): Info {
        // With a stored payload, a copy is returned with the current app, build and locale;
        // instanceId and location fall back to the stored values when the arguments are null.
        return getInfoPayload()?.let {
            val newinstanceId = instanceId ?: it.instanceId
            val newAppInstanceId = instanceId ?: it.instanceId

            it.copy(
                apiVersion = "20230724".toInt(),
                app = app,
                build = versionApp,
                instanceId = newAppInstanceId,
                locale = Locale.getDefault().language,
                location = location ?: it.location
            ).apply {
                // Fills userId from the JWT only when the copy lacks one and the token carries
                // one. This changes only the returned copy; nothing here saves it.
                if (userId.isNullOrEmpty() && authHaveUserId) {
                    userId = getUserIdFromJwt()
                }
            }
        } ?: run {
            // With no stored payload, or when reading it failed, a fresh one is built, using an
            // empty instanceId if none is given.
            InfoHelper.createInfo(
                context = context,
                instanceId = instanceId ?: "",
                app = app,
                versionApp = versionApp,
                location = location
            )
        }
    }

    @JvmStatic
    fun saveInfoPayload(info: Info?) {
        UrbiAppWrapper.entryPoint()?.let { component ->
            info?.let {
                // A null info removes the stored entry instead of saving.
                ConfigUtil.saveEnCryptedKey(component.context(), INFO_REQUEST, component.gson().toJson(it))
            } ?: ConfigUtil.removeEnCryptedKey(component.context(), INFO_REQUEST)
        }
    }

    @JvmStatic
    fun setMockRentalEnableByProvider(provider: String, value: Boolean) {
        if (HelperNetwork.DEV) {
            // The end is HelperJava.addMinute(now, 10) and the start is now, both converted from
            // milliseconds to seconds. Outside DEV the call is ignored.
            mapMockRentalEnable[provider] = Triple(
                value, TimeUnit.MILLISECONDS.toSeconds(HelperJava.addMinute(HelperNetwork.getDateTime(), 10)), TimeUnit.MILLISECONDS.toSeconds(
                    HelperNetwork.getDateTime()
                )
            )
        }
    }

    /**
     * Null when the provider has no entry, which is always the case outside DEV.
     */
    @JvmStatic
    fun getMockRentalEndTimeByProvider(provider: String): Long? = mapMockRentalEnable[provider]?.second
    @JvmStatic
    fun getMockRentalStartTimeByProvider(provider: String): Long? = mapMockRentalEnable[provider]?.third

    /**
     * Use this method when you want to configure certificate and host name checks on the retrofit instantiation
     * with the platform's default trust store and host name verifier
     *
     * @param client builder to configure
     */
    fun useDefaultCertificateChecks(client: OkHttpClient.Builder) {
        try {
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // anchors.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
            // Install the platform default trust manager
            val sslContext = SSLContext.getInstance("TLSv1.2")
            // Null key managers means no client certificate is offered.
            sslContext.init(null, arrayOf(trustManager), SecureRandom())
            // Create an ssl socket factory with the default trust manager
            val sslSocketFactory = sslContext.socketFactory
            try {
                val defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                // Wraps the default verifier only to log each host check; its result is returned
                // unchanged.
                client.hostnameVerifier { s, sslSession ->
                    val verified = defaultHostnameVerifier.verify(s, sslSession)
                    Log.v("LOG_TAG", "Verifying $s... [${if (verified) "OK" else "FAILED"}]")
                    verified
                }

                // The trust manager passed here is the same one the SSLContext was initialised
                // with, so OkHttp and the socket factory agree.
                client.sslSocketFactory(
                    sslSocketFactory,
                    trustManager
                )
            } catch (e: Exception) {
                Log.e("LOG_TAG", e.message, e)
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

    }

    /**
     * The bundle always carries the stack trace under EXTRA_PARAMS. EXTRA_PARAMS2 gets the
     * ErrorServer of an UrbiException or the parsed body of an HttpException, and a parse failure
     * is only traced and leaves that key as it was.
     */
    fun handleError(error: Throwable): Bundle {
        val dataBundle = Bundle()
        dataBundle.putString("com.quaderio.android.model.utility.EXTRA_PARAMS", Log.getStackTraceString(error))
        if (error is UrbiException) {
            dataBundle.putSerializable("com.quaderio.android.model.utility.EXTRA_PARAMS2", error.errorServer)
        }
        if (error is HttpException) {

            val body = error.response()?.errorBody()

            val gsonConverter: Converter<ResponseBody, ErrorServer>? = UrbiAppWrapper.entryPoint()?.retrofit()?.responseBodyConverter(
                ErrorServer::class.java,
                arrayOf<kotlin.Annotation>()
            )

            try {
                // Without an entry point or Retrofit instance, null is stored under EXTRA_PARAMS2.
                val errorBody = if (gsonConverter != null) gsonConverter.convert(body) else null
                dataBundle.putSerializable("com.quaderio.android.model.utility.EXTRA_PARAMS2", errorBody)
            } catch (e: Exception) {
                Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
            }

        }
        return dataBundle
    }

    @JvmStatic
    fun setDataTextEdit(activity: Context, dateBirthRegistrationText: EditText, bithDate: List<Int>, minAge: Int = 0) {
        // An empty list means today minus minAge years. Calendar.MONTH is zero-based, so a March
        // date is shown and tagged with month 2.
        if (bithDate.isEmpty()) {
            val date = HelperJava.subYears(System.currentTimeMillis(), minAge)
            val cal = Calendar.getInstance()
            cal.timeInMillis = date
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            val list = listOf(year, month, day)

            dateBirthRegistrationText.setText(DateUtils.createDateLocateString(activity, list[2], list[1], list[0]))
            // The tag is "year-month-day" with no zero padding, for example "2000-2-5".
            dateBirthRegistrationText.setTag(R.id.key_date, "${list[0]}-${list[1]}-${list[2]}")

        } else {
            // Expects bithDate in year, month, day order with at least three entries; a shorter
            // list throws IndexOutOfBoundsException.
            dateBirthRegistrationText.setText(DateUtils.createDateLocateString(activity, bithDate[2], bithDate[1], bithDate[0]))
            dateBirthRegistrationText.setTag(R.id.key_date, "${bithDate[0]}-${bithDate[1]}-${bithDate[2]}")

        }
    }

    @JvmStatic
    fun removeUserByProfileInterface(profileInterface: ProfileInterface?) {
        // Clears the stored user and its extras in the user mobility service. It does nothing when
        // the entry point or the service is missing.
        UrbiAppWrapper.entryPoint()?.let {
            it.userMobilityServicesImpl()?.let {
                it.remove(null)
                it.removeUserExtra()
            }
        }
    }

    @JvmStatic
    fun deleteUserUrbi() {
        // Exceptions from the profile lookup or its removal are only logged as warnings.
        try {
            removeUserByProfileInterface(getProfileInterface())
        } catch (e: Exception) {
            Helper.traceW(LOG_TAG, Log.getStackTraceString(e), false)
        }
    }

    fun logoutUrbi() {
        removeUserByProfileInterface(null)
        UrbiAppWrapper.entryPoint()?.let {
            it.sharedPreferences()?.let {
                ConfigUtil.saveUserCheckForExtras(true, it)
            }
        }
        UrbiAppWrapper.entryPoint()?.urbiPaymentModeServicesImpl()?.let {
            it.removeAllCard()
        }
        UrbiAppWrapper.entryPoint()?.userMobilityServicesImpl()?.let {
            it.resetUrbiUserPreference()
        }
        // Keeps the rest of Info but drops userId, so getInfoPayloadOrCreate can fill it again
        // only from a new JWT.
        saveInfoPayload(getInfoPayload()?.copy(userId = null))
        // Setting null does not touch storage (see the setter), which is why the stored key is
        // removed explicitly just below.
        authHeader = null
        UrbiAppWrapper.entryPoint()?.context()?.let {
            ConfigUtil.removeCryptedKey(it, AUTHKEY_KEY)
            ConfigUtil.removeCryptedKey(it, STRIPE_SAVED_KEY)
        }
    }

    @JvmStatic
    fun getProfileInterface(userMobilityServicesImpl: UserMobilityServicesImpl? = null): ProfileInterface? {
        var profileInterface: ProfileInterface? = null
        try {
            // An explicitly passed service wins, otherwise the app-wide one is used; any exception
            // yields null.
            profileInterface = userMobilityServicesImpl?.date ?: UrbiAppWrapper.entryPoint()?.userMobilityServicesImpl()?.date
        } catch (e: Exception) {
            Helper.traceW(LOG_TAG, Log.getStackTraceString(e), false)
        }
        return profileInterface
    }

    @JvmStatic
    fun isUserLogged(useMockApi: Boolean = false): Boolean = try {
        isUserLogged(getProfileInterface(), useMockApi)
    } catch (e: Exception) {
        Helper.traceE(LOG_TAG, Log.getStackTraceString(e), false)
        false
    }

    @JvmStatic
    fun isUserLogged(user: ProfileInterface?, useMockApi: Boolean): Boolean {
        // The mock flag overrides everything. Otherwise both the profile userId and a JWT user id
        // are required, so a profile with a userId but an empty authHeader counts as logged out.
        return (user?.userId != null && authHaveUserId) || useMockApi
    }

    /**
     * Decode JWT token
     * partIndex is used to get part number from JWT
     * partIndex = 0 header
     * partIndex = 1 payload
     * partIndex = 2 signature
     */
    fun decodeJwtToken(token: String?, partIndex: Int): String {
        // Returns "" for a null token, an out-of-range partIndex or a decode failure. For "Bearer
        // aaa.bbb.ccc" the split gives ["Bearer aaa", "bbb", "ccc"], so part 1 is still the
        // payload, while part 0 includes the prefix.
        var text = ""
        token?.let {
            val split = token.split(".")
            try {
                if (partIndex < split.size) {
                    text = String(Base64.decode(split[partIndex], Base64.URL_SAFE), Charset.forName("UTF-8"))
                }
            } catch (e: Exception) {
                HelperNetwork.traceE("decodeJwtToken", e)
                // only the failing part is reported, never the whole token
                Helper.crashReport?.invoke("decodeJwtToken", e, hashMapOf("jwt" to (split.getOrNull(partIndex) ?: "")))
            }
        }
        return text
    }

    fun getUserIdFromJwt(): String? {
        return authHeader?.let {
            if (it.isNotEmpty()) {

                // Part 1 is the payload, parsed as DeviceToken. sub is preferred, falling back to
                // device.userId, and the result is null when Gson is unavailable or the payload is
                // empty.
                val payloadJwt = decodeJwtToken(it, 1)
                val deviceToken = UrbiAppWrapper.entryPoint()?.gson()?.fromJson(payloadJwt, DeviceToken::class.java)
                deviceToken?.sub ?: deviceToken?.device?.userId
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun getAppName(): String {
        // Falls back to the urbi name when there is no payload or its app is null.
        return getInfoPayload()?.app ?: AppName.urbi.name
    }

    @JvmStatic
    fun isUrbi(): Boolean {
        // The comparison ignores case.
        return getAppName().equals(AppName.urbi.name, true)
    }

    @JvmStatic
    fun isTelepassApp(): Boolean {
        // Compares, ignoring case, against the tpay and tevo names.
        return getAppName().equals(AppName.tpay.name, true) || getAppName().equals(AppName.tpay.name, true) || getAppName().equals(AppName.tevo.name, true)
    }

    @JvmStatic
    fun saveProfileInterface(profileInterface: ProfileInterface?, checkUpdateFather: Boolean = true, userMobilityServicesImpl: UserMobilityServicesImpl? = null) {
        try {
            // Profiles that are not UserMobility, including null, are ignored without error.
            if (profileInterface is UserMobility) {
                // An explicitly passed service is used if given; otherwise the app-wide service
                // saves the profile.
                userMobilityServicesImpl?.saveDate(profileInterface) ?: UrbiAppWrapper.entryPoint()?.let {
                    it.userMobilityServicesImpl()?.saveDate(profileInterface)
                }
                if (checkUpdateFather) {
                    updateUserMobilityFatherApp?.invoke(profileInterface)
                }
            }
        } catch (e: Exception) {
            Helper.traceE(LOG_TAG, Log.getStackTraceString(e), false)
        }
    }

    @JvmStatic
    fun getErrorServer(error: Throwable): ErrorServer? {
        if (error is HttpException) {

            val body = error.response()?.errorBody()

            val gsonConverter: Converter<ResponseBody, ErrorServer>? = UrbiAppWrapper.entryPoint()?.retrofit()?.responseBodyConverter(
                ErrorServer::class.java,
                arrayOf<kotlin.Annotation>()
            )
            try {
                val errorServer = if (gsonConverter != null) gsonConverter.convert(body) else null
                // Only 404 responses set isGoToHome on the parsed error; other codes return it as
                // parsed.
                if (error.code() == 404) {
                    errorServer?.isGoToHome = true
                }
                return errorServer
            } catch (e: Exception) {
                Helper.traceE("getErrorServer", Log.getStackTraceString(e), true)
                return null
            }

        }
        return null
    }

    fun isTodayUpExpiration(shopOrder: ShopOrder): Boolean {
        val actualDate = DateUtils.actualDate
        // Expiration is taken as seconds and turned into milliseconds; a missing expiration
        // becomes epoch 0.
        actualDate.time = shopOrder.shopItem?.expiration?.toLong()?.let { it * 1000 } ?: 0
        return HelperJava.isComapareToDateB(DateUtils.actualDate, actualDate)
    }

    @JvmStatic
    fun getLastKnowLocation(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient,
        onSuccessListener: OnSuccessListener<in android.location.Location>,
        onFailureListener: OnFailureListener,
    ) {
        Helper.traceD(LOG_TAG, "getLastKnowLocation", HelperNetwork.DEV)
        try {
            // Both fine and coarse permissions are required. If either is missing,
            // permission_required is reported through the failure listener and no lookup is made.
            if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {

                // lastLocation can succeed with a null location, so the success listener must
                // handle null.
                fusedLocationProviderClient.lastLocation.apply {
                    addOnSuccessListener(onSuccessListener)
                        .addOnCanceledListener {
                            onFailureListener.onFailure(
                                Exception(context.getString(R.string.cancel_operation))
                            )
                        }
                        .addOnFailureListener(onFailureListener)
                }
            } else {
                onFailureListener.onFailure(
                    Exception(context.getString(R.string.permission_required))
                )
            }
        } catch (e: Exception) {
            onFailureListener.onFailure(e)
            Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
        }
    }

    @JvmStatic
    inline fun <reified T> parseRawToClass(context: Context, fileName: String, classe: Class<T>): T? {
        // getIdentifier returns 0 when no raw resource has that name, and openRawResource then
        // throws Resources.NotFoundException, which is not caught here. use closes the reader in
        // every case.
        val inputStream: InputStream = context
            .resources
            .openRawResource(context.resources.getIdentifier(fileName, "raw", context.packageName))
        return BufferedReader(InputStreamReader(inputStream)).use { reader ->
            UrbiAppWrapper.entryPoint()?.gson()?.fromJson(reader, classe)
        }
    }

    @JvmStatic
    inline fun <reified T> parseRawToClassType(context: Context, fileName: String, typeOfT: Type): T? {
        // Same as parseRawToClass, but takes a Type so generic targets such as lists can be
        // parsed.
        val inputStream: InputStream = context
            .resources
            .openRawResource(context.resources.getIdentifier(fileName, "raw", context.packageName))
        return BufferedReader(InputStreamReader(inputStream)).use { reader ->
            UrbiAppWrapper.entryPoint()?.gson()?.fromJson<T>(reader, typeOfT)
        }
    }

    /**
     * Runs apiCall on the given dispatcher. Any throwable becomes GenericError wrapping an
     * UrbiException, with the parsed ErrorServer or an empty one for non-HTTP failures.
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {
        return withContext(dispatcher) {
            try {
                ResultWrapper.Success(apiCall())
            } catch (throwable: Throwable) {
                ResultWrapper.GenericError(UrbiException(getErrorServer(throwable) ?: ErrorServer()))
            }
        }
    }

    /**
     * Only GenericError values are logged; Success and any other variants are ignored.
     */
    fun manageResultWrapperGenericError(value: ResultWrapper<Any?>) {
        if (value is ResultWrapper.GenericError) {
            HelperNetwork.traceE(LOG_TAG, value.urbiException)
        }
    }

    /**
     * The timer is returned unstarted, so the caller must call start(). For example, an endTime 95
     * s ahead first shows "01:35", followed by a space and suffixString when one is given.
     */
    fun createChronometer(
        endTime: Long,
        countDownText: View?,
        myclass: Class<*>?,
        suffixString: String?,
        operationChronomether: OperationChronomether?,
        removeExpiredReservation: () -> Unit
    ): CountDownTimer? {
        val originMillisInFuture = endTime - HelperNetwork.getDateTime()

        // A non-positive remaining time calls removeExpiredReservation right away and returns
        // null.
        return if (originMillisInFuture > 0) {
            object : CountDownTimer(originMillisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // remaining time as mm:ss
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    val time = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
                    (countDownText as? TextView)?.text = if (suffixString.isNullOrEmpty()) time else "$time $suffixString"
                }

                override fun onFinish() {
                    removeExpiredReservation()
                }
            }
        } else {
            removeExpiredReservation()
            null
        }
    }

    /**
     * When the timer finishes, donEndCountDownTimer runs before donFinishCountDownTimer. If it has
     * already expired, only donFinishCountDownTimer runs and null is returned; the returned timer
     * still needs start().
     */
    fun createChronometer(
        endTime: Long,
        countDownText: AppCompatTextView?,
        donEndCountDownTimer: () -> Unit,
        donFinishCountDownTimer: (() -> Unit)?
    ): CountDownTimer? {
        val originMillisInFuture = endTime - HelperNetwork.getDateTime()

        return if (originMillisInFuture > 0) {
            object : CountDownTimer(originMillisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // remaining time as mm:ss
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    countDownText?.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
                }

                override fun onFinish() {
                    donEndCountDownTimer()
                    donFinishCountDownTimer?.invoke()
                }
            }
        } else {
            donFinishCountDownTimer?.invoke()
            null
        }
    }
    /**
     * country and hl are added only when non-empty, and Uri.Builder encodes every value.
     */
    fun getUrbiRegisterUrl(provider: String, city: String, country: String? = null, hl: String? = null): String {
        val uri = Uri.parse("https://p.mobility-app.example/web/redr/registration").buildUpon()
            .appendQueryParameter("provider", provider)
            .appendQueryParameter("city", city)
        if (!country.isNullOrEmpty()) {
            uri.appendQueryParameter("country", country)
        }
        if (!hl.isNullOrEmpty()) {
            uri.appendQueryParameter("hl", hl)
        }
        return uri.build().toString()
    }

    fun isUrbiPaymentSelectValid(googlePayRequest: Boolean, urbiPaymentMethod: UrbiPayPaymentMode?, action: () -> Unit) {
        // Runs action for a method whose isGooglePayCard() is true only when googlePayRequest is
        // set, and always when it is false. A null method never runs it.
        if ((
            urbiPaymentMethod?.isGooglePayCard() == true && googlePayRequest
            ) || urbiPaymentMethod?.isGooglePayCard() == false
        ) {
            action()
        }
    }

    /**
     * Delegates to HelperNetwork using the device's default locale.
     */
    suspend fun getAdressByLocationIfNoAdress(context: Context, location: com.quaderio.android.model.entity.Location) = HelperNetwork.getAdressByLocationIfNoAdress(context, location, Locale.getDefault())
}
