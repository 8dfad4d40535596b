/*
 * Launches UrbiPaySupportActivity to show the wallet of payment modes and returns the mode the
 * user picked. createIntent puts the provider list and the optional price into extras and sets
 * TYPE_PAY to SHOW_WALLET. parseResult reads the PAYMENT_MODE extra back.
 */
package co.fendetor.android.urbipay.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.UrbiPaySupportActivity

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3enum.PaymentModeProvider

import java.util.ArrayList

class UrbiPaymentModeListContract : ActivityResultContract<Pair<ArrayList<PaymentModeProvider>, Double?>, UrbiPayPaymentMode?>() {

	override fun createIntent(context: Context, input: Pair<ArrayList<PaymentModeProvider>, Double?>): Intent {
		// Runs on every launch, before the intent is built.
		UrbiPay.resetSupportFun()
		val intent = Intent(context, UrbiPaySupportActivity::class.java)
		intent.putExtra("PAYMENT_PROVIDERS", input.first)
		intent.putExtra("PRICE", input.second)
		intent.putExtra("TYPE_PAY", "SHOW_WALLET")

		return intent
	}

	/**
	 * Returns null unless the result is RESULT_OK and carries an intent. On API 33 and later, the
	 * typed getter yields null when the class does not match; on older versions, the is-check
	 * gives the same result.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?): UrbiPayPaymentMode? {
		return if (resultCode == Activity.RESULT_OK && intent != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getSerializableExtra(
					"PAYMENT_MODE",
					UrbiPayPaymentMode::class.java
				)
			} else {
				when (val data = intent.getSerializableExtra("PAYMENT_MODE")) {
					is UrbiPayPaymentMode -> data
					else -> null
				}
			}

		} else null
	}
}
