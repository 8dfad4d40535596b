/*
 * Retrofit converter factory that routes each request and response body by its declared type:
 * bodies declared as org.json.JSONObject go to JsonConverterFactory, every other type goes to a
 * GsonConverterFactory. The Gson behind that factory is built lazily once in the companion and
 * shared by all instances, with adapters for byte arrays, ticket metadata and GeoJSON geometry.
 * Instances are made through create().
 */
package com.quaderio.android.core.config.retrofit

import co.fendetor.android.tripo.network.Base64TypeAdapter
import com.quaderio.android.model.operationalarea.Geometry
import com.quaderio.android.model.shop.ticket.JsonInfoAbstract
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

import kotlin.jvm.JvmStatic

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnnotatedConverter : Converter.Factory() {
    /**
     * Used only for JSONObject-typed bodies, selected in the two converter methods below.
     */
    private val jsonConverterFactory = JsonConverterFactory.create()

    private val gsonConverterFactory = GsonConverterFactory.create(gsonFromAnnotatedConverter)

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Compares the Type's string form case-insensitively, so only "class org.json.JSONObject"
        // matches; a subclass or parameterised type yields a different string and falls through to
        // Gson.
        return if (type.toString().equals(JSONObject::class.java.toString(), true))
            jsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
        else gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return if (type.toString()
                .equals(JSONObject::class.java.toString(), true)
        ) jsonConverterFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
        else gsonConverterFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
    }

    companion object {
        /**
         * Adapters are registered on this shared builder only at the first access to
         * gsonFromAnnotatedConverter.
         */
        private val gsonBuilder = GsonBuilder()

        private var gson: Gson? = null

        @JvmStatic
        fun create(): AnnotatedConverter {
            return AnnotatedConverter()
        }

        @JvmStatic
        val gsonFromAnnotatedConverter: Gson
            get() {
                // On the first access the adapters are registered and the result cached; later
                // calls return the cached instance.
                if (gson == null) {
                    gson = gsonBuilder.registerTypeAdapter(
                        ByteArray::class.java, Base64TypeAdapter()
                    )
                        .registerTypeAdapter(
                            JsonInfoAbstract::class.java, TicketDatumMetadataTypeConverter()
                        )
                        .registerTypeAdapter(Geometry::class.java, GeoJsonGeometryDeserializer())
                        .create()
                }
                return gson!!
            }
    }
}
