/*
 * Extension helpers for the design system that resolve colors and fonts from the theme, show, hide
 * and animate views, manage the soft keyboard, and present snackbars, dialogs and web or PDF
 * screens. Theme lookups pass through Theme.resolveAttribute into a TypedValue and read either its
 * data or its resourceId; the alpha and Typeface helpers build on those reads. All three dialog
 * helpers first remove any fragment tagged with the dialog class's canonical name, in the same
 * transaction that shows the new dialog. The span functions wrap a whole text in one span and
 * combine with the plus operators to build styled strings.
 */
package com.quaderio.android.designsystem.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.UrbiWebActivity
import com.quaderio.android.designsystem.components.layouts.pdfviewer.UrbiPdfActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the resolved data word, which for a color attribute is the packed ARGB int. A fresh
 * TypedValue is made per call unless the caller passes one to reuse; when the attribute is
 * missing, resolveAttribute returns false and the data already in that TypedValue is returned.
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Reads resourceId instead of data, giving the id of the resource the attribute ends on, for
 * callers that need a resource id instead of a color int.
 */
fun Context.getColorIdFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.resourceId
}

/**
 * alpha is a percentage turned into an alpha byte by MoleculeUtil.getAlphaFromPercentage;
 * setAlphaComponent replaces the top 8 bits of the chosen value and keeps its low 24 bits.
 */
fun Context.getColorAlpha(@AttrRes attrColor: Int, alpha: Int, needColorInt: Boolean = true): Int {
    return if (needColorInt) {

        ColorUtils.setAlphaComponent(
            getColorFromAttr(attrColor),
            MoleculeUtil.getAlphaFromPercentage(alpha)
        )
    } else {
        ColorUtils.setAlphaComponent(
            getColorIdFromAttr(attrColor),
            MoleculeUtil.getAlphaFromPercentage(alpha)
        )
    }
}

fun Context.getFontFromAttr(
    @AttrRes attrFont: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrFont, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * The id read here is what Resources.getFont loads on API 26 and above in getTypeFaceFromAttr.
 */
fun Context.getFontIdFromAttr(
    @AttrRes attrFont: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrFont, typedValue, resolveRefs)
    return typedValue.resourceId
}

/**
 * Loads the string for the attribute's resource id and keeps what follows the first "font/", so a
 * value such as res/font/x.ttf becomes x.ttf; without "font/" the whole string is returned.
 */
fun Context.getFontNameFromAttr(
    @AttrRes attrFont: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): String {
    theme.resolveAttribute(attrFont, typedValue, resolveRefs)
    val fontIdInStringFormat = this.resources.getString(typedValue.resourceId)
    return fontIdInStringFormat.substringAfter("font/")
}

/**
 * On API 26+ the font is loaded as a resource; below that the same name is looked up under
 * assets/fonts, so a matching file must exist there or createFromAsset fails.
 */
fun Context.getTypeFaceFromAttr(@AttrRes dsFontAttr: Int): Typeface {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val fontId = getFontIdFromAttr(dsFontAttr)
        return this.resources.getFont(fontId)
    } else {
        val fontName = getFontNameFromAttr(dsFontAttr)
        Typeface.createFromAsset(this.assets, "fonts/$fontName")
    }
}

/**
 * Checks only this view's own flag, so a visible child of a hidden parent still returns true.
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * crossinline is needed because onSafeClick is called from inside the SafeClickListener lambda,
 * where a non-local return is not allowed; setOnClickListener replaces any listener set before.
 */
inline infix fun View.setSafeOnClickListener(crossinline onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Applies a TextAppearance style resource, overriding text attributes such as color and size that
 * it defines.
 */
fun TextView.setStyle(style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/**
 * A value matching none of the three branches leaves the current visibility untouched.
 */
infix fun View.setVisible(type: Visibility) {
    if (type == Visibility.VISIBLE) {
        visibility = View.VISIBLE
    } else if (type == Visibility.INVISIBLE) {
        visibility = View.INVISIBLE
    } else if (type == Visibility.GONE) {
        this.visibility = View.GONE
    }
}

/**
 * Maps 0 to start, 1 to end and 2 to center; any other number leaves the alignment as it was.
 */
fun TextView.setAlignement(value: Int) {
    when (value) {
        0 -> {
            this.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        1 -> {
            this.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
        2 -> {
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
}

/**
 * Only null hides the view; an empty string makes it visible with no text.
 */
fun TextView.setTextOrGone(t: String?) {
    return if (t != null) {
        text = t
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * The no-argument Handler binds to the calling thread's Looper, so this must be called on a thread
 * that has one; the request runs 200 ms later, and nothing is scheduled when the service is not an
 * InputMethodManager.
 */
fun Context.showKeyboardImplicit(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
        Handler().postDelayed(
            {
                showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }, 200
        )
    }
}

/**
 * Runs in GlobalScope on the main dispatcher, so it is not cancelled with the view's owner. Focus
 * is requested before showSoftInput because the input method attaches to the focused view, and
 * runCatching swallows any failure silently.
 */
fun View.showKeyboard(delay: Long = 500L) {
    GlobalScope.launch(Dispatchers.Main) {
        runCatching {
            delay(delay)
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            inputManager.showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view a new unattached View stands in, so the call gets no null receiver.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

/**
 * The cast throws ClassCastException when the receiver is not an AppCompatActivity;
 * setSupportActionBar must run first because supportActionBar wraps the toolbar set there.
 */
fun Activity.configureToolbar(
    toolbar: Toolbar,
    title: String,
    displayHomeAsUpEnabled: Boolean
) {
    (this as AppCompatActivity).run {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
        supportActionBar?.title = title
    }
}

fun Context.showSnackbar(
    view: View,
    message: String,
    actionText: String? = null,
    duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
    snackbarAction: (() -> Unit)? = null,
    @AttrRes snackbarColor: Int = R.attr.dsColorUma,
    @StyleRes messageTextStyle: Int = R.style.Body_Ulisse,
    @StyleRes actionTextStyle: Int = R.style.Button_Ulisse,
    actionLongText: Boolean = false
): Unit {
    // With actionLongText the message gets a trailing newline, so the text takes one more line.
    val text = if (actionLongText) "$message\n" else message
    val snackbar =
        Snackbar.make(view, text, duration)
    // customize layout
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Margins are space8 on left, top and right and space24 at the bottom; when the params are
        // not MarginLayoutParams the safe cast skips this.
        it.setMargins(
            resources.getDimensionPixelSize(R.dimen.space8),
            resources.getDimensionPixelSize(R.dimen.space8),
            resources.getDimensionPixelSize(R.dimen.space8),
            resources.getDimensionPixelSize(R.dimen.space24)
        )
        // Reassigning the params makes the view pick up the changed margins.
        snackbar.view.layoutParams = it
    }
    // set background resource
    snackbar.view.setBackgroundResource(R.drawable.ds_background_snackbar)
    // set elevation
    snackbar.view.elevation = 5f

    // The action button is added only when actionText is not null; its click calls snackbarAction
    // when one is given.
    actionText?.let { text ->
        snackbar.setAction(text) {
            snackbarAction?.invoke()
        }
    }

    // A background color set here replaces the drawable set above.
    snackbar.view.setBackgroundColor(getColorFromAttr(snackbarColor))
    // customize text appearance
    val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
    val actionButton = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action) as? TextView
    textView?.let {
        TextViewCompat.setTextAppearance(it, messageTextStyle)
        it.maxLines = 5
    }
    actionButton?.let {
        TextViewCompat.setTextAppearance(it, actionTextStyle)
    }
    snackbar.show()
}

/**
 * -1 marks "no color" and leaves the image unchanged; any other value must be a color resource id.
 */
fun AppCompatImageView.setTintImage(@ColorRes colorId: Int) {
    if (colorId != -1) {
        val tintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, colorId))
        ImageViewCompat.setImageTintList(this, tintList)
    }
}

fun AppCompatImageView.setColorFilterImage(@ColorRes colorId: Int) {
    if (colorId != -1) {
        setColorFilter(ContextCompat.getColor(this.context, colorId))
    }
}

/**
 * SRC_ATOP draws the color over the drawable's opaque pixels and keeps transparent ones clear; Q+
 * uses BlendModeColorFilter, older levels the PorterDuff overload.
 */
fun Drawable.setColorFilter(context: Context, colorId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(
            ContextCompat.getColor(context, colorId),
            BlendMode.SRC_ATOP
        )
    } else {
        setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Scales by display density and truncates: 16dp at density 2.0 gives 32, and 10.5dp at 1.5 gives
 * 15.75, which becomes 15.
 */
fun Context.dp2px(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
).toInt()

/**
 * Tagging with the class's canonical name keeps one instance per dialog class; addToBackStack lets
 * Back pop the dialog, and show(transaction, tag) commits the transaction. The same instance is
 * returned so the caller can keep it.
 */
fun FragmentManager.showBottomSheetDialogFragment(dialogFragment: DialogFragment): DialogFragment {
    val transaction = beginTransaction()
    val prev = findFragmentByTag(dialogFragment.javaClass.canonicalName)
    if (prev != null) {
        transaction.remove(prev)
    }
    transaction.addToBackStack(null)
    dialogFragment.apply {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        show(transaction, dialogFragment.javaClass.canonicalName)
    }
    return dialogFragment
}

/**
 * Custom animations apply only to operations added after setCustomAnimations, so the removal of
 * the old dialog is not animated, only the add done by show.
 */
fun FragmentManager.showDialogFragment(dialogFragment: DialogFragment): DialogFragment {
    val transaction = beginTransaction()
    val prev = findFragmentByTag(dialogFragment.javaClass.canonicalName)
    if (prev != null) {
        transaction.remove(prev)
    }
    transaction.addToBackStack(null)
    // Create and show the dialog.
    transaction.setCustomAnimations(
        androidx.appcompat.R.anim.abc_slide_in_top,
        androidx.appcompat.R.anim.abc_slide_out_bottom
    )
    dialogFragment.apply {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        show(transaction, dialogFragment.javaClass.canonicalName)
    }
    return dialogFragment
}

/**
 * Same flow as showDialogFragment but returns nothing.
 */
fun FragmentManager.showDialogFragmentTopBottom(dialogFragment: DialogFragment) {
    val transaction = beginTransaction()
    val prev = findFragmentByTag(dialogFragment.javaClass.canonicalName)
    if (prev != null) {
        transaction.remove(prev)
    }
    transaction.addToBackStack(null)

    // Create and show the dialog.
    transaction.setCustomAnimations(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom)
    // Showing through the prepared transaction commits the removal, back stack entry and
    // animations together with the dialog.
    dialogFragment.show(transaction, dialogFragment.javaClass.canonicalName)
}

/**
 * Shrinks a circle centered at (cx, cy), in pixels relative to the view and truncated to int, from
 * radius down to 0. At the end the view becomes INVISIBLE, so it keeps its layout space, and then
 * actionAtEnd runs.
 */
fun View.circularRevealHide(
    cx: Double = 0.0,
    cy: Double = 0.0,
    radius: Float,
    actionAtEnd: (() -> Unit)? = null
) {
    val anim = android.view.ViewAnimationUtils.createCircularReveal(
        this,
        cx.toInt(),
        cy.toInt(),
        radius,
        0f
    )
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@circularRevealHide.visibility = View.INVISIBLE
            actionAtEnd?.invoke()
        }
    })
    anim.start()
}

/**
 * Visibility is set before start so the growing circle is drawn; on any exception the error is
 * logged and the view is still made visible, so it ends visible either way.
 */
fun View.circularRevealShow(cx: Double = 0.0, cy: Double = 0.0, radius: Float) {
    try {
        val anim = android.view.ViewAnimationUtils.createCircularReveal(
            this,
            cx.toInt(),
            cy.toInt(),
            0f,
            radius
        )
        this.visibility = View.VISIBLE
        anim.start()
    } catch (e: Exception) {
        Log.e("circularRevealShow", Log.getStackTraceString(e))
        this.visibility = View.VISIBLE
    }
}

/**
 * A null errorToShow falls back to the generic mandatory-field message; requestFocus moves the
 * user to the field.
 */
fun TextInputEditText.addErrorAndFocus(context: Context, errorToShow: String? = null) {
    this.error = errorToShow ?: context.getString(R.string.error_mandatory_param)
    this.requestFocus()
}

fun AutoCompleteTextView.addErrorAndFocus(context: Context, errorToShow: String? = null) {
    this.error = errorToShow ?: context.getString(R.string.error_mandatory_param)
    this.requestFocus()
}

fun TextInputLayout.addErrorAndFocus(context: Context, errorToShow: String? = null) {
    this.error = errorToShow ?: context.getString(R.string.error_mandatory_param)
    this.requestFocus()
}

/**
 * The title extra is put only when not null, so the receiving screen sees it absent, not null;
 * zoom and download flags are always sent.
 */
fun Context.openWebActivity(
    url: String,
    zoomEnabled: Boolean = false,
    title: String? = null,
    downloadEnabled: Boolean = false
) {
    val intent = Intent(this, UrbiWebActivity::class.java)
    intent.putExtra(UrbiWebActivity.ARG_URL, url)
    title?.let { intent.putExtra(UrbiWebActivity.EXTRA_PARAM_TITLE, title) }
    intent.putExtra(UrbiWebActivity.EXTRA_PARAM_ZOOM, zoomEnabled)
    intent.putExtra(UrbiWebActivity.EXTRA_PARAM_DOWNLOAD, downloadEnabled)
    startActivity(intent)
}

fun Context.openPDFWebActivity(
    url: String,
    title: String? = null
) {
    // Keys are plain strings here, so the PDF screen must read exactly these names.
    val intent = Intent(this, UrbiPdfActivity::class.java)
    intent.putExtra("EXTRA_PARAM_URL", url)
    title?.let { intent.putExtra("EXTRA_PARAM_TITLE", title) }
    startActivity(intent)
}

/**
 * Comparison ignores case, so "Urbi" or "URBI" also return true.
 */
fun Context.isUrbi(): Boolean {
    return getString(R.string.appid).equals("urbi", true)
}

/**
 * Only runs the block inline, giving a scope such as spannable { bold("a") + "b" }.
 */
inline fun spannable(func: () -> SpannableString) = func()

/**
 * A String is wrapped in a new SpannableString, while a SpannableString is changed in place and
 * returned, so bold(italic(x)) stacks both spans on one object. Any other CharSequence, such as a
 * SpannableStringBuilder, becomes an empty string and loses its text. EXCLUSIVE_EXCLUSIVE keeps
 * text inserted at either edge unstyled.
 */
private fun span(string: CharSequence, spanObject: Any): SpannableString {
    val s: SpannableString = when (string) {
        is String -> SpannableString(string)
        is SpannableString -> string
        else -> SpannableString("")
    }
    s.setSpan(spanObject, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return s
}

/**
 * TextUtils.concat keeps the spans of both parts and the result is a new SpannableString, so
 * neither operand is changed.
 */
operator fun SpannableString.plus(s: SpannableString): SpannableString =
    SpannableString(TextUtils.concat(this, s))

operator fun SpannableString.plus(s: String): SpannableString =
    SpannableString(TextUtils.concat(this, s))

fun bold(s: CharSequence): SpannableString {
    return span(s, StyleSpan(Typeface.BOLD))
}

fun italic(s: CharSequence): SpannableString {
    return span(s, StyleSpan(Typeface.ITALIC))
}

fun underline(s: CharSequence): SpannableString {
    return span(s, UnderlineSpan())
}

fun strike(s: CharSequence): SpannableString {
    return span(s, StrikethroughSpan())
}

fun sup(s: CharSequence): SpannableString {
    return span(s, SuperscriptSpan())
}

fun sub(s: CharSequence): SpannableString {
    return span(s, SubscriptSpan())
}

/**
 * size is a factor of the current text size: 1.5f draws at 150%.
 */
fun size(size: Float, s: CharSequence): SpannableString {
    return span(s, RelativeSizeSpan(size))
}

/**
 * color is an ARGB int, not a resource id; background below takes the same.
 */
fun color(color: Int, s: CharSequence): SpannableString {
    return span(s, ForegroundColorSpan(color))
}

fun background(color: Int, s: CharSequence): SpannableString {
    return span(s, BackgroundColorSpan(color))
}

/**
 * The span only reacts to taps when the TextView uses a link movement method.
 */
fun url(url: String, s: CharSequence): SpannableString {
    return span(s, URLSpan(url))
}

/**
 * Search ignores case and resumes after each match, so overlapping hits are skipped: in "banana"
 * the keyword "ana" is bolded at 1 to 4 only, since the next search starts at 4.
 * INCLUSIVE_INCLUSIVE also bolds text later typed at a keyword's edges.
 */
fun CharSequence.setBoldOnKeywords(vararg keywords: String): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(this)
    for (keyword in keywords) {
        var index = 0
        val keywordLength = keyword.length
        while (index >= 0) {
            index = indexOf(keyword, index, true)
            if (index >= 0) {
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + keywordLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                index += keywordLength
            }
        }
    }
    return ssb
}

/**
 * Any state but hidden counts, including collapsed, dragging and settling; isHidden below is its
 * exact opposite.
 */
val BottomSheetBehavior<*>.isVisible: Boolean
    get() = this.state != BottomSheetBehavior.STATE_HIDDEN

val BottomSheetBehavior<*>.isHidden: Boolean
    get() = this.state == BottomSheetBehavior.STATE_HIDDEN

fun BottomSheetBehavior<*>.collapse() {
    this.state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.expand() {
    this.state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * A sheet that is not hideable is left in its current state.
 */
fun BottomSheetBehavior<*>.hide() {
    if (this.isHideable) {
        this.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

/**
 * Returns the receiver unchanged; used on a when expression, it makes the compiler require a
 * branch for every case of a sealed or enum subject.
 */
val <T> T.exhaustive: T
    get() = this
