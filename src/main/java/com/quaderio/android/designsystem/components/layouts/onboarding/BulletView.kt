/*
 * Inflates one bullet row without attaching it to the container, leaving that to the RecyclerView,
 * and then fills it from a BulletItem.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.databinding.LayoutItemBulletBinding
import com.quaderio.android.designsystem.utils.setStyle

internal class BulletView(layoutInflater: LayoutInflater, container: ViewGroup) {

	val binding = LayoutItemBulletBinding.inflate(layoutInflater, container, false)

	fun bind(item: BulletItem) {
		with(binding) {
			bulletText.text = item.text
			// The style and the icon are applied only when set; otherwise the layout's own values
			// stay in place.
			item.textStyle?.let {
				bulletText.setStyle(it)
			}
			item.bulletIcon?.let {
				bullet.setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
			}
		}
	}
}
