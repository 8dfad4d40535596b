/*
 * Wraps one button that the host wires for the not-covered case; click listeners set on this view
 * go to that button, and configure does nothing.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import it.talvelix.R;

public class WTCtaAreaNotCoveredView extends WTComponent implements WTComponent.WTConfigurable {

    private WTButtonView button;

    public WTCtaAreaNotCoveredView(Context context) {
        super(context);
        init(context);
    }

    public WTCtaAreaNotCoveredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTCtaAreaNotCoveredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflate(context, R.layout.cta_area_not_covered, this);
        button  = findViewById(R.id.positive_button);
    }

    /**
     * Sends the listener to the inner button, so the layout itself gets none and taps outside the
     * button do nothing.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {

        button.setOnClickListener(listener);
    }


    @Override
    public void configure() {
    }

}
