/*
 * Shows a ride-sharing option as a switch plus either a maximum-waiting-time label or an error
 * message, all driven by a SharingProvider that must be set before configure(). configure() hides
 * the view when the ride cannot be shared, syncs the switch to the stored choice and shows the ok
 * or error group. The OnSharedEnabledStatusChangeListener hears the sharing state both from
 * configure() and from every switch change.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import it.talvelix.R;

public class WTSharingView extends WTComponent implements WTComponent.WTConfigurable {

    private TextView maxWaitingTime;
    private TextView errorText;

    private View groupOk;
    private View groupError;

    private Switch sharedSwitch;

    private OnSharedEnabledStatusChangeListener onSharedEnabledStatusChangeListener;
    private SharingProvider sharingProvider;

    public WTSharingView(Context context) {
        super(context);
        init(context);
    }

    public WTSharingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTSharingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_sharing_view, this);

        maxWaitingTime = findViewById(R.id.label_max_search_time);
        errorText = findViewById(R.id.errorText);

        groupOk = findViewById(R.id.sharedContentGroupOk);
        groupError = findViewById(R.id.sharedContentGroupError);

        sharedSwitch = findViewById(R.id.switch_shared);
    }

    /**
     * Formats the minutes through a plurals resource so the count picks the right singular or
     * plural form, e.g. 1 versus 20 minutes; without a provider the label is empty.
     */
    private String getWaitingTimeText() {
        if (sharingProvider != null) {
            int waitingTimeInMinutes = sharingProvider.getWaitingTimeInMinutesForSharing();
            return getContext().getResources().getQuantityString(R.plurals.shared_max_search_time, waitingTimeInMinutes, waitingTimeInMinutes);
        }
        return "";
    }

    private String geErrorText() {
        if (sharingProvider != null) {
            return sharingProvider.getInvalidOptionMessageForSharing();
        }
        return "";
    }

    /**
     * These queries fall back to false when no provider is set, so a configure() run too early
     * hides the view instead of failing.
     */
    private boolean isValidRideForSharing() {
        if (sharingProvider != null) {
            return sharingProvider.isValidRideForSharing();
        }
        return false;
    }

    private boolean isValidOptionsForSharing() {
        if (sharingProvider != null) {
            return sharingProvider.isValidOptionsForSharing();
        }
        return false;
    }

    private boolean isSharingEnabled() {
        if (sharingProvider != null) {
            return sharingProvider.isSharedSelected();
        }
        return false;
    }

    private void sharedOptionOkVisibility() {
        groupOk.setVisibility(View.VISIBLE);

        groupError.setVisibility(View.GONE);

        // Reads the switch, so configure() must set the checked state before calling this; the
        // waiting time shows only while sharing is on.
        maxWaitingTime.setVisibility(!sharedSwitch.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void sharedOptionErrorVisibility() {
        groupOk.setVisibility(View.GONE);

        groupError.setVisibility(View.VISIBLE);

        maxWaitingTime.setVisibility(View.GONE);
    }


    @Override
    public void configure() {
        if (!isValidRideForSharing()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // If this changes the checked state after setOnSharedEnabledStatusListener installed its
        // callback, that callback fires here too, so the listener can be notified twice in one
        // configure().
        sharedSwitch.setChecked(isSharingEnabled());

        if (isValidOptionsForSharing()) {
            sharedOptionOkVisibility();
            maxWaitingTime.setText(getWaitingTimeText());
            if (onSharedEnabledStatusChangeListener != null) {
                onSharedEnabledStatusChangeListener.onSharedEnabledStatusChange(sharedSwitch.isChecked());
            }
        } else {
            // Invalid options override the switch: the error group replaces the ok group and the
            // listener is told sharing is off even if the switch stays checked.
            sharedOptionErrorVisibility();
            errorText.setText(geErrorText());
            if (onSharedEnabledStatusChangeListener != null) {
                onSharedEnabledStatusChangeListener.onSharedEnabledStatusChange(false);
            }
        }

    }

    public void setSharingProvider(SharingProvider sharingProvider) {
        this.sharingProvider = sharingProvider;
    }

    public void setOnSharedEnabledStatusListener(OnSharedEnabledStatusChangeListener onSharedEnabledStatusChangeListener) {
        this.onSharedEnabledStatusChangeListener = onSharedEnabledStatusChangeListener;

        // Each call replaces the switch callback; the lambda reads the field, so it reaches
        // whichever listener was set last.
        sharedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            maxWaitingTime.setVisibility(sharedSwitch.isChecked() ? VISIBLE : GONE);
            if (this.onSharedEnabledStatusChangeListener != null) {
                this.onSharedEnabledStatusChangeListener.onSharedEnabledStatusChange(isChecked);
            }
        });
    }

    interface OnSharedEnabledStatusChangeListener {
        void onSharedEnabledStatusChange(boolean checked);
    }
}
