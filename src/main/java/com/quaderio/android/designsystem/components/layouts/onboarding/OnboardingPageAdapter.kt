/*
 * Adapts OnboardingPageItem pages for a RecyclerView. Each holder wraps a new OnboardingPageView
 * inflated against the parent, and binding passes pages[position] to that holder. The item count
 * is pages.size, and the list stays private.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class OnboardingPageAdapter(private val pages: List<OnboardingPageItem>) : RecyclerView.Adapter<OnboardingPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val onboardingPageView = OnboardingPageView(inflater, parent)
        return OnboardingPageViewHolder(onboardingPageView)
    }

    override fun onBindViewHolder(holder: OnboardingPageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
