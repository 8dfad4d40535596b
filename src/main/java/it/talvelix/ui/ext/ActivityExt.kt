/*
 * Extension helpers for activities, fragments and views: finishing an activity with a result,
 * routing a Resource's success, failure and loading streams to lifecycle-bound callbacks,
 * throttled clicks, loader visibility, soft-keyboard control and choosing Italian or English text.
 * getLang and getMessageTranslate both rely on the private getLanguage, which yields "it" only
 * when the app language equals Locale.ITALIAN's code and "en" otherwise.
 */
package it.talvelix.ui.ext

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import it.talvelix.data.model.Multilanguage
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.base.Resource
import it.talvelix.utility.Utils
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The result is set before finish so the caller receives it when this activity closes.
 */
fun AppCompatActivity.forwardResult(resultCode: Int, data: Intent?) {
    setResult(resultCode, data)
    finish()
}

fun AppCompatActivity.complete(data: Intent? = null) {
    setResult(AppCompatActivity.RESULT_OK, data)
    finish()
}

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean =
        shouldShowRequestPermissionRationale(permission)


/**
 * Each of the three streams gets its own observer tied to this owner's lifecycle; null emissions
 * are dropped, so no callback ever receives null, and the default callbacks ignore events.
 */
@JvmOverloads
fun <Model> LifecycleOwner.observe(
        resource: Resource<Model>,
        onSuccess: (Model) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
        onLoading: (HdxLoader) -> Unit = {}) {

    resource.successUpdates().observe(this, androidx.lifecycle.Observer {
        if(it != null) onSuccess(it)
    })
    resource.failureUpdates().observe(this, androidx.lifecycle.Observer {
        if(it != null) onFailure(it)
    })
    resource.loadingUpdates().observe(this, androidx.lifecycle.Observer {
        if(it != null) onLoading(it)
    })
}

/**
 * throttleFirst keeps only the first click in each one-second window, so taps at 0.0s, 0.4s and
 * 1.2s run the consumer at 0.0s and 1.2s; the consumer receives the view itself, and disposing the
 * returned Disposable stops listening.
 */
fun View.click(consumer: (Any) -> Unit): Disposable =
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { consumer(this) }

fun View.toggleLoader(status: HdxLoader){
    when(status){
        HdxLoader.SHOW -> {
            visibility = View.VISIBLE
        }
        HdxLoader.HIDE -> {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            visibility = View.GONE
        }
    }
}

/**
 * Function extension for multilanguage server response
 */
fun Multilanguage.getMessageTranslate() : String{
    return if(getLanguage().equals("it")) it else en
}

fun AppCompatActivity.hideSoftKeyboard() {
    // Without a focused view nothing happens, since the window token comes from that view.
    this.currentFocus?.let { view ->
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun AppCompatActivity.showSoftKeyboard() {
    this.currentFocus?.let { view ->
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}

fun AppCompatActivity.getLang(): String {
    return getLanguage()
}

fun Fragment.getLang(): String {
    return getLanguage()
}

private fun getLanguage(): String {
    return if (Utils.getAppLanguage().equals(Locale.ITALIAN.language)) "it" else "en"
}
