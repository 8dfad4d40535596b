/*
 * Shared helpers for the app's screens: hiding the keyboard, labelling a booking location,
 * replacing list items, showing a dialog with slide animations, and opening a URL in an external
 * browser chooser or in TripoWebActivity. showWebActivity packs its arguments under the
 * EXTRA_PARAMS keys and launches for a result, so these same key constants are needed to read them
 * back. The result comes back under codeResponse, which defaults to AGREEMENT_RESULT.
 */
package co.fendetor.android.tripo.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoWebActivity
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.BookingLocation

const val EXTRA_PARAMS = "EXTRA_PARAMS"
const val EXTRA_PARAMS2 = "EXTRA_PARAMS2"
const val EXTRA_PARAMS3 = "EXTRA_PARAMS3"
const val EXTRA_PARAMS4 = "EXTRA_PARAMS4"
const val EXTRA_PARAMS5 = "EXTRA_PARAMS5"
const val EXTRA_PARAMS6 = "EXTRA_PARAMS6"
const val EXTRA_PARAMS7 = "EXTRA_PARAMS7"
const val EXTRA_PARAMS8 = "EXTRA_PARAMS8"
const val AGREEMENT_RESULT = 2
const val SERVICE_CODE = "co.fendetor.android.triposervice_code"
const val GOOGLE_WALLET_REQUEST_CODE = 2102

fun hideKeyboardFrom(context: Context, view: View) {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Falls back from shortName to name to a default string, so a null location or null names yield
 * the default.
 */
fun Context.getLocationShortName(location: BookingLocation?) =
    location?.shortName ?: location?.name ?: getString(R.string.tripo_default_no_value)

/**
 * Returns a new list in which every element equal to oldValue is replaced, duplicates included:
 * [1,2,1].replace(1,9) gives [9,2,9].
 */
fun <T> Iterable<T>.replace(oldValue: T, newValue: T) = map {
    if (it == oldValue) newValue else it
}

/**
 * The transaction carrying the animations is the one that show commits, so these animations are
 * applied to the dialog.
 */
fun FragmentManager.showDialogFragRightLeft(dialogFragment: DialogFragment) {
    val ft = beginTransaction()
    ft.setCustomAnimations(
        R.anim.slide_in_right, R.anim.slide_out_left
    )
    // The tag is the class's canonical name, which is null for anonymous or local classes.
    dialogFragment.show(ft, dialogFragment::class.java.canonicalName)
}

fun showWebExternal(activity: Activity, myUrl: String) {
    val webPage: Uri = Uri.parse(myUrl)
    val intent = Intent(Intent.ACTION_VIEW, webPage)
    val destinationIntent =
        Intent.createChooser(intent, activity.getString(R.string.choose))
    // The check uses the plain view intent, not the chooser; if no app can handle the URL, a toast
    // is shown instead.
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(destinationIntent)
    } else {
        Helper.showToast(
            activity,
            activity.getString(com.quaderio.android.core.R.string.error_no_browser)
        )
    }
}

fun showWebActivity(
    activity: Activity,
    url: String,
    codeResponse: Int = AGREEMENT_RESULT,
    title: String = "",
    provider: String = "",
    serviceCode: Int = 0,
) {
    val destinationIntent =
        Intent(activity, TripoWebActivity::class.java)
    destinationIntent.putExtra(EXTRA_PARAMS, url)
    destinationIntent.putExtra(EXTRA_PARAMS2, title)
    destinationIntent.putExtra(EXTRA_PARAMS3, "")
    destinationIntent.putExtra(EXTRA_PARAMS4, "")
    // A nonzero serviceCode is sent under EXTRA_PARAMS5; otherwise EXTRA_PARAMS7 is set to false,
    // so exactly one of the two is present.
    if (serviceCode != 0)
        destinationIntent.putExtra(EXTRA_PARAMS5, serviceCode)
    else
        destinationIntent.putExtra(EXTRA_PARAMS7, false)

    destinationIntent.putExtra(EXTRA_PARAMS8, provider)
    activity.startActivityForResult(destinationIntent, codeResponse)
}

/**
 * Reading this on a when makes that when an expression, so the compiler requires every case to be
 * covered.
 */
val <T> T.exhaustive: T
    get() = this
