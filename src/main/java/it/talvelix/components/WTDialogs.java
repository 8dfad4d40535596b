/*
 * Builds, without showing, a cancelable no-booking dialog with a title, a message and one OK
 * button; the caller must call show.
 */
package it.talvelix.components;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import it.talvelix.R;

public class WTDialogs {

    public static MaterialDialog getBookingBlockDialog(Context context) {

        return new MaterialDialog.Builder(context)
                .title(R.string.dialog_title_no_booking)
                .content(R.string.dialog_info_no_booking)
                .positiveText(R.string.ok)
                .cancelable(true)
                .build();
    }
}
