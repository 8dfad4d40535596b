/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable by rendering it once to a
 * Picture.
 */
package it.talvelix.utility;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();

        // Records the SVG's drawing commands; the drawable replays them at draw time instead of
        // holding a bitmap.
        Picture picture = svg.renderToPicture();

        PictureDrawable drawable = new PictureDrawable(picture);

        return new SimpleResource<>(drawable);
    }
}
