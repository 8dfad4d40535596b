/*
 * Shows the onboarding pager inside a dialog fragment, with the pages passed in through
 * newInstance as a serialized argument. onCreate restores the pages and applies the dialog style.
 * onViewCreated hands the pages to the pager together with a completion callback and wires the
 * toolbar navigation. A page-change callback switches the navigation icon between close and back.
 * Completing the pager runs the optional dismiss action before dismissing, whereas closing from
 * the first page dismisses without running it.
 */
package com.quaderio.android.designsystem

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem
import com.quaderio.android.designsystem.databinding.DsOnboardingDialogFragmentBinding
import com.quaderio.android.designsystem.utils.getColorFromAttr

private const val ARG_PAGES = "pages"

class DSOnboardingDialogFragment : DialogFragment() {

    private lateinit var binding: DsOnboardingDialogFragmentBinding

    private val closeIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ds_ic_cancel)?.apply {
            setTint(requireContext().getColorFromAttr(R.attr.dsColorPrimary))
        }
    }

    private val backIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ds_abc_ic_ab_back_material)?.apply {
            setTint(requireContext().getColorFromAttr(R.attr.dsColorPrimary))
        }
    }

    /**
     * Stays empty when the fragment has no arguments.
     */
    private var pages: ArrayList<OnboardingPageItem> = arrayListOf()
    /**
     * Kept only in this instance, not in the arguments bundle, and invoked only from the pager's
     * completion callback.
     */
    private var onDismissAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            pages = it.getSerializable(ARG_PAGES) as ArrayList<OnboardingPageItem>
        }

        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DsOnboardingDialogFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument sits where the activity passes its BULLETED extra; here it is always
        // false.
        binding.onboardingView.setPages(pages, false, {
            onDismissAction?.invoke()
            dismiss()
        })

        binding.onboardingView.setExternalOnPageChangeCallback(OnboardingOnPageChangeListener())
        lifecycle.addObserver(binding.onboardingView)

        // Starts with the close icon because the pager opens on page 0; the page-change listener
        // updates it from then on.
        binding.toolbar.navigationIcon = closeIcon
        binding.toolbar.setNavigationOnClickListener {
            // Mirrors the activity's back handling: dismiss on the first page, otherwise step back
            // one page.
            if (binding.onboardingView.getPosition() == 0) {
                dismiss()
            } else {
                binding.onboardingView.goBack()
            }
        }
    }

    fun setOnDismissAction(action: () -> Unit) {
        this.onDismissAction = action
    }

    private inner class OnboardingOnPageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // There is no forced-back-icon option here, so page 0 always shows close.
            if (position == 0) {
                binding.toolbar.navigationIcon = closeIcon
            } else {
                binding.toolbar.navigationIcon = backIcon
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pages: ArrayList<OnboardingPageItem>) =
                DSOnboardingDialogFragment().apply {
                    // The pages travel in the arguments bundle so the framework can restore them
                    // when it recreates the fragment.
                    arguments = Bundle().apply {
                        putSerializable(ARG_PAGES, pages)
                    }
                }
    }
}
