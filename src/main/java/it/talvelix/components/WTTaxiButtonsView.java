/*
 * Builds the labels and visibility of the taxi call, book and ride-voucher buttons from three
 * optional providers and a shared flag. configure() decides everything from provider answers: a
 * missing TimeProvider counts as an immediate ride that may be booked, a missing voucher provider
 * as no voucher. The book button shows a readable pick time or pick window only for bookable
 * future rides. Providers must be set before configure(), and configureShared() stores the flag
 * and reconfigures.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import it.talvelix.R;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.utility.DateUtils;

import java.util.Date;
import java.util.TimeZone;

public class WTTaxiButtonsView extends WTComponent implements WTComponent.WTConfigurable{

    @SuppressWarnings("unused")
    private static final String TAG = WTTaxiButtonsView.class.getSimpleName();

    private String btnNowTaxiText;
    private String btnNowNccText;
    private String btnBookNccText;
    private String btnBookTaxiText;
    private String btnBookedText;
    private String pickTimeTodayFormat;
    private String pickTimeTomorrowFormat;
    private WTButtonView callTaxiButton;
    private WTButtonView bookTaxiButton;
    private WTButtonView getRideVoucherButton;
    private WTButtonView infoRideVoucherButton;
    private View containerCallOrBookButtons;
    private boolean isShared;

    private TimeProvider timeProvider;
    private SharingProvider sharingProvider;

    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here.
     */
    private final String hourDateFormat = getContext().getString(R.string.picktime_hour);
    private final String dayDateFormat = getContext().getString(R.string.picktime_day);

    private RideVoucherProvider rideVoucherProvider;

    public WTTaxiButtonsView(Context context) {
        super(context);
        init(context);
    }

    public WTTaxiButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTTaxiButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_taxi_buttons_view, this);
        containerCallOrBookButtons = findViewById(R.id.call_or_book_container);
        callTaxiButton = findViewById(R.id.call_now_button);
        bookTaxiButton = findViewById(R.id.book_btn);
        getRideVoucherButton = findViewById(R.id.get_voucher_button);
        infoRideVoucherButton = findViewById(R.id.info_voucher_button);

        btnNowTaxiText = context.getString(R.string.call_taxi);
        btnNowNccText = context.getString(R.string.call_now);
        btnBookTaxiText = context.getString(R.string.book);
        btnBookNccText = context.getString(R.string.book);
        btnBookedText = context.getString(R.string.booking);
        pickTimeTodayFormat = context.getString(R.string.picktime_today_button);
        pickTimeTomorrowFormat = context.getString(R.string.picktime_tomorrow_button);
    }

    public void setTimeProvider(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    private Date getTime() {
        if (timeProvider != null) {
            return timeProvider.getPickTime();
        }
        return null;
    }

    private boolean isPickNow() {
        return timeProvider == null || timeProvider.isPickNow();
    }

    private boolean isShared() {
        return isShared;
    }

    private boolean canBook() {
        return timeProvider == null || timeProvider.canBook();
    }

    /**
     * Only reached from configure() when canBook() and !isPickNow() both hold, which needs a
     * non-null timeProvider, so getTimeZone() is not called on null there; a null pick time falls
     * back to now.
     */
    private String getReadableTime() {
        TimeZone timeZone = timeProvider.getTimeZone();

        Date pickTime = getTime();
        if (pickTime == null) {
            pickTime = new Date();
        }

        if (isShared()) {
            // Shared rides show a window ending at the pick time, starting the sharing wait earlier
            Date initialPickTime = new Date(pickTime.getTime() - getSharedWaitingTimeInMillis());
            // Example: pick time 18:30 with a 15 minute wait gives the day label on the first line
            // and 18:15 - 18:30 on the second; the day label comes from the window start, not the
            // pick time.
            return getDay(initialPickTime) + "\n" + DateUtils.formatDate(initialPickTime, hourDateFormat, timeZone) + " - " + DateUtils.formatDate(pickTime, hourDateFormat, timeZone);
        }

        return getDay(pickTime) + "\n" + DateUtils.formatDate(pickTime, hourDateFormat, timeZone);
    }

    private String getDay(Date dateForCheck) {
        TimeZone timeZone = timeProvider.getTimeZone();

        // Today and the next day get fixed labels; any date DateUtils.isWithinDaysFuture does not
        // accept with one day is printed with the day pattern.
        if (DateUtils.isToday(dateForCheck, timeZone)) {
            return pickTimeTodayFormat;
        } else if (DateUtils.isWithinDaysFuture(dateForCheck, timeZone, 1)){
            return pickTimeTomorrowFormat;
        } else {
            return DateUtils.formatDate(dateForCheck, dayDateFormat, timeZone);
        }
    }

    private int getSharedWaitingTimeInMillis() {
        // Minutes times 60000, e.g. 15 minutes gives 900000; without a provider the result is -1.
        return sharingProvider == null ? -1 : sharingProvider.getWaitingTimeInMinutesForSharing() * 60 * 1000;
    }

    public void setRideVoucherProvider(RideVoucherProvider rideVoucherProvider) {
        this.rideVoucherProvider = rideVoucherProvider;
    }

    public void setSharingProvider(SharingProvider sharingProvider) {
        this.sharingProvider = sharingProvider;
    }


    private boolean isRideVoucher() {
        return rideVoucherProvider != null && rideVoucherProvider.isRideVoucher();
    }

    @Override
    public void configure() {
        boolean isRideVoucher = isRideVoucher();

        // A voucher ride swaps the call/book container for the voucher button, unless sharing is
        // on, in which case the container stays; the info button always mirrors the voucher
        // button.
        containerCallOrBookButtons.setVisibility(isRideVoucher && !isShared() ? GONE : VISIBLE);
        getRideVoucherButton.setVisibility(isRideVoucher && !isShared() ? VISIBLE : GONE);
        infoRideVoucherButton.setVisibility(getRideVoucherButton.getVisibility());

        // The call button text depends on fleet type, immediacy and sharing; for scheduled rides
        // both fleet types show the same text, since both book fields read the same resource.
        if (WTTaxiFleets.isCurrentNcc()) {
            if (isPickNow()) {
                if (isShared()) {
                    callTaxiButton.setText(R.string.book_shared_ncc);
                } else {
                    callTaxiButton.setText(btnNowNccText);
                }
            } else {
                callTaxiButton.setText(btnBookNccText);
            }

        } else {
            if (isPickNow()) {
                if (isShared()) {
                    callTaxiButton.setText(R.string.book_shared_taxi);
                } else {
                    callTaxiButton.setText(btnNowTaxiText);
                }
            } else {
                callTaxiButton.setText(btnBookTaxiText);
            }

        }

        // For immediate rides, or when booking is not allowed, the book button shows the fixed
        // booking text instead of a time.
        if (canBook() && !isPickNow()) {
            bookTaxiButton.setText(getReadableTime());
        } else {
            bookTaxiButton.setText(btnBookedText);
        }
    }

    /**
     * The only setter of isShared; it reconfigures at once so labels and the shared window follow
     * the new flag.
     */
    public void configureShared(boolean isShared) {
        this.isShared = isShared;
        configure();
    }

    public void setCallTaxiListener(OnClickListener listener) {
        callTaxiButton.setOnClickListener(listener);
    }

    public void setBookTaxiListener(OnClickListener listener) {
        bookTaxiButton.setOnClickListener(listener);
    }

    public void setGetVoucherListener(OnClickListener listener) {
        getRideVoucherButton.setOnClickListener(listener);
    }

    public void setInfoVoucherListener(OnClickListener listener) {
        infoRideVoucherButton.setOnClickListener(listener);
    }
}
