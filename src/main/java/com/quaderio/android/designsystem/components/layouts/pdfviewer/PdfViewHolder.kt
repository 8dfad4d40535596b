/*
 * Binds one PDF page in a RecyclerView by clearing the item's zoomable image view, asking PdfCore
 * for the page at the holder's position, and showing the returned bitmap, with an optional
 * fade-in.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.android.designsystem.R
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class PdfViewHolder(itemView: View, private val core: PdfCore) : RecyclerView.ViewHolder(itemView) {

    fun bind(isAnimation: Boolean) {
        val img = itemView.findViewById<SubsamplingScaleImageView>(R.id.img)

        img.recycle()

        core.renderPage(adapterPosition) { bitmap: Bitmap?, index: Int ->
            if (index != adapterPosition) return@renderPage

            bitmap?.let {
                ImageSource.bitmap(it)?.let { imageSource -> img.setImage(imageSource) }
            }

            if (isAnimation) {
                // Fades the image in linearly from invisible to opaque over 500 ms.
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.interpolator = LinearInterpolator()
                animation.duration = 500L
                img.animation = animation
            }
        }
    }
}
