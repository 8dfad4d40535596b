/*
 * Holds stateless Android helpers: logging gated by a flag, toasts, soft-keyboard control,
 * storage-state checks, SHA-256 hex digests, dp conversion and resource lookups. Most members only
 * wrap a platform call. The one piece of shared state is crashReport, a nullable callback that
 * other code may set.
 */
package com.quaderio.android.model.utility.java

import android.content.Context
import android.os.Environment
import android.os.PowerManager
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object Helper {
    const val NUMERIC_PATTERN = ".*[0-9].*"
    const val ALPHA_PATTERN = ".*[a-zA-Z].*"
    /**
     * Matches a string starting with 1–9, then digits, any run of literal dots, then digits:
     * "12.5" and "7" pass, "0.5" does not.
     */
    const val START_NUMERIC = "^[1-9]\\d*\\.*\\d*\$"
    /**
     * Accepts an optional leading plus followed by digits and spaces, e.g. "+39 333 1234".
     */
    const val PHONE_NUMBER_PATTERN = "\\+?[0-9 ]+"
    const val DELTA_DIFF_LAT_LNG: Double = 0.000002
    const val ENCRYPTED_PREFERENCE = "encripted_preference"
    const val STANDARD_PREFERENCE = "standard_preference"
    const val PAYMENT_MODE = "PAYMENT_MODE"
    const val DISCOUNT_CODE = "DISCOUNT_CODE"
    const val IS_GPAY = "IS_GPAY"
    /**
     * JvmStatic exposes the getter and setter as statics to Java; null means no reporter is
     * installed, and nothing here invokes it.
     */
    @JvmStatic
    var crashReport: ((String, Exception, HashMap<String, String>?) -> Unit)? = null

    fun setColor(img: ImageView?, color: Int) {
        img?.setColorFilter(color)
    }

    @JvmStatic
    fun traceE(logTag: String, message: Any, show: Boolean) {
        // Logs message.toString() only when show is true.
        if (show) Log.e(logTag, message.toString())
    }

    @JvmStatic
    fun traceD(logTag: String, message: Any, show: Boolean) {
        if (show) Log.d(logTag, message.toString())
    }

    @JvmStatic
    fun traceV(logTag: String, message: Any, show: Boolean) {
        if (show) Log.v(logTag, message.toString())
    }

    @JvmStatic
    fun traceW(logTag: String, message: Any, show: Boolean) {
        if (show) Log.w(logTag, message.toString())
    }

    fun showToast(context: Context, any: Any, shortLenght: Boolean = false) {
        // Defaults to LENGTH_LONG; passing shortLenght = true selects LENGTH_SHORT.
        Toast.makeText(context, any.toString(), if (!shortLenght) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)?.let {
            it.show()
        }
    }

    fun fromHtml(text: String): Spanned {
        // The flags overload of Html.fromHtml needs API 24.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun showKeyBoardNoFocus(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // the result depends on the current state.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun showKeyboardWithFocus(context: Context, viewToFocus: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        viewToFocus.requestFocus()
    }

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token picks the window whose input is closed.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A null context yields false instead of querying PowerManager.
     */
    fun isPowerSafeModeEnabled(context: Context?) =
            if (context == null) false else (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    fun dp2px(context: Context, dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * The message gains the thread name, e.g. "[main] msg"; show is passed as false, so traceD
     * writes nothing.
     */
    fun logThread(logTag: String, msg: String) = traceD(logTag, "[" + Thread.currentThread().name + "] " + msg, false)

    fun hashStringSHA256(toHash: String): String {
        val bytes = MessageDigest
                .getInstance("SHA-256")
                .digest(toHash.toByteArray())

        // BigInteger(1, …) reads the digest as positive, and %064x pads it with leading zeros to
        // 64 hex characters.
        return String.format("%064x", BigInteger(1, bytes))
    }

    /* Checks if external storage is available for read and write */
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        // Only MEDIA_MOUNTED counts as writable; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED == state) {
            return true
        }
        return false
    }

    /* Checks if external storage is available to at least read */
    fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        val states = setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
        return states.contains(state)
    }

    fun diffSecondToNow(millisecond: Long): Long {
        // Subtracts the argument from HelperSecurity.getDateTime() and truncates to whole seconds,
        // e.g. a 2999 ms gap gives 2.
        return TimeUnit.MILLISECONDS.toSeconds(HelperSecurity.getDateTime() - millisecond)
    }

    /**
     * Returns 0 when no string resource has that name.
     */
    fun getIdentifierStringByName(name: String, context: Context): Int = context.resources.getIdentifier(name, "string", context.packageName)
}
