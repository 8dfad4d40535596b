/*
 * Builds a BottomSheetDialog with a title, a body, one action button and a close control, without
 * using a fragment. newInstance creates the dialog with the library's bottom sheet style. It then
 * hands the dialog to getView, which inflates the layout, fills the texts and binds both controls
 * to run their optional callback and dismiss that same dialog. An optional image is shown only
 * when a drawable id is given, tinted from a theme attribute when one is passed. The caller gets
 * the dialog unshown and must call show().
 */
package com.quaderio.android.designsystem.components.bottomsheet

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentOneActionBottomModalBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog

class UrbiBottomModalDialog {

    companion object {
        fun newInstance(
            context: Context,
            inflater: LayoutInflater,
            title: String,
            body: SpannableStringBuilder,
            buttonText: String,
            @DrawableRes imageId: Int? = null,
            @AttrRes imageTintId: Int? = null,
            action: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): BottomSheetDialog {
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            dialog.setOnDismissListener {
                dialog.dismiss()
            }
            // The dialog itself is passed down so the click handlers built in getView can dismiss
            // it.
            dialog.setContentView(
                getView(
                    context,
                    inflater,
                    title,
                    body,
                    buttonText,
                    imageId,
                    imageTintId,
                    action,
                    onCancel,
                    dialog
                )
            )
            return dialog
        }

        private fun getView(
            context: Context,
            inflater: LayoutInflater,
            title: String,
            body: SpannableStringBuilder,
            buttonText: String,
            @DrawableRes imageId: Int? = null,
            @AttrRes imageTintId: Int? = null,
            action: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            dialog: BottomSheetDialog
        ): View {
            val binding = ComponentOneActionBottomModalBinding.inflate(inflater)

            binding.apply {
                titleText.text = title
                bodyText.text = body
                buttonAction.text = buttonText
                // The callback runs before dismissal, and a null callback just dismisses. Closing
                // calls onCancel, while the button calls action.
                closeAction.setOnClickListener {
                    onCancel?.invoke()
                    dialog.dismiss()
                }
                buttonAction.setOnClickListener {
                    action?.invoke()
                    dialog.dismiss()
                }

                // The image view is made visible whenever imageId is non-null, even if getDrawable
                // returns null. For example, an imageId with a null imageTintId shows the drawable
                // untinted.
                imageId?.let {
                    ContextCompat.getDrawable(context, it)?.also { drawable ->
                        imageTintId?.let { tintId -> drawable.setTint(context.getColorFromAttr(tintId)) }
                        binding.image.setImageDrawable(drawable)
                    }
                    image.setVisible(Visibility.VISIBLE)
                }
            }
            // The root becomes the dialog's content in newInstance.
            return binding.root
        }
    }
}
