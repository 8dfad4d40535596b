/*
 * Builds and shows the app's alert dialogs from inflated layouts: modal messages, error popups
 * with an image, a numeric input prompt and a single-choice list. showModalDialog picks one of two
 * modal layouts by its isTelepass flag. Most error and generic helpers fill in a default title,
 * the error image and button labels, then delegate to createImageDialog, which assembles an
 * AlertDialog from the dialog_generic layout. The show... methods display the dialog themselves;
 * createProgressDialog, createImageDialog, createCustomAlertDialog, createImageErrorDialog and the
 * list dialog return it unshown, and the input dialog shows it only when showDialogue is set. The
 * input and list dialogs hand the chosen text to an UrbiDialogListener through its strData field,
 * set just before its onClick runs.
 */
package com.quaderio.android.designsystem.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.controls.DoubleChoice
import com.quaderio.android.designsystem.databinding.ComponentModalTelepassBinding

/**
 * Holds no instance state; every helper lives in the companion object, so callers reach them as
 * DialogUtilsBase.name without creating an instance.
 */
class DialogUtilsBase {

    companion object {

        /**
         * Open so callers can subclass it and override onClick; the base onClick does nothing. The
         * dialogs below write the user's text into strData and then call onClick, so an override
         * can read strData there.
         */
        open class UrbiDialogListener : DialogInterface.OnClickListener {
            /**
             * Stays null until a dialog fills it: the entered text in
             * createEditTextAlertNumberDialog, or the tapped item in
             * createSingleChoiceListAlertDialog.
             */
            var strData: String? = null
            override fun onClick(dialog: DialogInterface, which: Int) {}
        }

        const val START_NUMERIC = "^[1-9]\\d*\\.*\\d*$"

        /**
         * Theme id 0 leaves the dialog on the context's default progress theme. The dialog is
         * returned unshown, so the caller must call show() and later dismiss it.
         */
        fun createProgressDialog(context: Context, cancelable: Boolean): ProgressDialog {
            val dialog = ProgressDialog(context, 0)
            dialog.setMessage(context.getText(R.string.loading))
            dialog.isIndeterminate = true
            dialog.setCancelable(cancelable)
            return dialog
        }

        /**
         * When positiveTitle is given without positiveListener, the plain layout shows no positive
         * button, while the Telepass layout always shows one. isTelepass defaults to the inverse
         * of context.isUrbi().
         */
        fun showModalDialog(
            context: Context,
            title: String,
            message: String,
            @DrawableRes image: Int? = null,
            positiveTitle: String? = null,
            negativeTitle: String? = null,
            positiveListener: View.OnClickListener? = null,
            negativeListener: View.OnClickListener? = null,
            cancellable: Boolean = true,
            isTelepass: Boolean = !context.isUrbi()
        ) {

            // The Telepass layout has its own button handling, so this path returns early and
            // skips the DoubleChoice setup below.
            if (isTelepass) {
                showTelepassModal(
                    context,
                    title,
                    message,
                    image,
                    positiveTitle,
                    negativeTitle,
                    positiveListener,
                    negativeListener,
                    cancellable
                )
                return
            }

            val builder = AlertDialog.Builder(context, R.style.DSModalStyle)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = inflater.inflate(R.layout.component_modal, null)

            val modalTitle: AppCompatTextView = contentView.findViewById(R.id.modal_title)
            val modalMessage: AppCompatTextView = contentView.findViewById(R.id.modal_message)
            val imageView: AppCompatImageView = contentView.findViewById(R.id.modal_image)
            val doubleChoice: DoubleChoice = contentView.findViewById(R.id.modal_buttons)

            modalTitle.text = title
            modalMessage.text = message
            if (image != null) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(image)
            } else {
                imageView.visibility = View.GONE
            }

            // Cancellable only controls back-press and outside-tap dismissal; the buttons below
            // close the dialog explicitly.
            builder.setCancelable(cancellable)
            builder.setView(contentView)
            // The dialog is created before the button lambdas are wired so that each lambda can
            // capture it and dismiss it.
            val dialog = builder.create()

            if (positiveListener != null) {
                doubleChoice.visibility = View.VISIBLE

                val btnLabel = positiveTitle
                    ?: context.getString(android.R.string.ok)

                doubleChoice.setLabelEnd(btnLabel)
                // The DoubleChoice buttons sit inside a custom view, so the dialog does not close
                // on its own; the caller's listener runs first, then dismiss closes it.
                doubleChoice.setOnClickListenerEnd { view ->
                    positiveListener.onClick(view)
                    dialog.dismiss()
                }
            }

            // A label alone is enough to show the start button; its click then only dismisses. For
            // example, negativeTitle "Back" with no listener gives a Back button that just closes
            // the dialog.
            if (negativeListener != null || negativeTitle != null) {
                // With a negative but no positive action, setOneButtonEnd is applied before the
                // start label is set.
                if (positiveListener == null) {
                    doubleChoice.setOneButtonEnd()
                }

                doubleChoice.visibility = View.VISIBLE
                val btnLabel = negativeTitle
                    ?: context.getString(android.R.string.cancel)

                doubleChoice.setLabelStart(btnLabel)
                doubleChoice.setOnClickListenerStart { view ->
                    negativeListener?.onClick(view)
                    dialog.dismiss()
                }
            } else {
                // Reached when neither negativeListener nor negativeTitle is given, including when
                // only a positive action exists.
                doubleChoice.setOneButton()
            }

            dialog.show()
        }

        private fun showTelepassModal(
            context: Context,
            title: String,
            message: String,
            @DrawableRes image: Int? = null,
            positiveTitle: String? = null,
            negativeTitle: String? = null,
            positiveListener: View.OnClickListener? = null,
            negativeListener: View.OnClickListener? = null,
            cancellable: Boolean = true
        ) {

            // Same inputs as the plain path, rendered through a view binding with the Telepass
            // modal style.
            val builder = AlertDialog.Builder(context, R.style.DSModalTelepassStyle)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = ComponentModalTelepassBinding.inflate(inflater)

            builder.setCancelable(cancellable)
            builder.setView(contentView.root)
            val dialog = builder.create()

            contentView.modalTitle.text = title
            contentView.modalMessage.text = message

            // The drawable is tinted with the colour resolved from dsColorBrand. When image is
            // null, the image view is left as the layout inflates it.
            if (image != null) {
                contentView.modalImage.setImageDrawable(ContextCompat.getDrawable(context, image)?.also { drawable ->
                    drawable.setColorFilter(context, context.getColorIdFromAttr(R.attr.dsColorBrand))
                })
            }

            // The positive button is always labelled and clickable here, defaulting to OK; a null
            // listener just dismisses.
            contentView.positiveButton.text =
                positiveTitle ?: context.getString(android.R.string.ok)

            contentView.positiveButton.setOnClickListener { v ->
                positiveListener?.onClick(v)
                dialog.dismiss()
            }

            // The negative button is made visible only when a title or listener is supplied;
            // otherwise it keeps its inflated state.
            if (negativeTitle != null || negativeListener != null) {
                contentView.negativeButton.setVisible(Visibility.VISIBLE)
                contentView.negativeButton.text =
                    negativeTitle ?: context.getString(android.R.string.cancel)
                contentView.negativeButton.setOnClickListener { v ->
                    negativeListener?.onClick(v)
                    dialog.dismiss()
                }
            }

            dialog.show()
        }

        /**
         * The trailing null resolves to the overload whose fourth parameter is a nullable
         * OnClickListener, because the other overload's fourth parameter is a non-null Boolean.
         */
        fun showImageGenericErrorDialog(context: Context) {
            val title = context.getString(R.string.dialog_error)
            val message = context.getString(R.string.dialog_error_message)
            showImageErrorDialog(context, title, message, null)
        }

        /**
         * Always non-cancellable with a single OK button; the positive listener is optional and
         * the button closes the dialog either way.
         */
        fun showImageErrorDialog(
            context: Context,
            title: String? = null,
            message: String,
            positiveListener: DialogInterface.OnClickListener? = null
        ) {

            val dialogTitle = title ?: context.getString(R.string.dialog_error)
            val image = R.drawable.ic_dialogue_error
            val btnPositiveTitle = context.getString(android.R.string.ok)
            createImageDialog(
                context,
                dialogTitle,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                image,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = btnPositiveTitle,
                positiveListener = positiveListener,
                negativeTitle = null,
                negativeListener = null
            ).show()
        }

        /**
         * Same as showImageErrorDialog without negativeShow, except that the caller can relabel
         * the only button.
         */
        fun showImageErrorNoCancelDialog(
            context: Context,
            title: String? = null,
            message: String,
            positiveTitle: String? = null,
            positiveListener: DialogInterface.OnClickListener? = null
        ) {

            val dialogTitle = title ?: context.getString(R.string.dialog_error)
            val image = R.drawable.ic_dialogue_error
            val btnPositiveTitle = positiveTitle ?: context.getString(android.R.string.ok)

            createImageDialog(
                context,
                dialogTitle,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                image,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = btnPositiveTitle,
                positiveListener = positiveListener,
                negativeTitle = null,
                negativeListener = null
            ).show()
        }

        /**
         * With negativeShow true, the Cancel title alone makes createImageDialog add a negative
         * button, which carries a null listener and only closes the dialog.
         */
        fun showImageErrorDialog(
            context: Context,
            title: String? = null,
            message: String,
            negativeShow: Boolean = true,
            positiveListener: DialogInterface.OnClickListener? = null
        ) {

            val dialogTitle = title ?: context.getString(R.string.dialog_error)
            val image = R.drawable.ic_dialogue_error
            val btnPositiveTitle = context.getString(android.R.string.ok)
            val btnNegativeTitle = if (negativeShow) context.getString(android.R.string.cancel) else null

            createImageDialog(
                context,
                dialogTitle,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                image,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = btnPositiveTitle,
                positiveListener = positiveListener,
                negativeTitle = btnNegativeTitle,
                negativeListener = null
            ).show()
        }

        /**
         * Same choices as the showImageErrorDialog overload with negativeShow, but the dialog is
         * returned unshown so the caller can keep a reference or show it later.
         */
        fun createImageErrorDialog(
            context: Context,
            title: String? = null,
            message: String,
            negativeShow: Boolean = true,
            positiveListener: DialogInterface.OnClickListener? = null
        ): AlertDialog {

            val dialogTitle = title ?: context.getString(R.string.dialog_error)
            val image = R.drawable.ic_dialogue_error
            val btnPositiveTitle = context.getString(android.R.string.ok)
            val btnNegativeTitle = if (negativeShow) context.getString(android.R.string.cancel) else null

            return createImageDialog(
                context,
                dialogTitle,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                image,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = btnPositiveTitle,
                positiveListener = positiveListener,
                negativeTitle = btnNegativeTitle,
                negativeListener = null
            )
        }

        /**
         * Takes a CharSequence, so styled text reaches the message view without being flattened to
         * a String.
         */
        fun showImageErrorSupportDialog(
            context: Context,
            message: CharSequence
        ) {

            val title = context.getString(R.string.dialog_error)

            createImageDialog(
                context,
                title,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                R.drawable.ic_dialogue_error,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = context.getString(android.R.string.ok),
                positiveListener = null,
                negativeTitle = null,
                negativeListener = null
            ).show()
        }

        /**
         * A drawableImage of 0, the default, makes createImageDialog hide the image view.
         */
        fun showDialog(
            context: Context,
            title: String? = null,
            message: String,
            @DrawableRes drawableImage: Int = 0,
            positiveListener: DialogInterface.OnClickListener? = null
        ) {

            val dialogTitle = title ?: context.getString(R.string.dialog_error)
            val btnPositiveTitle = context.getString(android.R.string.ok)

            createImageDialog(
                context,
                dialogTitle,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                drawableImage,
                colorFilter = 0,
                cancellable = false,
                positiveTitle = btnPositiveTitle,
                positiveListener = positiveListener,
                negativeTitle = null,
                negativeListener = null
            ).show()
        }

        /**
         * An empty title is replaced by the app name, so localTitle is never null at the !! below.
         * Passing 0 as the drawable means no image is shown.
         */
        fun createCustomAlertDialog(
            context: Context,
            title: String,
            message: CharSequence,
            cancellable: Boolean,
            positiveTitle: String?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTitle: String? = null,
            negativeListener: DialogInterface.OnClickListener? = null
        ): AlertDialog {

            var localTitle: String? = title

            if (TextUtils.isEmpty(title)) {
                localTitle = context.getString(R.string.app_name)
            }

            return createImageDialog(
                context,
                localTitle!!,
                message,
                context.getColorIdFromAttr(R.attr.dsColorUma),
                0,
                colorFilter = 0,
                cancellable = cancellable,
                positiveTitle = positiveTitle,
                positiveListener = positiveListener,
                negativeTitle = negativeTitle,
                negativeListener = negativeListener
            )
        }

        /**
         * Shared builder for the image dialogs. A zero colorTitle keeps the layout's title colour,
         * a zero drawableImage hides the image, and a zero colorFilter applies no tint.
         */
        fun createImageDialog(
            context: Context,
            title: String,
            message: CharSequence,
            @ColorRes colorTitle: Int = context.getColorIdFromAttr(R.attr.dsColorUma),
            @DrawableRes drawableImage: Int,
            @ColorRes colorFilter: Int = 0,
            cancellable: Boolean,
            positiveTitle: String?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTitle: String?,
            negativeListener: DialogInterface.OnClickListener?
        ): AlertDialog {
            val builder = AlertDialog.Builder(context,
                R.style.AppCompatAlertDialogButtonStyle)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = inflater.inflate(R.layout.dialog_generic, null)

            val tvTitle = contentView.findViewById<TextView>(R.id.textDialogSuccTitle)
            val tvMessage = contentView.findViewById<TextView>(R.id.textDialogSuccDesc)
            val imageView = contentView.findViewById<ImageView>(R.id.imageDialogSuccess)

            // Making the message selectable lets the user copy error text from the dialog.
            tvMessage.setTextIsSelectable(true)

            val hasTitle = !TextUtils.isEmpty(title)
            tvTitle.visibility = if (hasTitle) View.VISIBLE else View.GONE
            // All-caps is set even when the title is hidden, so any later title text is also shown
            // upper-case.
            tvTitle.isAllCaps = true
            if (hasTitle) {
                tvTitle.text = title
            }

            if (colorTitle != 0) {
                tvTitle.setTextColor(ContextCompat.getColor(context, colorTitle))
            }

            val hasMessage = !TextUtils.isEmpty(message)
            tvMessage.visibility = if (hasMessage) View.VISIBLE else View.GONE
            if (hasMessage) {
                tvMessage.text = message
            }

            val hasImage = drawableImage != 0
            imageView.visibility = if (hasImage) View.VISIBLE else View.GONE
            if (hasImage) {
                imageView.setImageResource(drawableImage)
            }

            // MULTIPLY blends the tint colour with the drawable's own pixels instead of painting
            // over them.
            if (colorFilter != 0) {
                imageView.setColorFilter(
                    ContextCompat.getColor(context, colorFilter),
                    PorterDuff.Mode.MULTIPLY
                )
            }

            builder.setCancelable(cancellable)
            builder.setView(contentView)

            // A button counts as requested when it has either a listener or a non-empty title. For
            // example, positiveTitle "" with a null listener yields false.
            val hasPositiveListener =
                !(positiveListener == null && TextUtils.isEmpty(positiveTitle))
            val hasNegativeListener =
                !(negativeListener == null && TextUtils.isEmpty(negativeTitle))

            // With no requested buttons, a bare OK is added so the non-cancellable variants can
            // still be closed.
            if (!hasPositiveListener && !hasNegativeListener) {
                builder.setPositiveButton(android.R.string.ok, null)
            }

            if (hasPositiveListener) {
                val posTitle = if (!TextUtils.isEmpty(positiveTitle))
                    positiveTitle
                else
                    context.getString(android.R.string.ok)

                // AlertDialog's own buttons dismiss the dialog after the listener runs, and a null
                // listener just dismisses.
                builder.setPositiveButton(posTitle, positiveListener)
            }

            if (hasNegativeListener) {
                val negTitle = if (!TextUtils.isEmpty(negativeTitle))
                    negativeTitle
                else
                    context.getString(android.R.string.cancel)

                builder.setNegativeButton(negTitle, negativeListener)
            }

            return builder.create()
        }

        /**
         * onlyMoreZero adds the START_NUMERIC format check; noCheckPrice skips the final numeric
         * limit. A custom negativeListener replaces the default handler that hides the keyboard.
         */
        fun createEditTextAlertNumberDialog(
            context: Context,
            title: String,
            message: String,
            @DrawableRes drawableId: Int? = 0,
            textEdit: String,
            typeEdit: Int? = null,
            hint: String? = null,
            positiveTitle: String? = null,
            negativeTitle: String? = null,
            onlyMoreZero: Boolean = false,
            useEuroComplet: Boolean = false,
            positiveListener: UrbiDialogListener,
            negativeListener: UrbiDialogListener? = null,
            errorCheck: String? = null,
            noCheckPrice: Boolean = false,
            showDialogue: Boolean = true
        ): AlertDialog {

            val builder = AlertDialog.Builder(
                context,
                R.style.AppCompatAlertDialogStyle
            )

            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val contentView =
                inflater.inflate(R.layout.dialog_insert_data, null)

            val imageView: ImageView = contentView.findViewById(R.id.imageDialogSuccess)
            val tvTitle = contentView.findViewById<TextView>(R.id.textDialogSuccTitle)
            val tvMessage = contentView.findViewById<TextView>(R.id.textDialogSuccDesc)

            val editText: EditText = contentView.findViewById(R.id.editFields)
            // typeEdit is passed straight to inputType, so it must be a valid InputType flag
            // combination; null falls back to plain digits.
            if (typeEdit != null) {
                editText.inputType = typeEdit
            } else {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            if (TextUtils.isEmpty(hint)) {
                editText.hint = "####"
            } else {
                editText.hint = hint
            }

            editText.setHintTextColor(ContextCompat.getColor(
                context,
                context.getColorIdFromAttr(R.attr.dsColorUto)
            ))

            if (textEdit.isNotEmpty()) {
                editText.setText(textEdit)
            }

            // Both null and 0 hide the image, so callers can pass either to mean no picture.
            if (drawableId != null && drawableId != 0) {
                imageView.setImageResource(drawableId)
            } else {
                imageView.visibility = View.GONE
            }

            tvTitle.text = title
            tvMessage.text = message

            builder.setView(contentView)

            val btnPositiveTitle = if (TextUtils.isEmpty(positiveTitle))
                context.getString(android.R.string.ok)
            else
                positiveTitle

            // Registered with a null listener only so the button exists; its click handler is
            // replaced once the dialog is shown.
            builder.setPositiveButton(btnPositiveTitle, null)

            val btnNegativeTitle = if (TextUtils.isEmpty(negativeTitle))
                context.getString(android.R.string.cancel)
            else
                negativeTitle

            if (negativeListener != null) {
                builder.setNegativeButton(btnNegativeTitle, negativeListener)
            } else {
                // Without a custom listener, the Cancel button hides the soft keyboard before the
                // dialog closes.
                builder.setNegativeButton(btnNegativeTitle) { _: DialogInterface, _: Int ->
                    context.hideKeyboard(editText)
                }
            }

            // Not cancellable, so the only ways out are the two buttons.
            builder.setCancelable(false)
            val alertDialog = builder.create()

            if (useEuroComplet) {
                // The watcher is attached only in this mode, and the positive handler below then
                // drops the field's first character to match.
                editText.addTextChangedListener(TextWatcherAddEuro(editText))
            }

            // The positive button is wired after showing so that invalid input keeps the dialog open
            alertDialog.setOnShowListener {

                // Places the cursor after any pre-filled textEdit so typing appends to it.
                editText.setSelection(editText.text.length)

                // getButton returns the button only after the dialog is shown, which is why this
                // lookup runs inside the show listener.
                val pb = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                pb.setOnClickListener {

                    // An empty field is flagged inline and the dialog stays open.
                    if (TextUtils.isEmpty(editText.text)) {
                        editText.error = context.getString(R.string.dialog_error)
                        return@setOnClickListener
                    }

                    // Drops the first character of the field, so a field of length 1 gives an
                    // empty input, which then fails every numeric check unless noCheckPrice is
                    // set.
                    val input = if (useEuroComplet) {
                        editText.text.subSequence(1, editText.length()).toString()
                    } else {
                        editText.text.toString()
                    }

                    // Rejects input that fails the START_NUMERIC pattern or does not parse, such
                    // as "1..2".
                    if (onlyMoreZero) {
                        if (!Regex(START_NUMERIC).matches(input) || (input.toDoubleOrNull() == null)) {
                            editText.error = errorCheck ?: context.getString(R.string.dialog_error_message)
                            return@setOnClickListener
                        } else if (input.toDouble() < 1) {
                            editText.error = errorCheck ?: context.getString(R.string.dialog_error_message)
                            return@setOnClickListener
                        }
                    }

                    // Accepts when noCheckPrice is set or the input parses to a number no greater
                    // than 999. Otherwise an error is shown and the dialog stays open.
                    if (noCheckPrice || ((input.toDoubleOrNull() != null) && (input.toDouble() <= 999))) {  // The price entered is OK
                        context.hideKeyboard(editText)
                        // strData is set before onClick so the listener can read the accepted
                        // text; which is always BUTTON_POSITIVE.
                        positiveListener.strData = input
                        positiveListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
                        // Dismissed manually because the default auto-dismiss was replaced by the
                        // custom click handler.
                        alertDialog.dismiss()
                    } else {
                        // For example, "1000" or "999.5" lands here when noCheckPrice is false,
                        // and the dialog stays open.
                        editText.error = errorCheck ?: context.getString(R.string.dialog_error_message)
                    }
                }
            }

            // When false, the dialog is only built; the show listener above still runs whenever
            // the caller shows it later.
            if (showDialogue) {
                alertDialog.show()
            }

            // The keyboard request runs whether or not the dialog was shown here.
            context.showKeyboardImplicit(editText)

            return alertDialog
        }

        fun createSingleChoiceListAlertDialog(
            context: Context,
            title: String,
            items: Array<String>,
            listener: UrbiDialogListener?
        ): AlertDialog {

            // select_dialog_item is the platform's simple list row, with text in
            // android.R.id.text1.
            val adapter = ArrayAdapter<String>(
                context,
                android.R.layout.select_dialog_item,
                android.R.id.text1
            )
            adapter.addAll(*items)

            val builder = AlertDialog.Builder(
                context,
                R.style.AppCompatAlertDialogStyle
            )

            builder.setTitle(title)

            // Tapping a row copies that row's text into strData and passes its index as which;
            // with a null listener a tap does nothing beyond the dialog's own handling.
            builder.setAdapter(adapter) { dialogInterface, i ->
                if (listener != null) {
                    listener.strData = adapter.getItem(i)
                    listener.onClick(dialogInterface, i)
                }
            }

            // Labelled Cancel when a listener can receive a choice and OK otherwise; the null
            // listener means the button only closes the dialog.
            val cancel = if (listener != null)
                context.getString(android.R.string.cancel)
            else
                context.getString(android.R.string.ok)

            builder.setNegativeButton(cancel, null)

            return builder.create()
        }

    }
}
