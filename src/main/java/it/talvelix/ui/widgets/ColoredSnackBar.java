/*
 * Recolors an existing Snackbar by severity: info, warning, alert and confirm each pass a
 * background color resource and white text and action colors to colorSnackBar. colorSnackBar
 * paints the snackbar's view and returns the same snackbar. A null snackbar comes back as null,
 * untouched.
 */
package it.talvelix.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import it.talvelix.R;
import it.talvelix.utility.Utils;

public class ColoredSnackBar {

    /**
     * These hold color resource ids, not color values; colorSnackBar resolves them through
     * Utils.getColor.
     */
    private static final int blue = R.color.talvelix_blue_d_pangramma;
    private static final int green = R.color.talvelix_emerald_pangramma;
    private static final int orange = R.color.talvelix_orange_pangramma;
    private static final int red = R.color.talvelix_red_pangramma;

    private static View getSnackBarLayout(Snackbar snackbar) {
        return (snackbar != null) ? snackbar.getView() : null;
    }

    private static Snackbar colorSnackBar(Context context, Snackbar snackbar, int backColor, int textColor, int actionTextColor) {
        View snackBarView = getSnackBarLayout(snackbar);
        if (snackBarView != null) {
            snackBarView.setBackgroundColor(Utils.getColor(context, backColor));
            // snackbar_text is the Material library's id for the message TextView.
            TextView tv = snackBarView.findViewById(R.id.snackbar_text);
            // textColor and actionTextColor are used as color values directly, unlike backColor,
            // which is a resource id.
            tv.setTextColor(textColor);
            snackbar.setActionTextColor(actionTextColor);
        }
        return snackbar;
    }

    public static Snackbar info(Context context, Snackbar snackbar) {
        return colorSnackBar(context, snackbar, blue, Color.WHITE, Color.WHITE);
    }

    public static Snackbar warning(Context context, Snackbar snackbar) {
        return colorSnackBar(context, snackbar, orange, Color.WHITE, Color.WHITE);
    }

    public static Snackbar alert(Context context, Snackbar snackbar) {
        return colorSnackBar(context, snackbar, red, Color.WHITE, Color.WHITE);
    }

    public static Snackbar confirm(Context context, Snackbar snackbar) {
        return colorSnackBar(context, snackbar, green, Color.WHITE, Color.WHITE);
    }

}
