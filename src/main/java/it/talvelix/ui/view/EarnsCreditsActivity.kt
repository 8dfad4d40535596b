package it.talvelix.ui.view

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.databinding.DataBindingUtil

import it.talvelix.R
import it.talvelix.databinding.ActivityEarnsCreditsBinding
import it.talvelix.models.EATAndC
import it.talvelix.services.SetFriendInvitedService
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.lang
import it.talvelix.ui.ext.messageTranslate
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.CreditViewModel
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class EarnsCreditsActivity: BaseActivity() {
    lateinit var binding: ActivityEarnsCreditsBinding
    lateinit var creditViewModel: CreditViewModel
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            binding = DataBindingUtil.setContentView(this, R.layout.activity_earns_credits)
            creditViewModel = getViewModel()
            binding.lang = lang
            // The legal site URL fills both placeholders of the format string.
            binding.earnsCreditUrlTv.setText(
                getString(
                    R.string.earns_credits_url,
                    EATAndC.getLegalSiteUrl(),
                    EATAndC.getLegalSiteUrl()
                )
            )
            configureToolbar(
                binding.toolbar.root,
                toolbarTitleStringId = R.string.earns_title,
                showBack = true
            )


            observe(creditViewModel.referral, { referral ->
                binding.referral = referral
                // The server reports credits in hundredths of the currency unit, so 1250 is shown
                // as 12.50 formatted for the locale.
                binding.creditsOwnerReceived =
                    Utils.getPriceByLocate(
                        referral.statistics.creditsOwnerReceived.toDouble() / 100,
                        Utils.getCurrency(referral.statistics.currency)
                    )
            }, { Log.d("tag", "failure ${it.message}") }, { Log.d("tag", "loading $it") })

            // Requested only after the observer is registered, so the result is not emitted before
            // anyone listens.
            creditViewModel.getReferral()

            binding.inviteButton.click {

                // Analytics and the invited-friend call fire on every tap, before the chooser
                // opens, even if the user cancels sharing.
                FirebaseAnalyticsUtils.sendFriendInvitedOnce()

                SetFriendInvitedService.callFriendInvited(applicationContext)

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.share_object)
                    )
                    // Shares an empty text when the referral has not loaded yet or carries no
                    // message, rather than failing.
                    putExtra(Intent.EXTRA_TEXT, binding.referral?.message?.messageTranslate?:"")
                }
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        getString(R.string.invite_friend_share_code)
                    )
                )

            }

    }
}
