package com.quaderio.android.model.utility.java

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContract
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Runs the app's strong customer authentication screen ([scaActivityClass]) with the SCA payload
 * and answers the token it returns, with whether the token still has to be signed; a cancelled
 * screen answers an empty token.
 */
class UrbiScaContract(private val scaActivityClass: Class<*>) : ActivityResultContract<String?, Pair<String, Boolean>>() {

    override fun createIntent(context: Context, input: String?): Intent =
        Intent(context, scaActivityClass).putExtra(EXTRA_SCA_PAYLOAD, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Boolean> =
        if (resultCode == Activity.RESULT_OK) {
            Pair(intent?.getStringExtra(EXTRA_SCA_TOKEN).orEmpty(), intent?.getBooleanExtra(EXTRA_SCA_TO_SIGN, false) ?: false)
        } else {
            Pair("", false)
        }

    companion object {
        const val EXTRA_SCA_PAYLOAD = "EXTRA_SCA_PAYLOAD"
        const val EXTRA_SCA_TOKEN = "EXTRA_SCA_TOKEN"
        const val EXTRA_SCA_TO_SIGN = "EXTRA_SCA_TO_SIGN"

        /** Signs [token] with [secret] (HMAC-SHA256, Base64 without line breaks). */
        fun signToken(token: String, secret: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            return Base64.encodeToString(mac.doFinal(token.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }
}
