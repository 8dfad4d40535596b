package com.quaderio.android.model.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Static helpers the Java model and config classes call: one shared Gson, resource look-ups by
 * name, the density bucket of image URLs and the bitmap of a selected pin.
 */
public class Helper {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public static int getIdentifierStringByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * The density bucket that fills "{density}" in image URLs: for the given dpi, or the device's
     * when r is 0 or less.
     */
    public static String getDeviceResolutionDensity(int r) {
        int dpi = r > 0 ? r : Resources.getSystem().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /**
     * The pin drawable as a bitmap, drawn larger than the plain pin to show it is selected.
     */
    public static Bitmap getBimapPinSelect(Context context, int resource) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resource);
        if (bm == null) return null;
        return Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * 1.3f), Math.round(bm.getHeight() * 1.3f), true);
    }
}
