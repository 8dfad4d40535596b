/*
 * Adapts onboarding pages for a RecyclerView. Each holder wraps a new OnboardingBulletPageView
 * inflated against the parent, and binding hands pages[position] to that holder's view. The item
 * count is therefore pages.size.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class OnboardingBulletPageAdapter(val pages: List<OnboardingPageItem>) : RecyclerView.Adapter<OnboardingBulletPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingBulletPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val onboardingPageView = OnboardingBulletPageView(inflater, parent)
        return OnboardingBulletPageViewHolder(onboardingPageView)
    }

    override fun onBindViewHolder(holder: OnboardingBulletPageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
