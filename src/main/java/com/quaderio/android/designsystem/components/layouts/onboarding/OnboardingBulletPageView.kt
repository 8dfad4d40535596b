/*
 * Fills one inflated onboarding page from an OnboardingPageItem. It shows an animation when
 * animImageId is set and a static image otherwise, and it adds optional text styles and a nested
 * bullet list.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.databinding.LayoutItemOnboardingBulletPageBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setStyle
import com.quaderio.android.designsystem.utils.setVisible

/**
 * Binds one onboarding page; a null title or subtitle shows no text.
 */
internal class OnboardingBulletPageView(layoutInflater: LayoutInflater, container: ViewGroup) {

    val binding = LayoutItemOnboardingBulletPageBinding.inflate(layoutInflater, container, false)

    fun bind(page: OnboardingPageItem) {
        with(binding) {
            title.text = page.title
            subtitle.text = page.subtitle

            // The animation takes precedence over the static image: the animation is set, played
            // and shown, and the image view is hidden.
            page.animImageId?.let {
                animationImage.setAnimation(it)
                animationImage.playAnimation()
                animationImage.setVisible(Visibility.VISIBLE)
                image.setVisible(Visibility.GONE)
            } ?: run {
                // Views are reused across pages, so an animation left from an earlier page is
                // stopped before it is hidden.
                animationImage.cancelAnimation()
                animationImage.setVisible(Visibility.GONE)
                // Only positive resource ids are loaded, while the image view is shown either way.
                page.imageId?.takeIf { it > 0 }?.let {
                    image.setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
                }
                image.setVisible(Visibility.VISIBLE)
            }

            page.titleStyle?.let {
                title.setStyle(it)
            }

            page.subtitleStyle?.let {
                subtitle.setStyle(it)
            }

            // Each bind with bullets installs a new BulletAdapter on the nested list.
            page.bullets?.let {
                bulletList.adapter = BulletAdapter(it)
            }
        }
    }
}
