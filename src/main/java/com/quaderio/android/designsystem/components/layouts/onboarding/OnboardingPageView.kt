/*
 * Inflates one onboarding page layout and fills it from an OnboardingPageItem. The binding is
 * created once in the constructor and exposed so OnboardingPageViewHolder can hand its root to
 * RecyclerView. bind can then run many times on the same views. Each call resets the texts and
 * switches between the animated and static image, but null styles and ids keep what the views
 * showed before.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.databinding.LayoutItemOnboardingPageBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setStyle
import com.quaderio.android.designsystem.utils.setVisible

internal class OnboardingPageView(layoutInflater: LayoutInflater, container: ViewGroup?) {
    /**
     * attachToParent is false because RecyclerView adds item views to the parent itself.
     */
    val binding = LayoutItemOnboardingPageBinding.inflate(layoutInflater, container, false)

    fun bind(page: OnboardingPageItem) {
        with(binding) {
            // Null style leaves the view's previous value, so a recycled view
            // can keep styling from an earlier page.
            title.text = page.title
            subtitle.text = page.subtitle
            // An animation, when given, takes the place of the static image
            page.animImageId?.let {
                animationImage.setAnimation(it)
                animationImage.playAnimation()
                animationImage.setVisible(Visibility.VISIBLE)
                image.setVisible(Visibility.GONE)
            } ?: run {
                // Cancelling stops any animation still playing from an earlier page before the
                // view is hidden.
                animationImage.cancelAnimation()
                animationImage.setVisible(Visibility.GONE)
                page.imageId?.let {
                    // A null, zero or negative id sets no drawable, yet the image view is still
                    // made visible below with its previous content.
                    if (it > 0) {
                        image.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                it
                            )
                        )
                    }
                }
                image.setVisible(Visibility.VISIBLE)
            }
            page.titleStyle?.let {
                title.setStyle(it)
            }
            page.subtitleStyle?.let {
                subtitle.setStyle(it)
            }
        }
    }
}
