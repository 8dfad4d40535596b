/*
 * Collects standalone Android helpers: view visibility toggles, string resources looked up by
 * name, formatting of amounts given in hundredths, readers for intent and bundle extras, and
 * string casing. The functions share no state and need no call order; each reads only its receiver
 * and arguments. The number formatters divide by 100 and round down, and the extra readers choose
 * the typed API from SDK 33 upward and the untyped one below it.
 */
package com.quaderio.android.model.utility.java.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

fun View.visible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun View.visibleNotNull(item: Any?) {
    visibility = if (item == null) View.GONE else View.VISIBLE
}

/**
 * Sets every ImageButton child whose tag matches provider, ignoring case, to full opacity and
 * selected, and every other ImageButton to half opacity and unselected. Children that are not
 * ImageButtons are skipped, and each ImageButton is expected to carry a String tag.
 */
fun LinearLayout.setChildselected(provider: String) {
    for (position in 0..childCount) {
        val btnImg = this.getChildAt(position)
        if (btnImg is ImageButton) {
            val tag = btnImg.tag as String
            btnImg.alpha = if (tag.equals(provider, true)) 1f else 0.5f
            btnImg.setSelected(tag.equals(provider, true))
        }
    }
}

fun Resources.getDefaultStringOrCustom(
    context: Context,
    value: String,
    custom: String? = "",
    vararg moreStrs: String
): String {
    return if (!custom.isNullOrEmpty()) {
        // getIdentifier returns 0 when no string resource has that name, so a missing custom name
        // falls back to the resource named by value; moreStrs fill the format arguments in either
        // case.
        val resourceId = this.getIdentifier(custom, "string", context.packageName)
        if (resourceId > 0) {
            context.getString(resourceId, *moreStrs)
        } else {
            context.getString(this.getIdentifier(value, "string", context.packageName), *moreStrs)
        }
    } else {
        context.getString(this.getIdentifier(value, "string", context.packageName), *moreStrs)
    }
}

fun String?.orIfEmpty(block: () -> String): String {
    return if (this.isNullOrEmpty()) block() else this
}

fun Activity.blockScreenshot() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun Context.startActivityForResult(intent: Intent, requestCode: Int) = when (this as Any) {
    is Activity -> (this as Activity).startActivityForResult(intent, requestCode)
    is Fragment -> (this as Any as Fragment).startActivityForResult(intent, requestCode)
    else -> startActivity(intent)
}

/**
 * Takes an amount in hundredths and always shows two decimals, rounding down: 123456.7 becomes
 * 1234.567 and prints as 1,234.56 with that currency's symbol in an English locale.
 */
fun getPriceWithCurrency(number: Double, currency: String): String {
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    // Currency.getInstance throws when the trimmed, uppercased code is not an ISO 4217 currency.
    format.currency = Currency.getInstance(currency.uppercase(Locale.ROOT).trim())
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    format.roundingMode = RoundingMode.FLOOR

    return format.format(number.div(100))
}

/**
 * Also divides by 100 but sets no minimum, so 1200.0 prints as 12 and 1234.0 as 12.34.
 */
fun getNumberWithMaxTwoFractionDigits(number: Double): String {
    val format = NumberFormat.getInstance(Locale.getDefault())
    format.maximumFractionDigits = 2
    format.roundingMode = RoundingMode.FLOOR

    return format.format(number.div(100))
}

fun Context.shareText(text: String): Boolean {
    return try {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"

        // Any exception while starting the chooser is returned as false instead of being thrown.
        startActivity(Intent.createChooser(sendIntent, null))
        true
    } catch (e: java.lang.Exception) {
        false
    }
}

/**
 * Rounds to the nearest whole metre, so 12.6 gives "13 m"; null gives a dash.
 */
fun Double?.formatIntoMeters(): String {
    return this?.let { "${it.roundToInt()} m" } ?: "-"
}

fun <T : Serializable?> Intent.getSerializableExtraSupport(name: String, clas: Class<T>): T? {
    // From SDK 33 the overload that takes the class is used; older releases use the untyped call
    // and cast its result.
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getSerializableExtra(name, clas)
    } else {
        this.getSerializableExtra(name) as T?
    }
}

fun <T : Serializable?> Bundle.getSerializableExtraSupport(name: String, clas: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getSerializable(name, clas)
    } else {
        this.getSerializable(name) as T?
    }
}

fun <T : Parcelable?> Intent.getParcelableExtraSupport(name: String, clas: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelableExtra(name, clas)
    } else {
        this.getParcelableExtra(name)
    }
}

fun <T : Parcelable?> Bundle.getParcelableExtraSupport(name: String, clas: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelable(name, clas)
    } else {
        this.getParcelable(name)
    }
}

fun <T : Parcelable?> Bundle.getParcelableArrayExtraSupport(
    name: String,
    clas: Class<out T>
): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelableArrayList(name, clas)
    } else {
        this.getParcelableArrayList(name)
    }
}

/**
 * A stored 0.0 cannot be told apart from a missing extra, so both give null.
 */
fun Intent.getDoubleExtraOrNull(name: String): Double? {
    return getDoubleExtra(name, 0.0)
        .let { if (it == 0.0) null else it }
}

/**
 * Zero takes its own string resource instead of a plural form; any other quantity selects the
 * plural form and also fills its format argument.
 */
fun Resources.getQuantityStringWithZero(pluralsId: Int, zeroId: Int, quantity: Int): String {
    return if (quantity == 0) {
        this.getString(zeroId)
    } else {
        this.getQuantityString(pluralsId, quantity, quantity)
    }
}

fun String.capitalizeUrbi(locale: Locale): String {
    if (0 < this.length) {
        return this.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
    }
    return this
}

/**
 * Capitalizes the first letter, then replaces each underscore and the character after it with a
 * space and that character in uppercase, so new_york becomes New York.
 */
fun String.formatCityName(locale: Locale): String {
    return this.capitalizeUrbi(locale)
        .replace(Regex("_.")) { matchResult ->
            " " + matchResult.value.last().toString().uppercase()
        }
}

/**
 * Reading this property off a when statement makes it an expression, so the compiler requires that
 * it cover every case.
 */
val <T> T.exhaustive: T
    get() = this
