/*
 * Hosts an onboarding pager built from the pages in the launching intent and reports the outcome
 * to the caller. onCreate applies an optional custom theme before inflating the layout, then reads
 * the intent extras, wires the page-change callback and lifecycle observer, and sets up the
 * toolbar. A cancelled result carrying the key and service code is set first, so leaving through
 * back or close reports RESULT_CANCELED. When the pager finishes, its callback replaces that
 * result with RESULT_OK. The up icon shows close on the first page and back on later pages.
 */
package com.quaderio.android.designsystem

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem
import com.quaderio.android.designsystem.databinding.DsActivityOnboardingBinding
import com.quaderio.android.designsystem.utils.getColorFromAttr

class DSOnboardingActivity : AppCompatActivity() {

    lateinit var binding: DsActivityOnboardingBinding

    /**
     * Resolved on first use, which happens in configureToolbar after setTheme, so the tint reads
     * the active theme's primary color.
     */
    private val closeIcon: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.ds_ic_cancel)?.apply {
            setTint(getColorFromAttr(R.attr.dsColorPrimary))
        }
    }

    private val backIcon: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.ds_abc_ic_ab_back_material)?.apply {
            setTint(getColorFromAttr(R.attr.dsColorPrimary))
        }
    }

    private var keyToSave: String? = null
    private var serviceCode: String? = null
    private var forceBackIcon = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set before inflation so the inflated views pick up its attributes.
        UrbiDesignLib.getCustomTheme?.let { setTheme(it.invoke()) }

        binding = DsActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        manageIntent()
        configureToolbar()
    }

    private fun manageIntent() {
        intent.let { intent ->
            keyToSave = intent.getStringExtra("ONBOARDING_KEY")
            serviceCode = intent.getStringExtra("ONBOARDING_SERVICE_CODE")
            // Selected and unselected colors are passed in two separate calls, each with one named
            // argument; a missing extra passes 0.
            binding.onboardingView.setColorsIndicator(selectedColor = intent.getIntExtra("SELECTED_INDICATOR_COLOR", 0))
            binding.onboardingView.setColorsIndicator(unselectedColor = intent.getIntExtra("UNSELECTED_INDICATOR_COLOR", 0))
            forceBackIcon = intent.getBooleanExtra("FORCE_BACK_ICON", false)
            (intent.getSerializableExtra("PAGES") as? ArrayList<OnboardingPageItem>)?.let { pages ->
                binding.onboardingView.setPages(pages, intent.getBooleanExtra("BULLETED", false), {
                    // Runs when the pager reports completion. It replaces the cancelled result set
                    // at the end of manageIntent with RESULT_OK, echoes back the key and service
                    // code, then closes.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        keyToSave?.let {
                            putExtra("ONBOARDING_KEY", it)
                        }
                        serviceCode?.let {
                            putExtra("ONBOARDING_SERVICE_CODE", it)
                        }
                    })
                    finish()
                })
            }
        }

        binding.onboardingView.setExternalOnPageChangeCallback(OnboardingOnPageChangeListener())
        lifecycle.addObserver(binding.onboardingView)

        val intent = Intent()
        this.intent.getStringExtra("ONBOARDING_KEY")?.let {
            intent.putExtra("ONBOARDING_KEY", it)
        }
        this.intent.getStringExtra("ONBOARDING_SERVICE_CODE")?.let {
            intent.putExtra("ONBOARDING_SERVICE_CODE", it)
        }

        // The default outcome if the user leaves early. It is set now, but the completion callback
        // above runs later and overrides it.
        setResult(Activity.RESULT_CANCELED, intent)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(closeIcon)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onBackPressed() {
        // On the first page, back closes the activity with the cancelled result; on any other page
        // it moves the pager back one page.
        if (binding.onboardingView.getPosition() == 0) {
            finish()
        } else {
            binding.onboardingView.goBack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up/close button behaves exactly like the system back button.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return false
    }

    private inner class OnboardingOnPageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // forceBackIcon keeps the back arrow even on page 0, although pressing it there still
            // finishes the activity.
            if (position == 0 && !forceBackIcon) {
                supportActionBar?.let { it.setHomeAsUpIndicator(closeIcon) }
            } else {
                supportActionBar?.let { it.setHomeAsUpIndicator(backIcon) }
            }
        }
    }

}
