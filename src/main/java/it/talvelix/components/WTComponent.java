/*
 * Base layout for components, plus the callback interfaces they use to talk to their host. Each
 * constructor registers a one-shot global layout listener that records the view's height, which
 * getHeightPx returns. The nested interfaces split the host's role into providers that components
 * read, setters they write through, and WTConfigurable, whose configure call tells a component to
 * refresh from those providers.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import it.talvelix.data.model.FleetGroup;
import it.talvelix.data.model.FleetGroups;
import it.talvelix.models.EAAddress;
import it.talvelix.models.WTExtras;
import it.talvelix.models.WTPriceInfo;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.models.temp.RequestConfiguration;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WTComponent extends LinearLayout {

    /**
     * Zero until the first layout pass; after that it keeps the first measured height and does not
     * follow later size changes.
     */
    private int heightPx;

    public WTComponent(Context context ) {

        super(context);
        setOnGlobalLayoutListener();
    }


   public WTComponent(Context context, AttributeSet attrs) {

        super(context, attrs);
        setOnGlobalLayoutListener();
    }

    public WTComponent(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        setOnGlobalLayoutListener();
    }

    public int getHeightPx() {

        return heightPx;
    }

    /**
     * The listener removes itself after its first callback, so the height is captured once. It
     * fetches the observer again from the view because an observer obtained earlier may no longer
     * be alive. A subclass calling this again registers a fresh listener that records the height
     * after the next layout.
     */
    protected void setOnGlobalLayoutListener() {


        final View view = this;
        ViewTreeObserver vto = getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightPx = view.getHeight();
                ViewTreeObserver obs = view.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });
    }


    public interface TimeProvider {

        Date getPickTime();
        boolean isPickNow();
        boolean canBook();
        TimeZone getTimeZone();
    }

    public interface TimeCleaner {

        void clearTime();
    }

    public interface PaymentProvider {

        int getPaymentIcon();
        String getPaymentInfo();
        int getPaymentColor();
    }

    public interface FleetsProvider {
        List<WTTaxiFleet> getFleets();
    }

    public interface FleetProvider {
        WTTaxiFleet getFleet();
    }

    public interface PlannerProvider extends FleetProvider {

        boolean isAreaNotCovered();
    }

    public interface MultistopSupportedProvider {
        boolean isMultistopSupported();
    }

    public interface ExtrasProvider {
        RequestConfiguration.ExtrasInfo getExtras();
    }


    public interface SupportedExtrasProvider {
        WTExtras getSupportedExtras();
    }

    public interface PassengersProvider {
        int getPassengers();
    }

    public interface WaypointsProvider {

        List<EAAddress> getWaypointsAddresses();

    }

    public interface MaxPassengersProvider {

        int getMaxPassengers();
    }

    public interface PassengersSetter{
        void setPassengers(int passengers);
    }

    public interface ExtrasSetter {
        void setExtras(RequestConfiguration.ExtrasInfo extras);
    }

    public interface MaxBagsProvider {

        int getMaxBags();
    }


    /**
     * Read by WTButtonView.configure; returning false, or having no enabler at all, leaves the
     * button disabled.
     */
    public interface ButtonEnabler {

        boolean canEnable();
    }


    public interface AddressProvider {

        EAAddress getAddress();
    }

    public interface AddressValidator {

        boolean isValid();
    }

    /**
     * None of the implementing views shown watch their providers, so the host calls configure
     * after the provider data changes; WTCtaAreaNotCoveredView's version does nothing.
     */
    public interface WTConfigurable {

        void configure();
    }

    /**
     * This and the next two interfaces back WTBusinessView: the trip provider feeds the switch,
     * the setter receives toggles, and the profile provider chooses between the switch and the add
     * entry.
     */
    public interface BusinessTripProvider {

        boolean isBusinessTrip();
    }

    public interface BusinessTripSetter {

        void setBusinessTrip(boolean active);
    }

    public interface BusinessProfileProvider {

        boolean hasBusinessProfile();
    }


    public interface PriceInfoProvider {

        WTPriceInfo getPriceInfo();
    }

   public interface SharingProvider {
       boolean isValidOptionsForSharing();
       int getMaxPassengersForSharing();
       int getMaxBagsForSharing();
       boolean getPetsSupportedForSharing();
       boolean getWheelchairSupportedForSharing();
       boolean getVisuallyImpairedSupportedForSharing();
       boolean getLowCarSupportedForSharing();
       String getMessageOptionsForSharing();
       String getInvalidOptionMessageForSharing();
       boolean isValidRideForSharing();
       int getWaitingTimeInMinutesForSharing();
       boolean isSharedSelected();
       int getDiscountForSharing();
   }


    public interface RideVoucherProvider {

        boolean isRideVoucher();
    }

    public interface FleetGroupProvider {

        FleetGroups getFleetGroups();
        boolean canSelectFleetGroup();
        boolean needToSelectFleetGroup();
        FleetGroup getFleetGroup(String id);
        String getSelectedFleet();
    }

    public interface FleetGroupSetter {

        void setFleetGroupId(String id);

    }

    public interface WTSlidingPanelListener {
        void update();
    }

}
