/*
 * Builds a MaterialDialog from a one-button custom layout. It fills the title, content and button
 * views, and wires the button to close the dialog before passing the click on.
 */
package it.dralelia.paymentskit.utils

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.afollestad.materialdialogs.MaterialDialog

import it.dralelia.paymentskit.R

class DialogUtils {

    companion object {

        /****
         * Create Dialog with customView layout with one button and text title and content
         * @param context Context
         * @param cancelable Cancelable Dialog
         * @param title String
         * @param content CharSequence
         * @param neutralTitle String
         * @param neutralListener View.OnClickListener
         * @return MaterialDialog
         */
        fun createOneButtonDialog(
            context: Context?,
            cancelable: Boolean,
            title: String?,
            content: CharSequence?,
            neutralTitle: String?,
            neutralListener: View.OnClickListener?
        ): MaterialDialog {

            // context must be non-null or the !! throws. The false argument leaves the custom
            // layout unwrapped. cancelable decides whether the dialog can be dismissed without
            // pressing the button.
            val materialDialog = MaterialDialog.Builder(context!!)
                .customView(R.layout.custom_dialog_one_button, false)
                .cancelable(cancelable).build()


            // The builder was just given a custom view, so this !! holds.
            val customView = materialDialog.customView!!
            val tvTitle = customView.findViewById<TextView>(R.id.title)
            if (title != null) {
                tvTitle.text = title
            } else {
                // A null title hides the view, so no empty gap is left. An empty string still
                // shows it.
                tvTitle.visibility = View.GONE
            }
            val tvContent = customView.findViewById<TextView>(R.id.content)
            tvContent.text = content

            val neutralButton = customView.findViewById<AppCompatButton>(R.id.neutral_button)
            neutralButton.text = neutralTitle
            // Dismisses first, then forwards the button view to the optional listener. A null
            // listener just closes the dialog.
            neutralButton.setOnClickListener { v ->
                materialDialog.dismiss()
                neutralListener?.onClick(v)
            }

            // Built but not shown; the caller must call show().
            return materialDialog
        }
    }
}
