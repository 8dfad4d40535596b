package it.talvelix.utility;

import it.talvelix.R;
import it.talvelix.base.DraleLia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Common utils for date management
 */
public class DateUtils {


    public static boolean isAfterMinutes(Date date1, Date refDate, int offset) {
        if ((date1 == null) || (refDate == null)) {
            return false;
        }
        long timestamp = refDate.getTime();
        // The long literals keep the product in long arithmetic. For example, offset 5 gives
        // 300000 ms, and the check is strictly after refDate plus 5 minutes.
        long offsetMSec = offset * 60L * 1000L;
        Date refDateOffset = new Date(timestamp + offsetMSec);
        return date1.after(refDateOffset);
    }

    /**
     * Seconds (rounded up) between now and the given date plus "delta" seconds.
     *
     * @param deltaSec to add to server time
     */
    public static long getDifferencePlusDeltaInSeconds(final Date serverDate, final int deltaSec) {
        if (serverDate == null) {
            return 0;
        }
        long deltaMsec = ((long) deltaSec) * 1000L;
        double seconds = (serverDate.getTime() + deltaMsec - System.currentTimeMillis()) / 1000.0;
        // A positive fraction rounds up: 1.2 s gives 2. A past value such as -1.8 s gives -1. The
        // result is cast to int, then widened back to long.
        return (int) Math.ceil(seconds);
    }

    /**
     * Checks if are "same day": day, month and year
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        boolean isSame;
        if (date1 == null || date2 == null) {
            // Unlike isAfterMinutes, null input is an error here rather than false.
            throw new IllegalArgumentException("The dates must not be null");
        }
        // ERA is compared too, so matching years in different eras stay distinct.
        isSame = date1.get(Calendar.ERA) == date2.get(Calendar.ERA) &&
                date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
        return isSame;
    }

    /**
     * Checks if are "same month": month and year
     */
    public static boolean isSameMonth(Calendar date1, Calendar date2) {
        boolean isSame;
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        isSame = date1.get(Calendar.ERA) == date2.get(Calendar.ERA) &&
                date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH);
        return isSame;
    }

    /**
     * Returns true if the date gives "is today" per the device constraints, else false.
     */
    public static boolean isToday(Date arg, TimeZone timeZone) {
        // Both calendars are built in the given timeZone.
        Calendar argCal = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, arg);
        Calendar now = DateUtils.buildMinutePrecisionCalendar(timeZone);
        return DateUtils.isSameDay(argCal, now);
    }

    /**
     * Returns true if the date gives "is tomorrow" per the device constraints, else false.
     */
    public static boolean isTomorrow(Date arg, TimeZone timeZone) {
        Calendar argCal = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, arg);
        // Tomorrow is taken as now plus 24 hours, not as the next calendar date, so it can differ
        // across a daylight-saving change.
        Calendar tomorrow = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, new Date(new Date().getTime() + (24 * 60 * 60 * 1000L)));
        return DateUtils.isSameDay(argCal, tomorrow);
    }


    /**
     * Returns true if the date gives "is month the same" per the device constraints, else false.
     */
    public static boolean isSameMonth(Date arg, Date aRef, TimeZone timeZone) {
        Calendar c1 = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, arg);
        Calendar c2 = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, aRef);
        return isSameMonth(c1, c2);
    }


    /**
     * This will return the ceil for a date in input (by minutes)<br/>
     * Follow an example, where the ceil of minutes are 3:<br/>
     * a) 05/01/2015 13:01 -> 05/01/2015 13:03<br/>
     * b) 05/01/2015 13:03 -> 05/01/2015 13:03<br/>
     * c) 05/01/2015 13:04 -> 05/01/2015 13:06<br/>
     * d) 05/01/2015 13:06 -> 05/01/2015 13:06<br/>
     * e) 05/01/2015 13:08 -> 05/01/2015 13:09<br/>
     */
    public static Date ceil(Date inputDate, TimeZone timeZone, int ceilMinutes) {

        Calendar calendar = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, inputDate);

        int minutes = calendar.get(Calendar.MINUTE);
        // ceilMinutes must not be zero, or this throws ArithmeticException. Example with 15:
        // minute 52 leaves remainder 7, so 8 is added to reach the next hour.
        int remaining = minutes % ceilMinutes;
        int floor = minutes - remaining;

        // Seconds are already cleared, so an exact multiple comes back unchanged.
        if (minutes == floor) {
            return calendar.getTime();
        } else {
            int offset = ceilMinutes - remaining;
            calendar.add(Calendar.MINUTE, offset);
            return calendar.getTime();
        }

    }


    /**
     * Checks if "date1" day is after "date2" (comparing only the DAY)
     */
    public static boolean isAfterDay(Calendar date1, Calendar date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Compared in order of significance: era, then year, then day of year.
        if (date1.get(Calendar.ERA) < date2.get(Calendar.ERA)) return false;
        if (date1.get(Calendar.ERA) > date2.get(Calendar.ERA)) return true;
        if (date1.get(Calendar.YEAR) < date2.get(Calendar.YEAR)) return false;
        if (date1.get(Calendar.YEAR) > date2.get(Calendar.YEAR)) return true;
        return date1.get(Calendar.DAY_OF_YEAR) > date2.get(Calendar.DAY_OF_YEAR);
    }


    /**
     * True if the date falls on a day after today and not after
     * the day "daysOffset" days from today.
     */
    public static boolean isWithinDaysFuture(Date arg, TimeZone timeZone, int daysOffset) {


        if (arg == null) {
            throw new IllegalArgumentException("The date must not be null");
        }

        Calendar argBegin = DateUtils.buildMinutePrecisionCalendarFromDate(timeZone, arg);

        Calendar refBegin = DateUtils.buildMinutePrecisionCalendar(timeZone);

        Calendar refEnd = DateUtils.buildMinutePrecisionCalendar(timeZone);
        refEnd.add(Calendar.DAY_OF_YEAR, daysOffset);

        // Today is excluded and the last day is included. With daysOffset 2 from Monday, Tuesday
        // and Wednesday are true, Thursday is false.
        return (DateUtils.isAfterDay(argBegin, refBegin) && (!DateUtils.isAfterDay(argBegin, refEnd)));
    }


    public static Date max(Date date1, Date date2) {
        // Null means absent: the other date wins, and both null gives null.
        if (date1 == null && date2 == null) {
            return null;
        } else if (date1 == null) {
            return date2;
        } else if (date2 == null) {
            return date1;
        } else {
            // Equal dates return date2.
            return date1.after(date2) ? date1 : date2;
        }
    }

    public static Date min(Date date1, Date date2) {
        if (date1 == null && date2 == null) {
            return null;
        } else if (date1 == null) {
            return date2;
        } else if (date2 == null) {
            return date1;
        } else {
            // Equal dates return date2.
            return date1.before(date2) ? date1 : date2;
        }
    }


    public static TimeZone getTimezone(String zoneId) {
        // A null id uses the device zone. An unknown id gives GMT, as TimeZone.getTimeZone does.
        return (zoneId == null) ? TimeZone.getDefault() : TimeZone.getTimeZone(zoneId);
    }


    public static String formatDate(Date aTime, String pattern, TimeZone timeZone) {
        // The timeZone argument is set on the formatter, so output uses that zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(timeZone);
        return sdf.format(aTime);
    }


    public static Calendar buildMinutePrecisionCalendar(TimeZone timeZone) {
        return buildMinutePrecisionCalendarFromDate(timeZone, null);
    }

    public static Calendar buildMinutePrecisionCalendarFromDate(TimeZone timeZone, Date date) {
        // The calendar is built in the given timeZone.
        Calendar calendar = Calendar.getInstance(timeZone);
        if (date != null) {
            calendar.setTime(date);
        }
        return clearSeconds(calendar);
    }

    public static Calendar clearSeconds(Calendar calendar) {
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    public static Date getDateFromDelta(long deltaMillis) {
        return new Date(new Date().getTime() + deltaMillis);
    }

    public static String formatDateHourDay(Date date, TimeZone timeZone) {
        String hourPattern = DraleLia.getInstance().getString(R.string.picktime_hour);
        String dayPattern = DraleLia.getInstance().getString(R.string.picktime_day);
        return DateUtils.formatDate(date, hourPattern, timeZone) + " - " + DateUtils.formatDate(date, dayPattern, timeZone);
    }

    public static String formatDateHourIntervalDay(Date date, Date adjustedServiceDateTime, TimeZone timeZone) {
        String hourPattern = DraleLia.getInstance().getString(R.string.picktime_hour);
        String dayPattern = DraleLia.getInstance().getString(R.string.picktime_day);

        return DateUtils.formatDate(date, hourPattern, timeZone) + "/" + DateUtils.formatDate(adjustedServiceDateTime, hourPattern, timeZone) + " - " + DateUtils.formatDate(date, dayPattern, timeZone);
    }

    public static long daysToMillis(long days) {
        // One day is 86400000 ms, so 2 days give 172800000.
        return days * TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS);
    }


    public static String formatDateDifferenceForTimer(Date dateStart, Date dateStop) {

        //milliseconds
        long different = dateStop.getTime() - dateStart.getTime();

        // Hours are not capped at 24; 90000000 ms gives "25:00:00". Leftover milliseconds are
        // truncated.
        long hours = (different / 3600000L);
        different = different % 3600000L;

        long minutes = (different / 60000L);
        different = different % 60000L;

        long seconds = (different / 1000L);

        StringBuilder durationBuilder = new StringBuilder();
        Formatter formatter = new Formatter(durationBuilder, Locale.getDefault());
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Parses date string and return equivalent calendar
     * or null if parsing fail
     */
    public static Calendar parseStringDateTime(String dateStr){
        Calendar ret = null;

        try{
            // The trailing Z is matched as a literal letter, and the text is parsed as UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = sdf.parse(dateStr);
            if(d == null){
                return null;
            }

            ret = Calendar.getInstance();
            ret.setTime(d);

        }catch(Exception e){
            // Any failure, including a null string or a bad format, gives null.
            return null;
        }

        return ret;
    }
}
