/*
 * Holds two optional callbacks (flag plus Bundle, and Context plus error response to nullable
 * dialog) and a class reference, which has no default and must be passed, even as null.
 */
package co.fendetor.android.tripo.models

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.quaderio.android.model.utility.java.error.ErrorResponseBase

data class TripoInitObject(
    val goTologin:((Boolean, Bundle?)->Unit)? = null,
    val getDialogueError:((Context,ErrorResponseBase)->AlertDialog?)? = null,
    val scaContractClass:Class<*>?
)
