/*
 * Maps Retrofit response types for the DraleLia API to hand-written converters that parse the body
 * with org.json. responseBodyConverter picks a converter from the declared return type. Each
 * converter reads the whole body once with string(), takes the "info" or "request" object and
 * builds the model, sometimes by populating objects from EAPaymentIntent.getInstance() or
 * DraleLia.getCurrentUser(). Unmatched types return null, so Retrofit moves on to the next
 * registered factory.
 */
package it.talvelix.data.source

import it.talvelix.base.DraleLia
import it.talvelix.data.model.ExtinguishDebtResponse
import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.models.EAPaymentIntent
import it.talvelix.models.EARequest
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.isApiSuccess
import it.talvelix.ui.ext.realOptString
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converter Factory per le risposte JSON delle API DraleLia
 */
class DraleLiaConverterFactory : Converter.Factory() {

    /**
     * The list check comes first because List<EARequest> is a ParameterizedType, never equal to a
     * class; the other branches need exact equality, so subclasses of these models get null.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when {
            isListOf(type, EARequest::class.java) -> getRequestsResponseConverter()
            type == EARequest::class.java -> getRequestResponseConverter()
            type == ExtinguishDebtResponse::class.java -> getExtinguishDebtResponseConverter()
            type == RequestWithPaymentIntent::class.java -> getRequestWithPaymentResponseConverter()
            type == EAUser::class.java -> getUserResponseConverter()
            else -> null
        }
    }

    /**
     * Example: List<EARequest> has raw type List and argument EARequest, so this returns true; a
     * wildcard or generic argument is not a Class and yields false.
     */
    private fun isListOf(type: Type, clazz: Class<*>): Boolean {
        if (type !is ParameterizedType) return false
        val rawType = type.rawType as? Class<*> ?: return false
        if (!List::class.java.isAssignableFrom(rawType)) return false
        val listType = type.actualTypeArguments.getOrNull(0) as? Class<*> ?: return false
        return clazz.isAssignableFrom(listType)
    }

    /**
     * The response holds the intent only when "info" has a "paymentIntent" key and the populated
     * intent has a non-null clientSecret; any other case, including a missing "info", gives the
     * no-argument response.
     */
    private fun getExtinguishDebtResponseConverter(): Converter<ResponseBody, ExtinguishDebtResponse> {
        return Converter<ResponseBody, ExtinguishDebtResponse> { value ->
            val infoObj = JSONObject(value.string()).optJSONObject("info")
            if (infoObj != null && infoObj.has("paymentIntent")) {
                val paymentIntent = EAPaymentIntent.getInstance()
                paymentIntent.createOrUpdatePaymentIntent(infoObj)

                if (paymentIntent.clientSecret != null) {
                    return@Converter ExtinguishDebtResponse(paymentIntent)
                }
            }

            return@Converter ExtinguishDebtResponse()
        }
    }

    /**
     * Reads only the top-level "request" object, with no vehicle; without it the converter returns
     * null instead of throwing.
     */
    private fun getRequestResponseConverter(): Converter<ResponseBody, EARequest> {
        return Converter<ResponseBody, EARequest> { value ->
            val requestObj = JSONObject(value.string()).optJSONObject("request")

            if (requestObj != null) {
                return@Converter EARequest(requestObj, null)
            } else {
                return@Converter null
            }
        }
    }

    private fun getRequestWithPaymentResponseConverter(): Converter<ResponseBody, RequestWithPaymentIntent> {
        return Converter<ResponseBody, RequestWithPaymentIntent> { value ->
            val rootObj = JSONObject(value.string())
            val status = rootObj.realOptString("status")
            // A missing status counts as success; only a present status goes through isApiSuccess.
            val isSuccess = status?.isApiSuccess() ?: true
            val infoObj = rootObj.optJSONObject("info")

            if (infoObj == null)
                return@Converter RequestWithPaymentIntent(isSuccess)

            var requestObj: EARequest? = null
            val requestJson = infoObj.optJSONObject("request")

            var paymentIntent: EAPaymentIntent? = null

            // Either key makes the intent be populated from the whole "info" object; it is then
            // dropped unless it has a clientSecret.
            if (infoObj.has("paymentIntent") || infoObj.has("request")) {
                paymentIntent = EAPaymentIntent.getInstance()
                paymentIntent.createOrUpdateRequest(infoObj)

                if (paymentIntent.clientSecret == null)
                    paymentIntent = null
            }

            if (requestJson != null)
                requestObj = EARequest(requestJson, null)

            return@Converter RequestWithPaymentIntent(isSuccess, requestObj, paymentIntent)
        }
    }

    /**
     * Invalid JSON or a missing "info" or "result" gives an empty list instead of an exception. An
     * array entry that is not a JSON object fails outside the inner try, so the outer catch ends
     * the loop and the entries already parsed are returned.
     */
    private fun getRequestsResponseConverter(): Converter<ResponseBody, List<EARequest>> {
        return Converter<ResponseBody, List<EARequest>> { value ->
            val requests = arrayListOf<EARequest>()

            try {
                val infoObj = JSONObject(value.string()).optJSONObject("info")

                if (infoObj != null) {
                    val arrayJson = infoObj.optJSONArray("result")

                    if (arrayJson != null) {
                        val size = arrayJson.length()

                        (0 until size).forEach { i ->
                            val itemJson = arrayJson.optJSONObject(i)
                            val requestObj = itemJson.optJSONObject("request")
                            val vehicleObj = itemJson.optJSONObject("vehicle")

                            // Only the EARequest construction is guarded here, so an entry that
                            // fails to build is skipped and the loop goes on.
                            try {
                                requests.add(EARequest(requestObj, vehicleObj))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@Converter requests
        }
    }

    /**
     * Returns the current user object, updated from "info" when present and unchanged otherwise.
     */
    private fun getUserResponseConverter(): Converter<ResponseBody, EAUser> {
        return Converter<ResponseBody, EAUser> { value ->
            val infoObj = JSONObject(value.string()).optJSONObject("info")
            val user = DraleLia.getCurrentUser()
            infoObj?.let { user.createOrUpdate(it) }

            return@Converter user
        }
    }
}
