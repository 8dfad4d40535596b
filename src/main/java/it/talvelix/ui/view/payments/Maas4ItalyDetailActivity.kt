/*
 * Shows the user's mobility wallet credit under a titled toolbar. The amount is read once from the
 * shared EAUser instance in onCreate and formatted for the locale.
 */
package it.talvelix.ui.view.payments

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import it.talvelix.R
import it.talvelix.databinding.ActivityPaymentMaas4italyBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.utility.Utils

class Maas4ItalyDetailActivity : BasePaymentActivity() {

    lateinit var binding: ActivityPaymentMaas4italyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_maas4italy)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }

        val toolbar = binding.toolbar.root
        val title = getString(R.string.payment_label_maas_4_italy)
        configureToolbar(toolbar, 0, null, title, true)
        // Wallet value is stored in cents
        binding.credit.text = Utils.getPriceByLocate((EAUser.getInstance().maasWalletValue ?: 0.0) / 100, Utils.getCurrency())
    }

}
