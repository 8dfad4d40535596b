// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel, not served for AndroidX): a layout
// whose second child is a panel that is collapsed, anchored, expanded or hidden; only the members the app calls.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Children stack as in a FrameLayout; panel height and the touch flag are only stored here,
 * whereas the library lays out and drags the panel by them.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel to the state at once; DRAGGING can't be set, as in the library. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        if (newState == state) return;
        PanelState previous = state;
        state = newState;
        View panel = panel();
        if (panel != null) panel.setVisibility(newState == PanelState.HIDDEN ? View.INVISIBLE : View.VISIBLE);
        // There is no animation: listeners get one slide at a fixed offset, -1 for HIDDEN, then
        // the state change, where the library, once laid out, animates the slide and reports
        // DRAGGING on the way.
        float offset = newState == PanelState.EXPANDED ? 1f : newState == PanelState.ANCHORED ? anchorPoint
                : newState == PanelState.HIDDEN ? -1f : 0f;
        for (PanelSlideListener l : listeners) {
            l.onPanelSlide(panel, offset);
            l.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }
}
