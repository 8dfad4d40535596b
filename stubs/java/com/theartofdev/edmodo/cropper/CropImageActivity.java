// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served):
// the crop screen without its interactive window: it crops the source image around its centre to
// the requested aspect ratio, scales it to the requested size, writes it to the cache and returns it.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Any failure here ends with a plain cancelled result that carries no error, where the library
 * reports failures under its own error result code with the exception in the result. The minimum
 * crop size is never applied.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImage.Options options = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options != null && options.title != null) setTitle(options.title);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
            Bitmap cropped = crop(bitmap, options == null ? new CropImage.Options() : options);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(out)));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static Bitmap crop(Bitmap bitmap, CropImage.Options options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.fixAspectRatio && options.aspectX > 0 && options.aspectY > 0) {
            if (width * options.aspectY > height * options.aspectX) {
                width = height * options.aspectX / options.aspectY;
            } else {
                height = width * options.aspectY / options.aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        if (options.requestedWidth > 0 && options.requestedHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.requestedWidth, options.requestedHeight, true);
        }
        return cropped;
    }
}
