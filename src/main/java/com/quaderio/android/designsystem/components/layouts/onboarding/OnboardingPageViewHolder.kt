/*
 * Wraps an OnboardingPageView as a RecyclerView holder whose item view is the page root, and
 * passes bind calls straight through.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import androidx.recyclerview.widget.RecyclerView

internal class OnboardingPageViewHolder(private val pageView: OnboardingPageView) :
    RecyclerView.ViewHolder(pageView.binding.root) {
    internal fun bind(card: OnboardingPageItem) {
        pageView.bind(card)
    }
}
