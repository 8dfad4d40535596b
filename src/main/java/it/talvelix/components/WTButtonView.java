/*
 * A button whose enabled look comes from a ButtonEnabler. configure asks the enabler and switches
 * clickability, enabled state, background and text color together, while setEnable forces a state
 * without consulting it. Without an enabler, configure always disables the button.
 */
package it.talvelix.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import it.talvelix.R;
import it.talvelix.utility.Utils;

public class WTButtonView extends AppCompatButton implements WTComponent.WTConfigurable {

    private Drawable enabledBackgroud;
    private int enabledColorText;
    private Drawable disabledBackgroud;
    private int disabledColorText;

    private WTComponent.ButtonEnabler buttonEnabler;

    public WTButtonView(Context context) {
        super(context);
        init(context);

    }

    public WTButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets a 36dp minimum height via Utils.dp2px and 14sp text, since setTextSize(float) uses
     * scaled pixels. Both text colors are white, so only the background marks the disabled state.
     */
    private void init(Context context) {

        setMinHeight(Utils.dp2px(context,36));
        this.setTextSize(14);

        enabledBackgroud = context.getResources().getDrawable(R.drawable.background_square_accent);
        enabledColorText = context.getResources().getColor(R.color.white);

        disabledBackgroud = context.getResources().getDrawable(R.drawable.background_square_disable);
        disabledColorText = context.getResources().getColor(R.color.white);
    }

    /**
     * Clickable and enabled change together, so a disabled button ignores taps even with a
     * listener attached.
     */
    private void enableButton() {
        setClickable(true);
        setEnabled(true);
        setBackground(enabledBackgroud);
        setTextColor(enabledColorText);
    }

    private void disableButton() {
        setClickable(false);
        setEnabled(false);
        setBackground(disabledBackgroud);
        setTextColor(disabledColorText);
    }


    public void setEnable(boolean enabled) {

        if (enabled) {
            enableButton();

        } else {
            disableButton();
        }
    }

    private boolean canEnable() {

        return buttonEnabler != null && buttonEnabler.canEnable();
    }

    @Override
    public void configure() {

        if (canEnable()) {
            enableButton();

        } else {
            disableButton();
        }
    }

    public void setEnabler(WTComponent.ButtonEnabler buttonEnabler) {

        this.buttonEnabler = buttonEnabler;
    }
}
