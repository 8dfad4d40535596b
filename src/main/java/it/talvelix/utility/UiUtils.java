/*
 * UI helpers that apply an asset font to a TextView's current text and load images with Glide.
 * Paths ending in SVG go through a PictureDrawable request with the software-layer listener;
 * others use a plain drawable request.
 */
package it.talvelix.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class UiUtils {

    /**
     * fontNameKey is a string resource whose value names a file under the assets fonts folder, so
     * a value of Foo.ttf loads fonts/Foo.ttf. The typeface is loaded again on every call. The span
     * covers the text present now, so text set later is not styled by it.
     */
    public static void applyFontToTextView(Context context, TextView textView, int fontNameKey) {
        String fontPathFormat = "fonts/%1$s";
        String fontPath = String.format(fontPathFormat, context.getString(fontNameKey));

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        SpannableString spanString = new SpannableString(textView.getText());
        spanString.setSpan (new CustomTypefaceSpan("", typeface),0,spanString.length (), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * Requests a PictureDrawable with crossfade and center-inside scaling, and attaches the
     * listener that sets the view's layer type.
     */
    private static RequestBuilder<? extends Drawable> prepareSVGGlideRequest(Context context) {
        return GlideApp.with(context)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerInside()
                .listener(new SvgSoftwareLayerSetter());
    }

    private static RequestBuilder<Drawable> prepareGlideRequest(Context context) {
        return GlideApp.with(context)
                .asDrawable()
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerInside();
    }

    /**
     * Null or empty paths do nothing. The suffix check ignores case, so icon.svg and ICON.SVG both
     * take the SVG request.
     */
    public static void applyImage(Context context, String imagePath, ImageView imageView) {
        if (!TextUtils.isEmpty(imagePath)) {
            imagePath = imagePath.trim();

            boolean isSvg = (imagePath.toUpperCase().endsWith("SVG"));

            RequestBuilder<? extends Drawable> requestBuilder = isSvg ? prepareSVGGlideRequest(context) : prepareGlideRequest(context);

            requestBuilder.load(Uri.parse(imagePath)).into(imageView);
        }
    }

}
