/*
 * Builds and shows non-cancellable error dialogs for an Activity. Both entry points pass an
 * uppercased localized title, the brand color, the error icon and one positive listener to
 * createImageDialog. createImageDialog inflates a generic layout, hides each part that has no
 * content and picks buttons from the titles and listeners it receives. showDialogForNetError also
 * uses the TicketLibError variant to decide what happens once the dialog is dismissed.
 */
package com.quaderio.android.ticketlib.utility

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.ticketlib.R
import java.util.Locale

/**
 * Shows message in the error dialog. The user can leave it only through its OK button, which
 * dismisses the dialog before notifying the optional listener.
 */
internal fun Activity.showErrorDialog(message: String, listener : ShowErrorDialogListener? = null) {
    createImageDialog(
        context = this,
        title = getString(R.string.error_title).uppercase(Locale.getDefault()),
        message = message,
        colorTitle = getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = R.drawable.ic_dialogue_error,
        cancellable = false,
        positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            listener?.onErrorDialogDismiss()
        }
    ).show()
}

/**
 * Shows the text of error, read through thisErrorMessage, with the same look as showErrorDialog.
 */
internal fun Activity.showDialogForNetError(error: TicketLibError, listener: ShowErrorDialogListener? = null) {
    createImageDialog(
        context = this,
        title = getString(R.string.error_title).uppercase(Locale.getDefault()),
        message = error.thisErrorMessage,
        colorTitle = getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = R.drawable.ic_dialogue_error,
        cancellable = false,
        positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            // After dismissal, ErrorAndQuit finishes this Activity and Error is passed to
            // onErrorDialogDismissWithError. ErrorAndBack and ErrorWithSca only close the dialog,
            // and onErrorDialogDismiss is never called from here.
            when(error) {
                is TicketLibError.ErrorAndBack -> { }
                is TicketLibError.ErrorAndQuit -> { finish() }
                is TicketLibError.Error -> {
                    listener?.onErrorDialogDismissWithError(error)
                }
                is TicketLibError.ErrorWithSca -> {

                }
            }
        }
    ).show()
}

/**
 * Method to create a dialog with an image
 */
private fun createImageDialog(
    context: Context,
    title: String,
    message: CharSequence,//es. SpannableString("XXXX")
    @ColorRes colorTitle: Int = context.getColorIdFromAttr(R.attr.dsColorBrand),
    @DrawableRes drawableImage : Int,
    @ColorRes colorFilter : Int = 0,
    cancellable: Boolean = false,
    positiveTitle: String? = null,
    positiveListener: DialogInterface.OnClickListener?,
    negativeTitle: String? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
): AlertDialog {
    // The builder gets no title or message of its own, because all content comes from the inflated
    // view set below.
    val builder = AlertDialog.Builder(
        context,
        R.style.AppCompatAlertDialogStyle
    )
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val view = inflater.inflate(R.layout.dialog_generic, null)
    val titleView = view.findViewById<View>(R.id.textDialogSuccTitle) as TextView
    val descriptionView = view.findViewById<View>(R.id.textDialogSuccDesc) as TextView
    val imageView = view.findViewById<View>(R.id.imageDialogSuccess) as ImageView

    // TITLE
    titleView.visibility = when (TextUtils.isEmpty(title)) {
        true -> View.GONE
        false -> View.VISIBLE
    }
    titleView.isAllCaps = true
    // Text is assigned only when the view is visible, so an empty title leaves the hidden view
    // with the layout's own text.
    if (titleView.visibility == View.VISIBLE) {
        titleView.text = title
    }
    // A value of 0 keeps the layout's title color; any other value is read as a color resource id.
    if (colorTitle != 0) {
        titleView.setTextColor(ContextCompat.getColor(context, colorTitle))
    }
    //MESSAGE
    descriptionView.visibility = when (TextUtils.isEmpty(message)) {
        true -> View.GONE
        false -> View.VISIBLE
    }
    if (descriptionView.visibility == View.VISIBLE) {
        descriptionView.text = message
    }
    //IMAGE
    imageView.visibility = when (drawableImage) {
        // A drawable id of 0 means no icon, so the image view is hidden.
        0 -> View.GONE
        else -> View.VISIBLE
    }
    if (imageView.visibility == View.VISIBLE) {
        imageView.setImageResource(drawableImage)
    }
    // colorFilter defaults to 0, so the icon is tinted through Helper.setColor only when a color
    // resource is passed.
    if(colorFilter != 0){
        Helper.setColor(imageView, ContextCompat.getColor(context, colorFilter))
    }

    builder.setCancelable(cancellable)
    builder.setView(view)

    // BUTTONS
    val isPositiveVisible = positiveListener != null || !TextUtils.isEmpty(positiveTitle)
    // A button appears when its listener or its title is given. For example, a listener with no
    // title gets the platform OK or Cancel label, and a title with no listener gets a button that
    // only dismisses.
    val isNegativeVisible = negativeListener != null || !TextUtils.isEmpty(negativeTitle)

    // Show a simple OK if no callbacks are provided (eg. singular okButton scenario)
    if (!isPositiveVisible && !isNegativeVisible) {
        // When no buttons are requested, a plain OK is added so a dialog that cannot be cancelled
        // can still be closed.
        builder.setPositiveButton(android.R.string.ok, null)
    }
    if (isPositiveVisible) {
        builder.setPositiveButton(
            if (!TextUtils.isEmpty(positiveTitle)) positiveTitle else context.getString(android.R.string.ok),
            positiveListener
        )
    }
    if (isNegativeVisible) {
        builder.setNegativeButton(
            if (!TextUtils.isEmpty(negativeTitle)) negativeTitle else context.getString(android.R.string.cancel),
            negativeListener
        )
    }
    // Returns the dialog without showing it; both callers call show() on the result.
    return builder.create()
}
