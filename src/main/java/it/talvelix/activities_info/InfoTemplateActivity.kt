/*
 * Shows an informational screen built from an InfoData and an optional NavConfigurationOverride,
 * both passed as intent extras by getIntent. initFromBundle reads both values under the same keys
 * that onSaveInstanceState writes them back with. onCreate inflates the binding, configures the
 * toolbar, then fills and reveals a view for each InfoData part that is present. Views for absent
 * parts are left exactly as the layout defines them. The next button is configured last. The
 * override, when given, decides toolbar visibility and can suppress the next button. Without an
 * override, the toolbar is visible only when InfoData has no button text.
 */
package it.talvelix.activities_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import it.talvelix.data.model.InfoData
import it.talvelix.databinding.ActivityInfoTemplateBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.complete
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.utility.UiUtils
import it.talvelix.utility.Utils
import kotlinx.parcelize.Parcelize

class InfoTemplateActivity : BaseActivity() {
    private lateinit var binding: ActivityInfoTemplateBinding

    /**
     * Parcelable so it can travel in intent extras and saved state. toolbarBack sets toolbar
     * visibility, and a buttonNext of false keeps the next button hidden.
     */
    @Parcelize
    data class NavConfigurationOverride(val toolbarBack: Boolean, val buttonNext: Boolean) : Parcelable

    private var infoData: InfoData? = null
    private var navConfigurationOverride: NavConfigurationOverride? = null

    override fun initFromBundle(bundle: Bundle) {
        infoData = bundle.getParcelable(EXTRA_DATA)
        navConfigurationOverride = bundle.getParcelable(EXTRA_NAV_CONFIG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_DATA, infoData)
        outState.putParcelable(EXTRA_NAV_CONFIG, navConfigurationOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before configureToolbar and configureNextButton run,
        // because both dereference the lateinit property.
        binding = ActivityInfoTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar()

        infoData?.let { info ->
            info.header_image?.let { image ->
                UiUtils.applyImage(binding.headerImage.context, image, binding.headerImage)
                binding.headerImage.visibility = View.VISIBLE
            }
            info.message?.let { msg ->
                binding.message.text = Utils.getFormattedHtml(msg)
                binding.message.visibility = View.VISIBLE
            }
            info.animation?.let { anim ->
                binding.animation.visibility = View.VISIBLE
                anim.applyTo(binding.animation)
            }
            // The animation message lives in its own view and can only appear when an animation is
            // present.
            info.animation?.message?.let { msg ->
                binding.animationMessage.text = Utils.getFormattedHtml(msg)
                binding.animationMessage.visibility = View.VISIBLE
            }
            info.footer?.let { msg ->
                binding.footer.text = Utils.getFormattedHtml(msg)
                binding.footer.visibility = View.VISIBLE
            }
        }

        configureNextButton()
    }

    private fun configureToolbar() {
        // With no title this passes an empty string.
        configureToolbar(binding.toolbar.root, toolbarTitleString = infoData?.title?.let { Utils.getFormattedHtml(it).toString() } ?: "", showBack = true)
        navConfigurationOverride?.let {
            // With an override, only toolbarBack matters, regardless of any button text.
            binding.toolbar.root.visibility = if (it.toolbarBack) View.VISIBLE else View.GONE
        } ?: run {
            // With no override and no InfoData, the toolbar stays gone. For example, with no
            // override and button text "OK", the toolbar is gone and the button is shown.
            binding.toolbar.root.visibility = View.GONE
            this.infoData?.let { infoData ->
                binding.toolbar.root.visibility = if (infoData.button == null) View.VISIBLE else View.GONE
            }
        }
    }

    private fun configureNextButton() {
        // The click listener is attached even when the button stays hidden.
        binding.button.click { complete() }

        this.infoData?.let { infoData ->
            infoData.button?.let { buttonText ->
                // Hidden only when an override explicitly disables the next button
                val text = buttonText.takeIf { navConfigurationOverride?.buttonNext != false }

                text?.let {
                    binding.button.text = it
                    // The button is only ever made visible here and never set to GONE, so when it
                    // is suppressed the layout's default visibility applies.
                    binding.button.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_NAV_CONFIG = "EXTRA_NAV_CONFIG"

        @JvmStatic
        fun getIntent(context: Context, infoData: InfoData?, navConfigurationOverride: NavConfigurationOverride?): Intent {
            return Intent(context, InfoTemplateActivity::class.java).apply {
                putExtra(EXTRA_DATA, infoData)
                putExtra(EXTRA_NAV_CONFIG, navConfigurationOverride)
            }
        }
    }
}
