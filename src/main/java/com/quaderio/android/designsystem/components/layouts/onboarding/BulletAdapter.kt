/*
 * Turns a list of BulletItem entries into RecyclerView rows. Each row gets a new BulletView
 * inflated against the parent and wrapped in a BulletViewHolder. Binding passes bullets[position]
 * to that holder, so the row count is always bullets.size.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class BulletAdapter(val bullets: List<BulletItem>) : RecyclerView.Adapter<BulletViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bulletView = BulletView(inflater, parent)
        return BulletViewHolder(bulletView)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.bind(bullets[position])
    }

    override fun getItemCount(): Int {
        return bullets.size
    }
}
