/*
 * Null-tolerant helpers for reading org.json and Gson trees, plus put overloads for Gson objects.
 * They return null or a caller's default instead of throwing. Localized getters pick a nested "it"
 * or "en" entry based on Utils.isAppLanguageItalian(). Array conversions go through mapNotNull,
 * which visits each index and drops null results.
 */
package it.talvelix.ui.ext

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import it.talvelix.utility.Utils
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getStringIt(): String? {
    return realOptString("it")
}

fun JSONObject.getStringEn(): String? {
    return realOptString("en")
}

fun JSONObject.getStringArrayIt(): Array<String>? {
    return optJSONArray("it")?.toStringArray()
}

fun JSONObject.getStringArrayEn(): Array<String>? {
    return optJSONArray("en")?.toStringArray()
}

/**
 * Reads a nested language object. For example, with {"title":{"it":"Ciao","en":"Hello"}},
 * getLocalized("title") gives "Ciao" when the app language is Italian and "Hello" otherwise. It
 * gives null when the key is missing or is not an object.
 */
fun JSONObject.getLocalized(key: String): String? {
    val jsonLocalized = optJSONObject(key) ?: return null

    return if (Utils.isAppLanguageItalian())
        jsonLocalized.getStringIt()
    else
        jsonLocalized.getStringEn()
}

fun JSONObject.getLocalizedArray(key: String): Array<String>? {
    val jsonLocalized = optJSONObject(key) ?: return null

    return if (Utils.isAppLanguageItalian())
        jsonLocalized.getStringArrayIt()
    else
        jsonLocalized.getStringArrayEn()
}

fun <R: Any> JSONArray.mapObject(transform: (JSONObject) -> R): List<R> {
    return mapNotNull { arr, i -> arr.optJSONObject(i)?.let(transform) }
}

fun JSONArray.toStringArray(): Array<String> {
    return mapNotNull { arr, i -> arr.realOptString(i) }.toTypedArray()
}

/**
 * org.json's optDouble returns NaN rather than null for non-numeric entries, so those entries stay
 * in the result as NaN.
 */
fun JSONArray.toDoubleArray(): Array<Double> {
    return mapNotNull { arr, i -> arr.optDouble(i) }.toTypedArray()
}

fun <T: Any> JSONArray.mapNotNull(map: (JSONArray, Int) -> T?): List<T> {
    return (0 until length())
        .map { i -> map(this, i) }
        .filterNotNull()

}

/**
 * The value counts only if it is already a Boolean. A string such as "true" or a JSON null gives
 * defaultValue, with no coercion.
 */
@JvmOverloads
fun JSONObject.realOptBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
    val obj = opt(key)
    return obj?.let {
        (it as? Boolean) ?: defaultValue
    } ?: defaultValue
}

@JvmOverloads
fun JSONObject.realOptString(key: String, defaultValue: String? = null): String? {
    val obj = opt(key)
    return obj?.let {
        (it as? String) ?: defaultValue
    } ?: defaultValue
}

@JvmOverloads
fun JSONArray.realOptString(index: Int, defaultValue: String? = null): String? {
    val obj = opt(index)
    return obj?.let { (it as? String) ?: defaultValue } ?: defaultValue
}

fun JsonObject.optPrimitive(key: String): JsonPrimitive? {
    val member = get(key)

    return member?.castOrNull(JsonPrimitive::class)
}

fun JsonObject.optObject(key: String): JsonObject? {
    val member = get(key)

    return member?.castOrNull(JsonObject::class)
}

fun JsonObject.optString(key: String, defaultValue: String? = null): String? {
    return optPrimitive(key)
        ?.takeIf { it.isString }
        ?.asString
        ?: defaultValue
}

fun JsonObject.optBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
    return optPrimitive(key)
        ?.takeIf { it.isBoolean }
        ?.asBoolean
        ?: defaultValue
}

/**
 * Only numeric primitives pass; a fractional number such as 2.9 becomes 2 through Gson's asLong.
 */
fun JsonObject.optLong(key: String, defaultValue: Long? = null): Long? {
    return optPrimitive(key)
        ?.takeIf { it.isNumber }
        ?.asLong
        ?: defaultValue
}

/**
 * A null value writes an explicit JSON null rather than leaving the key out. Returning the
 * receiver allows chaining.
 */
fun JsonObject.put(key: String, value: String?): JsonObject {
    value?.let {
        add(key, JsonPrimitive(value))
    } ?: add(key, JsonNull.INSTANCE)

    return this
}

fun JsonObject.put(key: String, value: Double?): JsonObject {
    value?.let {
        add(key, JsonPrimitive(value))
    } ?: add(key, JsonNull.INSTANCE)

    return this
}
