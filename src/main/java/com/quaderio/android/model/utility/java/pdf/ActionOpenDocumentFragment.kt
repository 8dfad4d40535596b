/*
 * A confirmation dialog that shows the document's last path segment and, on OK, sends the document
 * to an app that views PDFs, with read permission on its URI. The URI travels in the fragment
 * arguments set by newInstance, so it survives the fragment being recreated; a fragment built any
 * other way has no arguments and requireArguments throws.
 */
package com.quaderio.android.model.utility.java.pdf

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to open the PDF document picked through [OpenPdfFileContract] and hands it to a
 * viewer app.
 */
class ActionOpenDocumentFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null URI still shows the dialog, but with no message, and OK then does nothing.
        val uri = requireArguments().getParcelable<Uri>(ARG_URI)
        return AlertDialog.Builder(requireContext())
            .setMessage(uri?.lastPathSegment)
            .setPositiveButton(android.R.string.ok) { _, _ -> uri?.let { openDocument(it) } }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun openDocument(uri: Uri) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read a content URI the app holds, which
        // it could not open otherwise.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no PDF viewer installed the dialog just closes and no error is shown.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_URI = "ARG_URI"

        fun newInstance(uri: Uri): ActionOpenDocumentFragment =
            ActionOpenDocumentFragment().apply { arguments = bundleOf(ARG_URI to uri) }
    }
}
