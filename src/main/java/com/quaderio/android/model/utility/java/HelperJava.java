/*
 * Static helpers that format money and dates with the device's default locale and do small time
 * arithmetic on millisecond timestamps. The price methods all go through one private NumberFormat
 * helper that fixes the number of fraction digits and a rounding mode, and the int overloads widen
 * to double and reuse the double versions. The date helpers read fields through Calendar in the
 * default time zone, so results such as isSameDay depend on the device's zone. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.quaderio.android.model.utility.java;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Prices (given in cents when haveToDivide is set), currencies and dates, formatted for the user's
 * locale.
 */
public class HelperJava {

    public static boolean hasPIE() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Reads in 8 KB chunks until read returns -1 and closes the stream in finally, so the caller
     * hands over the stream even when reading fails; an empty stream gives an empty array.
     */
    public static byte[] convertStreamToByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            is.close();
        }
        return out.toByteArray();
    }

    /** The symbol of an ISO 4217 code in any case ("eur" gives €); an unknown code is returned as given. */
    public static String getCurrencyByCode(String code) {
        try {
            // Upper-casing with Locale.ROOT keeps the code stable under locales such as Turkish,
            // where default upper-casing of "i" differs; the symbol is localised to the default
            // locale, so where a locale has no symbol the code's letters come back.
            return Currency.getInstance(code.toUpperCase(Locale.ROOT)).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException | NullPointerException e) {
            // A null code gives an empty string; an unknown or malformed code is returned
            // unchanged.
            return code == null ? "" : code;
        }
    }

    private static String format(double number, int fractionDigits, RoundingMode mode) {
        // A new NumberFormat on each call, since NumberFormat instances are not thread-safe and
        // the digit and rounding settings are changed on them.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        nf.setMinimumFractionDigits(fractionDigits);
        nf.setMaximumFractionDigits(fractionDigits);
        nf.setRoundingMode(mode);
        return nf.format(number);
    }

    /** e.g. 150 cents gives "1,50" in Italian; FLOOR truncates rather than rounds. */
    public static String getPriceByLocate(double number, boolean haveToDivide) {
        // Division is in double, so 1999 with haveToDivide gives 19.99 and formats as "19,99"
        // under an Italian locale; 1234.5 without dividing gives "1.234,50", with grouping as the
        // locale sets it.
        return format(haveToDivide ? number / 100 : number, 2, RoundingMode.FLOOR);
    }

    public static String getPriceByLocate(int number, boolean haveToDivide) {
        return getPriceByLocate((double) number, haveToDivide);
    }

    /** Zero or less gives "0.00". */
    public static String getPriceByLocateOrZero(double number, boolean haveToDivide) {
        // Negative amounts and zero both give the fixed literal rather than a formatted value, so
        // -150 shows as "0.00".
        return number > 0 ? getPriceByLocate(number, haveToDivide) : "0.00";
    }

    public static String getPriceByLocateOrZero(int number, boolean haveToDivide) {
        return getPriceByLocateOrZero((double) number, haveToDivide);
    }

    /** Whole units, rounded up: 1250 cents gives "13". */
    public static String getPriceCeilByLocate(int number, boolean haveToDivide) {
        // Dividing by 100.0 keeps the cents for CEILING to act on: 1201 cents gives 12.01 and so
        // "13", where integer division would give 12 first.
        return format(haveToDivide ? number / 100.0 : number, 0, RoundingMode.CEILING);
    }

    /** Whole units, rounded half up: 1250 cents gives "13", 1240 gives "12". */
    public static String getPriceRoundByLocate(int number, boolean haveToDivide) {
        return format(haveToDivide ? number / 100.0 : number, 0, RoundingMode.HALF_UP);
    }

    public static double secondsToMinutes(long seconds) {
        return seconds / 60.0;
    }

    public static long addMinute(long time, int minutes) {
        // Multiplying by the long 60_000L makes the product long, so large minute counts do not
        // overflow int before the addition; negative minutes move the time back.
        return time + minutes * 60_000L;
    }

    public static long subYears(long time, int years) {
        // Calendar handles leap days: taking one year off 29 February gives 28 February.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.add(Calendar.YEAR, -years);
        return cal.getTimeInMillis();
    }

    /** Whole years from first to last, negative when last comes before first. */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        // Starts from the difference of calendar years, then takes one off when last's month and
        // day fall before first's, so a span reaching the same month and day ten years on gives
        // 10, and one day short gives 9.
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH)
                || (b.get(Calendar.MONTH) == a.get(Calendar.MONTH) && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH))) {
            diff--;
        }
        return diff;
    }

    /** As getDiffYears, a year counting as full on its same day. */
    public static int getDiffYearsSameDay(Date first, Date last) {
        return getDiffYears(first, last);
    }

    /** Whether dateA comes after dateB. */
    public static boolean isComapareToDateB(Date dateA, Date dateB) {
        // Equal dates give false.
        return dateA.compareTo(dateB) > 0;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        // Compares year and day of year in the default time zone, so two instants a minute apart
        // across local midnight are different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String getHourAndMinute(long time) {
        // HH gives a 24-hour clock in the default time zone; a new SimpleDateFormat each call,
        // since it is not thread-safe.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Today at midnight, in milliseconds. */
    public static long getTodayWithoutTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Clears the time fields of the current instant in the default time zone, so the result is
        // local midnight, not midnight UTC.
        return cal.getTimeInMillis();
    }
}
