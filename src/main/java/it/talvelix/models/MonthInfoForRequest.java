/*
 * Builds one month group for a request history list from a request's real request date, with a
 * title formatted in that request's time zone using a date format from the app's string resources.
 * Equality and hashing go by that title when Utils.isFieldValid accepts it, so two entries for the
 * same month collapse into one group, and sorting puts the newest date first. Callers fill in the
 * amount with its currency and the per-request anomaly flags, then read them back to show a total
 * and to decide whether the group gets a disabled overlay.
 */
package it.talvelix.models;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.utility.DateUtils;
import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthInfoForRequest implements Comparable<MonthInfoForRequest> {

    private String title;
    private Date date;
    /**
     * Zero means no total: getTotalAmount returns an empty string for it instead of a formatted
     * zero.
     */
    private double amount = 0;
    private Currency currency;
    private String invoiceUrl;
    /**
     * Holds one flag per request in the month, appended through the live list that the getter
     * returns; a null entry counts as unknown.
     */
    private List<Boolean> canRequestsHaveAnomaly;

    /**
     * The title is computed once here, so a later setDate does not update it.
     */
    private MonthInfoForRequest(Date date, TimeZone timeZone) {
        this.date = date;
        this.title = DateUtils.formatDate(date, DraleLia.getInstance().getString(R.string.history_group_date_format), timeZone);
        canRequestsHaveAnomaly = new ArrayList<>();
    }

    /**
     * Returns null when the request or its real date is missing, so callers must check the result
     * before using it.
     */
    public static MonthInfoForRequest getInstanceForRequest(EARequest request) {
        if (request != null && request.getRealRequestDate() != null) {
            return new MonthInfoForRequest(request.getRealRequestDate(), request.getTimeZone());
        }
        return null;
    }

    @Override
    public int compareTo(MonthInfoForRequest o) {
        if (this.date != null && o.date != null) {
            // The order is reversed (o against this), so a March entry sorts before a January one;
            // if either date is null the two count as equal.
            return o.date.compareTo(this.date);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MonthInfoForRequest) {
            // Compare element title
            if (Utils.isFieldValid(title)) {
                MonthInfoForRequest toCompare = (MonthInfoForRequest) o;
                if (Utils.isFieldValid(toCompare.title)) {
                    return title.equals(toCompare.title);
                }
            }
        }
        // If either title fails the check, only the identical instance is equal.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (Utils.isFieldValid(title)) {
            return title.hashCode();
        }
        return super.hashCode();
    }

    public boolean isValidForRequest(EARequest request) {
        if (request != null && request.getRealRequestDate() != null) {
            // The month check uses the request's own time zone, not the zone that was used for the
            // title.
            return DateUtils.isSameMonth(request.getRealRequestDate(), date, request.getTimeZone());
        }
        return false;
    }

    public boolean wantsDisabledOverlay() {
        if (canRequestsHaveAnomaly != null && !canRequestsHaveAnomaly.isEmpty()) {
            // Overlay only when every request is known not to have an anomaly
            for (Boolean item : this.canRequestsHaveAnomaly) {
                // A null flag blocks the overlay just as true does: [false,false] gives true,
                // [false,null] gives false, and an empty list gives false.
                if (item == null || item) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public String getTotalAmount() {
        if (this.amount == 0) return "";
        return Utils.getPriceByLocate(this.amount, this.currency);
    }

    /**
     * Getters & Setters
     **/
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public Currency getCurrency() {
        return this.currency;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public List<Boolean> getCanRequestsHaveAnomaly() {
        return canRequestsHaveAnomaly;
    }

    public void setCanRequestsHaveAnomaly(List<Boolean> canRequestsHaveAnomaly) {
        this.canRequestsHaveAnomaly = canRequestsHaveAnomaly;
    }
}
