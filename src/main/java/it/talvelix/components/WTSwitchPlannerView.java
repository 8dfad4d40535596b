/*
 * Shows a labelled planner switch whose texts, visibility, initial value and enabled state come
 * from a RequestConfiguration.PlannerSwitch passed to configurePlannerSwitch(). The initial value
 * is applied only on the first configure() after a switch is set, so later reconfigurations keep
 * what the user chose; passing null hides the view and re-arms that first-time step.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import it.talvelix.R;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.utility.Utils;

public class WTSwitchPlannerView extends WTComponent implements WTComponent.WTConfigurable {

    private TextView leftText;
    private TextView rightText;

    private SwitchCompat plannerSc;

    private RequestConfiguration.PlannerSwitch plannerSwitch;
    private boolean isFirstTime = true;
    private boolean hasListener;

    public WTSwitchPlannerView(Context context) {
        super(context);
        init(context);
    }

    public WTSwitchPlannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTSwitchPlannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void configurePlannerSwitch(RequestConfiguration.PlannerSwitch plannerSwitch) {
        this.plannerSwitch = plannerSwitch;
        configure();
    }

    /**
     * Checks only this view's own visibility, not its parents'.
     */
    public boolean isVisibleAndChecked() {
        return getVisibility() == VISIBLE && plannerSc.isChecked();
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_planner_switch_view, this);
        leftText = findViewById(R.id.planner_switch_left_tv);
        rightText = findViewById(R.id.planner_switch_right_tv);
        plannerSc = findViewById(R.id.planner_switch_sc);
    }

    @Override
    public void configure() {
        if (plannerSwitch == null) {
            setVisibility(GONE);
            // Reset so the next non-null configuration applies its initial value again.
            isFirstTime = true;
            return;
        }
        setVisibility(plannerSwitch.isToShow() ? VISIBLE : GONE);
        // Null or empty texts leave the label as it was, either the layout's text or one from an
        // earlier configuration.
        if (!Utils.isNullOrEmpty(plannerSwitch.getTextLeft())) {
            this.leftText.setText(plannerSwitch.getTextLeft());
        }
        if (!Utils.isNullOrEmpty(plannerSwitch.getTextRight())) {
            this.rightText.setText(plannerSwitch.getTextRight());
        }

        if (isFirstTime) {
            this.plannerSc.setChecked(plannerSwitch.isInitialValue());
            isFirstTime = false;
        }
        this.plannerSc.setEnabled(!plannerSwitch.isDisabled());
    }

    /**
     * Only the first call attaches a listener; later calls are ignored, even when the first one
     * passed null.
     */
    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        if (!hasListener) {
            plannerSc.setOnCheckedChangeListener(listener);
        }
        hasListener = true;
    }
}
