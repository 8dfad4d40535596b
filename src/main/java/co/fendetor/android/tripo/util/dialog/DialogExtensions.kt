/*
 * Builds AlertDialogs on a shared inflated layout and, in the helpers that take a listener,
 * reports the user's button choice through that listener. The info, confirmation, error and
 * network-error helpers turn their arguments into a title, an icon, button labels and click
 * listeners, then pass them to createImageDialogforTripo and show the dialog.
 * createImageDialogforTripo fills the generic layout, hides empty parts and decides which buttons
 * appear. In these helpers, each button listener dismisses the dialog first and then passes the
 * chosen DialogAction to a ShowDialogListener, if one was given. createListDialog is separate: it
 * uses a list layout with up to three tappable rows, each reporting a PopupAction to a
 * ListDialogListener.
 */
package co.fendetor.android.tripo.util.dialog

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
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoError
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import java.util.Locale

/**
 * Shows a non-cancellable dialog with a brand-coloured uppercase title and a brand-tinted icon,
 * which is ic_info unless alternativeImg is given. Only MoreInfo and OpenWebSite get their own
 * positive label. Any other action leaves the title null, so the button reads OK but still reports
 * that action. For example, passing Retry gives an OK button that calls
 * onDialogDismissWithAction(Retry).
 */
fun Context.showInfoDialog(
    title: String,
    message: String,
    @DrawableRes alternativeImg: Int? = null,
    listener: ShowDialogListener? = null,
    positiveDialogAction: DialogAction? = null,
    negativeDialogAction: DialogAction? = null
) {
    createImageDialogforTripo(
        context = this,
        title = title.uppercase(Locale.ROOT),
        message = message,
        colorTitle = this.getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = alternativeImg ?: R.drawable.ic_info,
        colorFilter = this.getColorIdFromAttr(R.attr.dsColorBrand),
        cancellable = false,
        positiveTitle =
        if (positiveDialogAction != null)
            if (positiveDialogAction is DialogAction.MoreInfo)
                getString(R.string.tripo_more_info)
            else if (positiveDialogAction is DialogAction.OpenWebSite)
                getString(R.string.tripo_open_website)
            else null
        else null,
        positiveListener =
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                if (listener != null) {
                    if (positiveDialogAction != null) {
                        listener.onDialogDismissWithAction(positiveDialogAction)
                    }
                }
            },
        negativeTitle =
        if (negativeDialogAction != null)
            if (negativeDialogAction is DialogAction.MoreInfo)
                getString(R.string.tripo_more_info)
            else getString(R.string.tripo_cancel)
        else null,
        negatoveListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            if (listener != null) {
                // JustDismiss only closes the dialog and sends no callback.
                if (negativeDialogAction != null && negativeDialogAction != DialogAction.JustDismiss) {
                    listener.onDialogDismissWithAction(negativeDialogAction)
                }
            }
        }
    ).show()
}

/**
 * Shows a dialog with a single OK button, because positiveTitle is null. The illustration depends
 * on HelperKotlinNetwork.isUrbi(). A colorFilter of 0 leaves the illustration untinted.
 */
fun Activity.showConfirmationDialog(
    title: String,
    message: String,
    listener: ShowDialogListener? = null,
    positiveDialogAction: DialogAction? = null
) {
    createImageDialogforTripo(
        context = this,
        title = title.uppercase(Locale.ROOT),
        message = message,
        colorTitle = this.getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = if (HelperKotlinNetwork.isUrbi())
            R.drawable.ds_ic_success_illustration_large
        else
            R.drawable.ds_ic_alert_illustration_large,
        colorFilter = 0,
        cancellable = false,
        positiveTitle = null,
        positiveListener =
        DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            if (listener != null) {
                if (positiveDialogAction != null) {
                    listener.onDialogDismissWithAction(positiveDialogAction)
                }
            }
        },
        negativeTitle = null,
        negatoveListener = null
    ).show()
}

/**
 * A title passed by the caller is used as given, but the title view's all-caps setting still shows
 * it in capitals. The positive button is labelled retry only for a Retry action. Any other
 * non-null action is still reported from the OK button. Passing icon = null hides the image.
 */
fun Activity.showErrorDialog(
    message: String,
    listener: ShowDialogListener? = null,
    dialogAction: DialogAction? = null,
    dialogNegativeAction: DialogAction? = null,
    icon: Int? = R.drawable.ic_dialogue_error,
    title: String? = null
) {
    val dialogTitle = title ?: getString(R.string.tripo_error_title).uppercase(Locale.ROOT)
    createImageDialogforTripo(
        context = this,
        title = dialogTitle,
        message = message,
        colorTitle = this.getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = icon,
        colorFilter = 0,
        cancellable = false,
        positiveTitle =
        if (dialogAction is DialogAction.Retry)
            getString(R.string.tripo_retry)
        else null,
        positiveListener =
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                if (listener != null) {
                    if (dialogAction != null) {
                        listener.onDialogDismissWithAction(dialogAction)
                    }
                }
            },
        negativeTitle = if (dialogNegativeAction != null) getString(R.string.close) else null,
        negatoveListener =
            if (dialogNegativeAction != null)
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    listener?.onDialogDismissWithAction(dialogNegativeAction)
                }
            else
                null
    ).show()
}

/**
 * Shows a single OK button. After dismissal, ErrorAndBack sends GotoEntryPoint to the listener,
 * ErrorAndQuit finishes this Activity, and any other TripoError only closes the dialog.
 */
fun Activity.showDialogForNetError(
    error: TripoError,
    listener: ShowDialogListener
) {
    createImageDialogforTripo(
        context = this,
        title = getString(R.string.tripo_error_title).uppercase(Locale.ROOT),
        message = error.thisErrorMessage,
        colorTitle = this.getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = R.drawable.ic_dialogue_error,
        colorFilter = 0,
        cancellable = false,
        positiveTitle = null,
        positiveListener =
        DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            when (error) {
                is TripoError.ErrorAndBack -> listener.onDialogDismissWithAction(
                    DialogAction.GotoEntryPoint
                )
                is TripoError.ErrorAndQuit -> this.finish()
                else -> {}
            }
        },
        negativeTitle = null,
        negatoveListener = null
    ).show()
}

/**
 * colorTitle and colorFilter are colour resource ids, where 0 means keep the layout's default
 * colour. drawableImage = null hides the image. The dialog is built but not shown, so callers must
 * call show().
 */
private fun createImageDialogforTripo(
    context: Context,
    title: String,
    message: CharSequence,
    @ColorRes colorTitle: Int = context.getColorIdFromAttr(R.attr.dsColorBrand),
    drawableImage: Int?,
    @ColorRes colorFilter: Int = 0,
    cancellable: Boolean,
    positiveTitle: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeTitle: String?,
    negatoveListener: DialogInterface.OnClickListener?
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflates with no parent because the builder attaches the view through setView.
    val dialogView: View = inflater.inflate(R.layout.tripo_dialog_generic, null)

    val titleTextView = dialogView.findViewById<TextView>(R.id.textDialogSuccTitle)
    val descriptionTextView = dialogView.findViewById<TextView>(R.id.textDialogSuccDesc)
    val imageView = dialogView.findViewById<ImageView>(R.id.imageDialogSuccess)
    val showTitle = !TextUtils.isEmpty(title)
    titleTextView.visibility = if (showTitle) View.VISIBLE else View.GONE
    // Set on every call, so any title text shows in capitals.
    titleTextView.isAllCaps = true
    if (showTitle) {
        titleTextView.text = title
    }
    if (colorTitle != 0) {
        titleTextView.setTextColor(
            ContextCompat.getColor(context, colorTitle)
        )
    }
    val showMessage = !TextUtils.isEmpty(message)
    descriptionTextView.visibility = if (showMessage) View.VISIBLE else View.GONE
    if (showMessage) {
        descriptionTextView.text = message
    }
    // Hidden first, so a null drawable leaves no empty image space.
    imageView.visibility = View.GONE
    drawableImage?.let {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(it)
    }
    // The tint is applied whenever colorFilter is non-zero, even if the image is hidden.
    if (colorFilter != 0) {
        Helper.setColor(imageView, ContextCompat.getColor(context, colorFilter))
    }

    dialogBuilder.setCancelable(cancellable)
    dialogBuilder.setView(dialogView)

    val showPositiveTitle = !positiveTitle.isNullOrEmpty()
    // Both a listener and a non-empty title are needed. For example, createImageAlertDialog called
    // with negativeTitle "" and a listener produces no negative button.
    val showNegativeButton = negatoveListener != null && !negativeTitle.isNullOrEmpty()
    if (!showPositiveTitle && !showNegativeButton)
        dialogBuilder.setPositiveButton(R.string.tripo_ok, null)

    val positiveTitleSafe: String =
        if (showPositiveTitle)
            positiveTitle!!
        else
            context.getString(R.string.tripo_ok)

    // A positive button is always added; without a usable title it is labelled OK. A null
    // positiveListener means the button only dismisses the dialog.
    dialogBuilder.setPositiveButton(positiveTitleSafe, positiveListener)
    if (showNegativeButton) {
        val negativeTitleSafe: String =
            if (!TextUtils.isEmpty(negativeTitle))
                negativeTitle!!
            else
                context.getString(R.string.tripo_cancel)
        dialogBuilder.setNegativeButton(negativeTitleSafe, negatoveListener)
    }
    return dialogBuilder.create()
}

/**
 * The layout's own visibility is kept for rows whose text is null, since visible(true) is called
 * only for non-null text. Each tap dismisses the dialog before reporting that row's action.
 */
fun createListDialog(
    context: Context,
    title: String,
    fieldOne: String?,
    fieldTwo: String?,
    fieldThree: String? = null,
    actionFieldOne: PopupAction,
    actionFieldTwo: PopupAction,
    actionFieldThree: PopupAction? = null,
    listener: ListDialogListener
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView = inflater.inflate(R.layout.tripo_dialog_list, null)
    val titleLabel = dialogView.findViewById<TextView>(R.id.title)
    val fieldOneTextView = dialogView.findViewById<TextView>(R.id.field_one)
    val fieldTwoTextView = dialogView.findViewById<TextView>(R.id.field_two)
    val fieldThreeTextView = dialogView.findViewById<TextView>(R.id.field_three)
    // The click lambdas capture this variable. It is assigned before the dialog is returned, so it
    // is set before any row can be tapped.
    lateinit var dialog: AlertDialog
    titleLabel.isAllCaps = true
    titleLabel.text = title
    fieldOne?.let {
        fieldOneTextView.visible(true)
        fieldOneTextView.text = it
        fieldOneTextView.setSafeOnClickListener {
            dialog.dismiss()
            listener.onFieldClicked(actionFieldOne)
        }
    }

    fieldTwo?.let {
        fieldTwoTextView.visible(true)
        fieldTwoTextView.text = it
        fieldTwoTextView.setSafeOnClickListener {
            dialog.dismiss()
            listener.onFieldClicked(actionFieldTwo)
        }
    }

    // The third row becomes active only when both its text and actionFieldThree are non-null.
    fieldThree?.let { textFiledThree->
        actionFieldThree?.let { actionFieldThree ->
            fieldThreeTextView.visible(true)
            fieldThreeTextView.text = textFiledThree
            fieldThreeTextView.setSafeOnClickListener {
                dialog.dismiss()
                listener.onFieldClicked(actionFieldThree)
            }
        }
    }

    // Cancellable, so Back or an outside tap closes the dialog without calling onFieldClicked.
    dialogBuilder.setCancelable(true)
    dialogBuilder.setView(dialogView)
    dialog = dialogBuilder.create()
    return dialog
}

/**
 * Public wrapper with no colorFilter argument, so the image stays untinted. Empty titles fall back
 * to the default rules: an empty positive title becomes OK, and an empty negative title drops the
 * button.
 */
fun createImageAlertDialog(
    context: Context,
    title: CharSequence,
    message: CharSequence,
    drawableImage: Int,
    cancellable: Boolean,
    positiveTitle: String,
    positiveListener: DialogInterface.OnClickListener?,
    negativeTitle: String,
    negatoveListener: DialogInterface.OnClickListener?
):AlertDialog{
    return createImageDialogforTripo(
        context = context,
        title = title.toString(),
        message = message,
        colorTitle = context.getColorIdFromAttr(R.attr.dsColorBrand),
        drawableImage = drawableImage,
        cancellable = cancellable,
        positiveTitle = positiveTitle,
        positiveListener = positiveListener,
        negativeTitle = negativeTitle,
        negatoveListener = negatoveListener
    )
}
