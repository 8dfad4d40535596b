/*
 * Data binding adapters that load an image URL into an ImageView with Glide and apply a color
 * string to a TextView's text.
 */
package it.talvelix.ui.ext

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import it.talvelix.R

@BindingAdapter("imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    // A null URL clears the image and shows the loading drawable instead.
    if (url == null) {
        imageView.setImageDrawable(null)
        Glide.with(imageView.context)
                .load(R.drawable.ic_loading)
                .into(imageView)
    } else {
        Glide.with(imageView.context)
                .load(url)
                .into(imageView)
    }
}

@BindingAdapter("customColor")
fun TextView.setCustomColor(color: String?) {
    color?.also {
        setTextColor(Color.parseColor(color))
    }

}
