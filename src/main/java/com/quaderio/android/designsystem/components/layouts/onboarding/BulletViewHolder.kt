/*
 * Holds one BulletView, uses its binding root as the item view and forwards each bind call to it.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import androidx.recyclerview.widget.RecyclerView

internal class BulletViewHolder(
    private val bulletView: BulletView,
) : RecyclerView.ViewHolder(bulletView.binding.root) {

    internal fun bind(bullet: BulletItem) {
        bulletView.bind(bullet)
    }
}
