/*
 * Watches a voucher field, showing its text in bold while non-empty and restoring the typeface
 * captured at construction when cleared. Each edit whose text differs from the code passed to
 * setCurrentCode notifies the listener.
 */
package it.talvelix.utility;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class VoucherCodeWatcher implements TextWatcher {

    private final Typeface regular;
    private final TextView tv;
    private final OnVoucherWatcherActionsListener listener;
    private String currentCode;

    public VoucherCodeWatcher(TextView tv, OnVoucherWatcherActionsListener listener) {
        regular = tv.getTypeface();
        this.tv = tv;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until setCurrentCode runs, currentCode is null, so every change, even to empty text,
        // counts as different.
        if(!s.toString().equals(currentCode)) {
            listener.onDifferentCode();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s.length() > 0) {
            // Bold is applied on top of the current typeface; the saved regular face comes back
            // only when the field empties.
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        } else {
            tv.setTypeface(regular);
        }
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public interface OnVoucherWatcherActionsListener {
        void onDifferentCode();
    }
}
