/*
 * Callback showing a long toast for the selected banner page; the text is whatever that page's
 * toString returns.
 */
package co.fendetor.composeds

import android.content.Context
import android.widget.Toast
import co.fendetor.composeds.components.banner.BannerSlidePage

class PageSelectedToast(private val context: Context): (BannerSlidePage) -> Unit {
    override fun invoke(page: BannerSlidePage) {
        Toast.makeText(context, page.toString(), Toast.LENGTH_LONG).show()
    }
}
