/*
 * Wraps an OnboardingBulletPageView, uses its binding root as the item view and passes each page
 * to its bind.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import androidx.recyclerview.widget.RecyclerView

internal class OnboardingBulletPageViewHolder(
    private val pageView: OnboardingBulletPageView,
) : RecyclerView.ViewHolder(pageView.binding.root) {

    internal fun bind(card: OnboardingPageItem) {
        pageView.bind(card)
    }
}
