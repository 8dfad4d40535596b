package com.quaderio.android.core.utility;

import android.view.MotionEvent;

/**
 * interface to pass to derived activities to get touch coordinates events.
 */

public interface OnActivityTouchListener {
    /**
     * Called with each touch event so listeners can read its coordinates.
     */
    public void getTouchCoordinates(MotionEvent ev);
}
