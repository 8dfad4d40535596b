/*
 * Static helpers shared across the app for view tinting and fonts, dp conversion, HTML and date
 * parsing, price, distance and coordinate formatting, permission checks, and intents for calls,
 * browser, store, email and PDF receipts. Session state lives in EASession, which holds the access
 * and refresh tokens. Stored data goes through the static DraleLia.realm, which checkRealm opens
 * lazily; commitUpdateRealm and clearUserRealmInfo call checkRealm before each use.
 * deleteCurrentData ties these together to wipe the local session. Methods that cast their
 * Context, such as callPhoneNumber and sessionExpired, need an activity passed in.
 */
package it.talvelix.utility;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.exceptions.RealmMigrationNeededException;

import it.talvelix.R;
import it.talvelix.activities_home.HomeActivity;
import it.talvelix.activities_home.SupportHomeActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.PaymentAccount;
import it.talvelix.models.EARequests;
import it.talvelix.models.EASession;
import it.talvelix.models.EATAndC;
import it.talvelix.models.EAUser;
import it.talvelix.models.constants.Constants;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.realm_objects.ContactRealm;
import it.talvelix.models.realm_objects.UserRealm;
import it.talvelix.network.NetworkResult;
import it.talvelix.notifications.NotificationUtils;
import it.talvelix.util.CrashlyticsProxy;
import it.talvelix.util.PushClientProxy;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Utils {

    private static final String TAG = "Utils";
    /**
     * Pool of 36 characters, digits then uppercase letters, from which getRandomString draws; its
     * length is the bound passed to Random.nextInt.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Code used in requesting Google Play Services resolution.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Valid means neither null nor empty; a string of only spaces still passes.
     */
    public static boolean isFieldValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Multiplies dp by the display density and truncates toward zero, so at density 2.625 a value
     * of 10dp gives 26.25 and returns 26.
     */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * MULTIPLY scales each pixel by the color, so white areas take the color and black stays
     * black; a null view is ignored.
     */
    public static void setColor(ImageView imageView, int color) {
        if(imageView != null)
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Resolves resId as a color resource without a theme and draws it over the image's
     * non-transparent pixels with SRC_ATOP, replacing their color.
     */
    public static void setColor(Context context, ImageView img, int resId) {
        if(img != null)
            img.setColorFilter(context.getResources().getColor(resId, null), PorterDuff.Mode.SRC_ATOP);
    }

    public static void setColor(Drawable drawable, @ColorInt int color) {
        if(drawable != null) {
            // mutate gives this drawable its own state, so the filter does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * With a context, resId is resolved to a color int through ContextCompat.
     */
    public static int getColor(Context context, int resId) {
        return context != null ? ContextCompat.getColor(context, resId) : android.R.color.black;
    }

    /**
     * The enabled flag and the text color move together: enabled buttons get white text, disabled
     * ones white_87; a null button is ignored.
     */
    public static void resetMainButton(Context context, Button btn, boolean enabled){
        if(btn != null){
            btn.setEnabled(enabled);
            if(enabled){
                btn.setTextColor(Utils.getColor(context, R.color.white));
            }else{
                btn.setTextColor(Utils.getColor(context, R.color.white_87));
            }
        }
    }

    public static void applyFontToMenuItem(Context context, MenuItem mi) {

        // The font file name comes from the osReg string resource and is looked up under the
        // assets fonts folder; a missing file makes createFromAsset throw.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.osReg));
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span runs from index 0 to the title's length, so the whole title takes the font.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Same as the other overload, but the asset file name comes from the string resource fontId,
     * so a caller can pick a font other than osReg.
     */
    public static void applyFontToMenuItem(Context context, MenuItem mi, int fontId) {

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(fontId));
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Same conversion as dpToPx, but takes an int and reads the metrics from the context's
     * resources.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns null for null or empty input instead of an empty Spanned; FROM_HTML_MODE_LEGACY
     * separates block elements with blank lines.
     */
    public static Spanned getFormattedHtml(String html) {
        return isFieldValid(html) ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : null;
    }

    /**
     * The string is read before the check, so an unknown resId throws Resources.NotFoundException
     * rather than returning null.
     */
    public static Spanned getFormattedHtml(Resources resources, int resId) {
        String html = resources.getString(resId);
        return isFieldValid(html) ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : null;
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists in this package. resourceId
     * also stays 0 for a null context, an empty name or a thrown exception, and in each of these
     * cases defaultIconId is returned.
     */
    public static int getIconResIdFromName(Context context, int defaultIconId, String drawableName) {
        int resourceId = 0;
        try {
            if (context != null && isFieldValid(drawableName)) {
                resourceId = context.getResources().getIdentifier(drawableName,"drawable", context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId != 0 ? resourceId : defaultIconId;
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which wraps output lines; a
     * null bitmap returns null.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String base64Image = null;
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return base64Image;
    }

    /**
     * Index 0 holds the date in the picktime_day pattern and index 1 the time in the picktime_hour
     * pattern, both in timeZone; for a null date both entries stay null.
     */
    public static String[] convertTimeAndDate(Date date, TimeZone timeZone){
        String[] timeAndDate = new String[2];
        if(date != null){
            timeAndDate[0] = DateUtils.formatDate(date, DraleLia.getInstance().getString(R.string.picktime_day), timeZone);
            timeAndDate[1] = DateUtils.formatDate(date, DraleLia.getInstance().getString(R.string.picktime_hour), timeZone);
        }
        return timeAndDate;
    }

    public static Date getDateFromDB(String dateStringDB) {
        if(!isFieldValid(dateStringDB)) {
            return null;
        }
        Date billingDate = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            // SimpleDateFormat's Z accepts a numeric offset such as +0000 but not a literal
            // trailing Z, so a UTC string ending in Z is rewritten to +0000 first; strings with
            // other offsets pass unchanged.
            dateStringDB = dateStringDB.replaceAll("Z$", "+0000");

            billingDate = sdfInput.parse(dateStringDB);
        } catch (ParseException e) {
            // Any string that does not match the pattern, including one without the milliseconds
            // part, yields null rather than an exception.
            return null;
        }

        return billingDate;
    }

    public static org.joda.time.LocalDate getDateFromDBJoda(String dateStringDB) {
        if(!isFieldValid(dateStringDB)) {
            return null;
        }

        // Parses the same layout with Joda and keeps only the date part; unlike getDateFromDB, a
        // string that does not match makes parse throw IllegalArgumentException instead of
        // returning null.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault());
        return org.joda.time.LocalDate.parse(dateStringDB, formatter);
    }

    public static void storeToken(String token) {
        EASession.getInstance().setToken(token);
    }

    public static void storeRefreshToken(String refreshToken) {
        EASession.getInstance().setRefreshToken(refreshToken);
    }

    /**
     * Never returns null: a missing or empty session token comes back as an empty string.
     */
    public static String getStoredToken() {
        String storedToken = EASession.getInstance().getToken();
        return isFieldValid(storedToken) ? storedToken : "";
    }

    /**
     * True when the session holds a non-empty token; the log line carries a fixed text, not the
     * token itself.
     */
    public static boolean isTokenStored() {
        String storedToken = EASession.getInstance().getToken();
        if(isFieldValid(storedToken)) {
            LogUtils.traceD("Dralelia User TOKEN", "token stored");
        }
        return isFieldValid(storedToken);
    }

    public static boolean isEmailValid(String email){
        return regexCheck(email, "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole text to match, not
     * just a substring.
     */
    public static boolean regexCheck(String text, String regex){

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(text);

        return matcher.matches();
    }

    /**
     * Builds a string of exactly the requested length, each character drawn uniformly from
     * ALLOWED_CHARACTERS with a fresh java.util.Random; a size of 0 gives an empty string.
     */
    public static String getRandomString(Integer sizeOfRandomString) {
        Random random=new Random();
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        for(int i=0;i<sizeOfRandomString;++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }

    public static void checkRealm() {
        // Opens the shared instance lazily; callers must still check DraleLia.realm for null because
        // both the first open and the recovery can fail.
        if(DraleLia.realm == null) {
            try {
                DraleLia.realm = Realm.getDefaultInstance();
            } catch (RealmMigrationNeededException|IllegalArgumentException|IllegalStateException e) {
                e.printStackTrace();
                // The event name tells a schema migration failure apart from the other two caught
                // exception types, with the exception message attached.
                FirebaseAnalyticsUtils.sendActionRealm(
                        e instanceof RealmMigrationNeededException ?
                                "REALM_MIGRATION_EXCEPTION" :
                                "REALM_DATABASE_EXCEPTION",
                        e.getMessage()
                );
                // Recovery deletes the whole Realm file for DraleLia.config and reopens it, so every
                // locally stored object is lost; a second failure only leaves DraleLia.realm null.
                try {
                    Realm.deleteRealm(DraleLia.config);
                    DraleLia.realm = Realm.getDefaultInstance();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    FirebaseAnalyticsUtils.sendActionRealm(
                            "REALM_DATABASE_EXCEPTION",
                            e2.getMessage()
                    );
                }
            }
        }
    }

    public static void commitUpdateRealm(RealmObject realmObject) {
        // The write is posted to the main looper, so the realm opened there is used on that
        // thread, and this method returns before the write happens. copyToRealmOrUpdate inserts
        // the object or overwrites the stored one with the same primary key.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            checkRealm();
            if(realmObject != null && DraleLia.realm != null) {
                DraleLia.realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(realmObject));
            }
        });
    }

    public static void clearUserRealmInfo() {
        // Runs synchronously on the calling thread, unlike commitUpdateRealm, so it must be called
        // on the thread that owns DraleLia.realm.
        checkRealm();
        if(DraleLia.realm != null && !DraleLia.realm.isClosed()) {
            // Both tables are emptied in a single transaction, so a failure leaves neither of them
            // partly cleared.
            DraleLia.realm.executeTransaction(realm -> {
                realm.delete(UserRealm.class);
                realm.delete(ContactRealm.class);
            });
        }
    }

    /**
     * Returns true only when Play Services report SUCCESS. On any other result, an
     * AppCompatActivity context shows the resolution dialog if the user can fix the problem, or is
     * finished if not; other context types just get false.
     */
    public static boolean checkPlayServices(Context ctx) {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(ctx);
        if (result != ConnectionResult.SUCCESS) {
            if (ctx instanceof AppCompatActivity) {
                final AppCompatActivity activity = (AppCompatActivity) ctx;
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    activity.finish();
                }
            }
            return false;
        }
        return true;
    }

    public static void getFcmToken(Context ctx, final Function1<String, Unit> callback) {
        // Only a success listener is attached, so on failure callback is never invoked; ctx
        // supplies just the log tag, and the token comes from the application-wide push client.
        PushClientProxy.getClient(DraleLia.getInstance()).getToken().addOnSuccessListener((token) -> {
            LogUtils.traceD(ctx.getClass().getCanonicalName(),"Refreshed FCM token");
            callback.invoke(token);
        });
    }

    /**
     * Checks only the GPS provider, so network-based location being on still gives false; a
     * missing LocationManager also gives false.
     */
    public static boolean isGPSLocEnabled(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null ? manager.isProviderEnabled(LocationManager.GPS_PROVIDER) : false;
    }

    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Compares only the default locale's language code with that of Locale.ITALIAN, so any Italian
     * region variant counts.
     */
    public static boolean isAppLanguageItalian() {
        return getAppLanguage().equals(Locale.ITALIAN.getLanguage());
    }

    /**
     * Null or empty input returns null; only the exact tag <br> becomes a newline, so variants
     * such as <br/> stay as written.
     */
    public static String formatString(String text) {
        String tempText = null;
        if(text != null && !text.isEmpty()) {
            tempText = text.replace("<br>", "\n");
        }
        return tempText;
    }

    /**
     * Splits a number into its integer part and a two-digit fraction using the default locale's
     * separator, rounding half-even. For example, 3.456 formats as "3.46" or "3,46" and returns
     * ["3", "46"]; the pattern has no grouping, so 1234.5 returns ["1234", "50"].
     */
    public static String[] convertDoubleToArray(Double value){
        String[] prices;
        DecimalFormat df = new DecimalFormat("0.##");
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        String valueStr = df.format(value);

        if(valueStr.contains(".")) {
            prices = valueStr.trim().split("\\.");
            if (prices != null && prices.length > 0) {
                return prices;
            }
        } else if(valueStr.contains(",")) {
            prices = valueStr.trim().split(",");
            if (prices != null && prices.length > 0) {
                return prices;
            }
        }

        // Reached only when the formatted text contains neither a dot nor a comma, in which case
        // "0" and "00" are returned.
        prices = new String[2];
        prices[0] = "0";
        prices[1] ="00";

        return prices;
    }

    /**
     * ctx must be an AppCompatActivity because of the cast. If the permission is missing it is
     * requested and no call is placed, so the caller must call again after the permission result;
     * an empty number also places no call. ACTION_CALL dials without a confirmation screen.
     */
    public static void callPhoneNumber(Context ctx, final String phoneNumber) {
        if (hasCallPhonePermission((AppCompatActivity) ctx)) {
            try {
                if(phoneNumber.isEmpty())
                    return;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                ctx.startActivity(intent);
            } catch (SecurityException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * When CALL_PHONE is not granted, this returns false and starts the system request; the answer
     * arrives in the activity's onRequestPermissionsResult with
     * Constants.PERMISSIONS_REQUEST_CALL.
     */
    public static boolean hasCallPhonePermission(Activity activity) {
        final boolean hasCallMobilePhonePermission = hasApplicationPermission(activity, Manifest.permission.CALL_PHONE);
        if(!hasCallMobilePhonePermission) {
            String[] permissionRequired = new String[]{Manifest.permission.CALL_PHONE};
            activity.requestPermissions(permissionRequired, Constants.PERMISSIONS_REQUEST_CALL);
            return false;
        }
        return true;
    }

    public static void callTaxiCenter(Context ctx, String phone) {
        // Guards only against null; callPhoneNumber handles the empty string itself.
        if (phone == null) return;
        callPhoneNumber(ctx, phone);
    }

    public static String getTAndCUrl() {
        return EATAndC.getTosUrl();
    }

    public static String getPrivacyUrl() {
        return EATAndC.getPrivacyUrl();
    }

    public static String getDraleliaPrivacyUrl() {
        return EATAndC.getDraleliaPrivacyUrl();
    }

    /**
     * When no app can open the URL, an EasyAppCompatActivity context shows the no-browser alert
     * and the error is logged for any context, so a missing browser does not throw.
     */
    public static void fireBrowserIntent(final Context ctx, String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ctx.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            if (ctx instanceof it.talvelix.base.EasyAppCompatActivity) {
                ((it.talvelix.base.EasyAppCompatActivity) ctx).showAlert(R.string.error_no_browser);
            }
            LogUtils.traceE("Firing BROWSER INTENT: NO BROWSER INSTALLED", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page for this app's own package name; unlike fireBrowserIntent,
     * ActivityNotFoundException is not caught here.
     */
    public static void fireMarketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * The recipient is always Constants.DRALELIA_EMAIL. The body is added only when text is
     * non-empty, and a chooser is shown only when a title is given.
     */
    public static void fireEmailIntent(Context context, String subject, String text, String chooserTitle){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + Constants.DRALELIA_EMAIL)); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        if(isFieldValid(text)) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if(isFieldValid(chooserTitle)) {
            context.startActivity(Intent.createChooser(emailIntent, chooserTitle));
        } else {
            context.startActivity(emailIntent);
        }
    }

    public static void fireReceiptIntent(final Context ctx, final File imgFile, String tripId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException; the read grant lets the chosen viewer open the file, which is
        // typed as a PDF.
        Uri imgUri = FileProvider.getUriForFile(ctx, "it.moveplus.talvelix.user.provider", imgFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(imgUri , "application/pdf");
        ctx.startActivity(Intent.createChooser(intent,
                isFieldValid(tripId) ?
                        ctx.getString(R.string.chooser_receipt_txt_simple_id, tripId) :
                        ctx.getString(R.string.chooser_receipt_txt)
        ));
    }

    /**
     * Sets the Crashlytics user id only for a valid user; nothing is cleared for an invalid one.
     */
    public static void setCrashlyticsUserDetails(EAUser _user) {
        if(_user.isValid()) {
            CrashlyticsProxy.getInstance().setUserId(_user.getId());
        }
    }

    /**
     * Shows the re-login toast. A SupportHomeActivity then logs itself out and signs out of
     * Firebase if its view model exists. Any other context opens HomeActivity with extra_param1
     * set to 401_outside_home and is finished, so it must be an AppCompatActivity.
     */
    public static void sessionExpired(Context ctx) {
        Toast.makeText(ctx, R.string.needed_new_login_msg, Toast.LENGTH_SHORT).show();
        if(ctx instanceof SupportHomeActivity) {
            ((SupportHomeActivity) ctx).logOut();
            if(((SupportHomeActivity) ctx).userViewModel != null) {
                ((SupportHomeActivity) ctx).userViewModel.firebaseLogout();
            }
        } else {
            Intent intent = new Intent(ctx, HomeActivity.class);
            intent.putExtra("extra_param1", "401_outside_home");
            ctx.startActivity(intent);
            ((AppCompatActivity) ctx).finish();
        }
    }

    /**
     * Because clearUserRealmInfo runs synchronously, this must run on the thread that owns
     * DraleLia.realm. Push registration flag and token go first, then stored users and contacts,
     * preferences, the in-memory user, session tokens and pending requests.
     */
    public static void deleteCurrentData() {
        NotificationUtils.setGCMRegisteredFlag(false);
        Preferences.cancelGcmRegistrationToken();
        Utils.clearUserRealmInfo();
        PreferencesCodes.clearAll();
        DraleLia.getCurrentUser().reset();
        EASession.getInstance().reset();
        EARequests.getInstance().reset();
    }

    /**
     * Checks the application if has the required permission.
     */
    public static boolean hasApplicationPermission(Context ctx, String permission) {
        // Only reads the current grant state and never prompts the user.
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Helper method to make sure the user has provided the necessary <code>permissions</code> so the application can proceed.
     */
    public static void askRequiredPermission(Activity activity, String[] permissions, int request) {
        // The result arrives asynchronously in the activity's onRequestPermissionsResult with the
        // given request code.
        ActivityCompat.requestPermissions(activity, permissions, request);
    }

    /**
     * Helper method to make sure the user has provided the necessary <code>permission</code> so the application can proceed.
     */
    public static void askRequiredPermission(Activity activity, String permission, int request) {
        // Wraps the single permission in an array and delegates to the array overload.
        String[] permissions = new String[] {permission};
        askRequiredPermission(activity, permissions, request);
    }

    public static boolean isHuaweiBuild() {
        return false;
    }

    public static Currency getCurrency() {
        return getCurrency(null);
    }

    /**
     * A null code falls back to EUR; a code Currency does not know makes getInstance throw
     * IllegalArgumentException.
     */
    public static Currency getCurrency(String code) {
        return Currency.getInstance(code == null ? "EUR" : code);
    }

    /**
     * Uses the default locale's separators and grouping with exactly two decimals, rounding toward
     * negative infinity: 12.999 becomes "12.99" in English or "12,99" in Italian, and 1234.5
     * becomes "1,234.50" in English.
     */
    public static String getPriceByLocate(double price) {
        final NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(price);
    }

    public static String getPriceByLocate(double price, Currency currency) {
        // The currency symbol is appended directly after the number with no space between them.
        return getPriceByLocate(price) + currency.getSymbol();
    }

    /**
     * US formatting keeps a dot separator whatever the device locale. FLOOR rounds toward negative
     * infinity at four decimals, so 45.123456 gives "45.1234" and -12.34567 gives "-12.3457". On
     * any formatting exception, the plain Double string is returned.
     */
    public static String getLatLngFormatted(double latLng) {
        try {
            final NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMinimumFractionDigits(4);
            format.setMaximumFractionDigits(4);
            format.setRoundingMode(RoundingMode.FLOOR);

            return format.format(latLng);
        } catch(Exception e) {
            return Double.toString(latLng);
        }
    }

    public static String getDistanceByLocate(double distance) {
        return getDistanceByLocate(distance, 1);
    }

    /**
     * A divider above 1 scales the value, so 2500 with divider 1000 gives 2.5; a divider of 0 or 1
     * is ignored. A result that is zero or negative returns an empty string.
     */
    public static String getDistanceByLocate(double distance, int divider) {
        if(divider > 1) {
            distance = distance/divider;
        }
        if(distance > 0.0) {
            final NumberFormat format = NumberFormat.getInstance(Locale.getDefault());

            format.setMinimumFractionDigits(2);
            // Setting the maximum to 1, below the minimum of 2, lowers the minimum to 1 as well,
            // so the output has exactly one floored decimal: 2.57 gives "2.5" and 3 gives "3.0".
            format.setMaximumFractionDigits(1);
            format.setRoundingMode(RoundingMode.FLOOR);

            return format.format(distance);
        }

        return "";
    }

    public static boolean hasOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * true posts to the main looper and returns at once, even when already on the main thread;
     * false runs the task inline on the calling thread.
     */
    public static void run(Runnable runnable, boolean uiThread) {
        if(uiThread) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Forward-geocodes the address text and builds a new BillingAddress from the first match. It
     * returns null when the input is null, nothing matches or the lookup throws IOException. The
     * lookup blocks the calling thread until the geocoder answers.
     */
    public static PaymentAccount.BillingAddress getGeocoding(Context context, PaymentAccount.BillingAddress billingAddress) {
        if(billingAddress == null) {
            return null;
        }

        try {

            final String strAddress = billingAddress.getAddress();
            Geocoder coder = new Geocoder(context);
            // Only the first match is used; a null or empty result list yields null.
            List<Address> addressList = coder.getFromLocationName(strAddress, 1);
            Address address = addressList != null && !addressList.isEmpty() ? addressList.get(0) : null;

            if(address != null) {
                final PaymentAccount.BillingAddress _billingAddress = new PaymentAccount.BillingAddress();
                // The address line joins street and building number with a comma; province is
                // copied from the input rather than from the geocoder, and saveAsHome is always
                // set.
                _billingAddress.setAddress(address.getThoroughfare() + ", " + address.getSubThoroughfare());
                _billingAddress.setTown(address.getLocality());
                _billingAddress.setZipCode(address.getPostalCode());
                _billingAddress.setProvince(billingAddress.getProvince());
                _billingAddress.setSaveAsHome(true);
                _billingAddress.setLatitude(address.getLatitude());
                _billingAddress.setLongitude(address.getLongitude());
                _billingAddress.setStreetName(address.getThoroughfare());
                _billingAddress.setBuildingNum(address.getSubThoroughfare());
                _billingAddress.setCountry(address.getCountryName());
                return _billingAddress;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Entries with null values are skipped, and the others are appended after any existing query,
     * encoded by Uri.Builder. If the rebuilt URI has no query at all, the original string is
     * returned unchanged.
     */
    public static String addQueryParamsToUrl(@Nullable String url, @Nullable Map<String, String> params) {
        final Uri.Builder ub = Uri.parse(url).buildUpon();
        if(params != null && !params.isEmpty()) {
            params.entrySet()
                    .stream()
                    .filter(entry -> entry.getValue() != null)
                    .forEach(entry -> ub.appendQueryParameter(entry.getKey(), entry.getValue()));
        }

        return Utils.isNullOrEmpty(ub.build().getQuery()) ? url : ub.build().toString();
    }

    /**
     * Takes the Error's message or the Exception's throwable message, and falls back to an empty
     * string for a null message or any other result type.
     */
    public static String getErrorMessage(NetworkResult<?> networkResult) {
        String message = "";
        if(networkResult instanceof NetworkResult.Error) {
            final NetworkResult.Error<?> _networkResult = (NetworkResult.Error<?>) networkResult;
            message = _networkResult.getMessage() != null ? _networkResult.getMessage() : message;
        } else if(networkResult instanceof NetworkResult.Exception) {
            final NetworkResult.Exception<?> _networkResult = (NetworkResult.Exception<?>) networkResult;
            message = _networkResult.getE().getMessage() != null ? _networkResult.getE().getMessage() : message;
        }

        return message;
    }

    /**
     * Only Error results carry a title; other types and a null title give an empty string.
     */
    public static String getErrorTitle(NetworkResult<?> networkResult) {
        String message = "";
        if(networkResult instanceof NetworkResult.Error) {
            final NetworkResult.Error<?> _networkResult = (NetworkResult.Error<?>) networkResult;
            message = _networkResult.getTitle() != null ? _networkResult.getTitle() : message;
        }

        return message;
    }
}
