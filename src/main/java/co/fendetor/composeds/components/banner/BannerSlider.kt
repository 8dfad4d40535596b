/*
 * Shows a full-width, swipeable strip of banner images with one page per BannerSlidePage, and a
 * dot indicator at the bottom when there is more than one page. Each page uses its remote url
 * loaded through Glide if set, otherwise its local drawable id, and otherwise placeholder text.
 * The pager and the indicator share one pager state, so the active dot follows the current page.
 * Tapping a page passes it to onClick, and pages are clickable only when onClick is set.
 */
package co.fendetor.composeds.components.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DSTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/** Slider of banners */
@ExperimentalPagerApi
@Composable
fun BannerSlider(
    pages: List<BannerSlidePage>,
    onClick: ((BannerSlidePage) -> Unit)? = null,
    modifier: Modifier = Modifier,
) = Box(modifier = Modifier
    .fillMaxWidth()
    .then(modifier)) {

    // Remembered across recompositions so the current page survives, and the same state drives the
    // indicator below.
    val state: PagerState = rememberPagerState()

    // The height comes from theme spacing, and count equals pages.size so each position indexes a
    // valid entry.
    HorizontalPager(
        count = pages.size,
        modifier = Modifier
            .fillMaxWidth()
            .height(DSTheme.spacing.space116),
        state = state,
    ) { position ->
        val sliderItem: BannerSlidePage = pages[position]
        // A non-null url takes priority even when localUrl is also set; while the image loads, the
        // small icon drawable shows, and the error drawable shows if loading fails.
        if (sliderItem?.url != null) {

            GlideImage(
                imageModel = { sliderItem?.url },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .clickable(enabled = onClick != null) { onClick?.invoke(sliderItem) },
                loading = { Image(bitmap = ImageBitmap.imageResource(id = R.drawable.ic_small_icon), contentDescription = null) },
                failure = { Image(painter = painterResource(id = R.drawable.ic_image_error), contentDescription = null) },
                imageOptions = ImageOptions(contentScale = ContentScale.Crop, contentDescription = sliderItem.name?.toString()),
            )
        } else if(sliderItem?.localUrl != null){
            // Reached only when url is null and localUrl holds a drawable resource id.
            Image(
                painter = painterResource(id = sliderItem.localUrl),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .clickable(enabled = onClick != null) { onClick?.invoke(sliderItem) },
                contentDescription = sliderItem.name?.toString(),
                contentScale = ContentScale.Crop,
            )
        }else{
            Text(text = "NO Image")
        }
    }
    // With zero or one page there is nothing to swipe between, so no indicator is drawn.
    if(pages.size > 1) {
        HorizontalPagerIndicator(
            pagerState = state,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(DSTheme.spacing.space4),
            activeColor = DSTheme.colors.brand,
            inactiveColor = DSTheme.colors.ursula,
            indicatorWidth = DSTheme.spacing.space4,
            indicatorHeight = DSTheme.spacing.space4,
        )
    }
}
