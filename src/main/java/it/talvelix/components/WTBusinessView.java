/*
 * Offers a business-trip switch to users with a business profile and an add entry to those
 * without. configure reads the profile and trip state from the providers, sets the switch and plus
 * label, and chooses the container's click action. A click on the switch, or on the container when
 * a profile exists, writes the inverse of the provider's current value through the setter. The
 * view shows the result only after configure runs again.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import it.talvelix.R;

public class WTBusinessView extends WTComponent implements WTComponent.WTConfigurable {

    private Switch switchBusiness;
    private TextView plusTv;
    private OnClickListener addListener;
    private BusinessTripProvider bussinessTripProvider;
    private BusinessTripSetter businessTripSetter;
    private BusinessProfileProvider businessProfileProvider;
    private View container;

    public WTBusinessView(Context context) {
        super(context);
        init(context);
    }

    public WTBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTBusinessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_business_view, this);
        container = findViewById(R.id.business_active);
        plusTv = (TextView) findViewById(R.id.plus_business);
        switchBusiness = (Switch) findViewById(R.id.switch_business);
        switchBusiness.setOnClickListener(enableBusiness);
    }

    /**
     * As a field initializer it is assigned before the constructor body calls init. With no
     * provider the current value reads false, so each click requests true.
     */
    private final OnClickListener enableBusiness = v -> setBusinessTrip(!isBusinessTrip());


    private boolean isBusinessTrip() {

        return bussinessTripProvider != null && bussinessTripProvider.isBusinessTrip();
    }

    private void setBusinessTrip(boolean isBusiness) {

        if (businessTripSetter != null) {
            businessTripSetter.setBusinessTrip(isBusiness);
        }
    }

    private boolean hasBusinessProfile() {

        return businessProfileProvider != null && businessProfileProvider.hasBusinessProfile();
    }

    @Override
    public void configure() {

        boolean hasBusinessProfile = hasBusinessProfile();
        boolean isBusinessTrip = isBusinessTrip();

        switchBusiness.setChecked(isBusinessTrip);
        switchBusiness.setVisibility(hasBusinessProfile ? View.VISIBLE : View.GONE);
        plusTv.setVisibility(hasBusinessProfile ? View.GONE : View.VISIBLE);
        // Without a profile the container runs the add listener, which stays null until
        // setOnAddClickListener is called; a listener set later takes effect only at the next
        // configure.
        container.setOnClickListener(hasBusinessProfile ? enableBusiness : addListener);
    }

    public void setOnAddClickListener(OnClickListener listener) {

        this.addListener = listener;
    }

    public void setBusinessTripProvider(BusinessTripProvider businessTripProvider) {

        this.bussinessTripProvider = businessTripProvider;
    }

    public void setBusinessTripSetter(BusinessTripSetter businessTripSetter) {
        this.businessTripSetter = businessTripSetter;
    }

    public void setBusinessProfileProvider(BusinessProfileProvider businessProfileProvider) {
        this.businessProfileProvider = businessProfileProvider;
    }
}
