/*
 * Turns deep link parameters into intent extras and opens an app's store page. manageDeepLink
 * reads the type field and, per type, builds a Bundle whose extra_param1 usually names the action,
 * with extra_param2 and extra_param3 whose meaning depends on the action. Unknown, missing or
 * incomplete links yield null. For several types it also tells a SplashScreenActivity caller to
 * always show the pre-home screen. launchDeepLinkToStoreFromPackage builds a store-app link and a
 * web link for a package, opening the first and falling back to the second.
 */
package it.talvelix.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import it.talvelix.SplashScreenActivity;
import it.talvelix.data.model.PartnerDeepLinkData;
import it.talvelix.models.EAPoint;
import it.talvelix.ui.ext.JsonExtKt;

import org.json.JSONObject;

/**
 *
 * Deep link utilities
 *
 */
public class DeepLinkUtils {

    private static final String TAG = "DeepLinkUtils";
    /**
     * Prefix for the store app's own scheme; the package name is appended.
     */
    private static final String MARKET_BASE_URL1 = "market://details?id=";
    /**
     * Web prefix used when no activity can handle the store scheme.
     */
    private static final String MARKET_BASE_URL2 = "http://play.google.com/store/apps/details?id=";

    public static void launchDeepLinkToStoreFromPackage(FragmentActivity activity, String packageName) {
        String marketUrl = String.format("%s%s", MARKET_BASE_URL1, packageName);
        String webUrl = String.format("%s%s", MARKET_BASE_URL2, packageName);
        launchDeepLinkToStore(activity, marketUrl, webUrl);
    }

    /**
     * Does nothing for a null activity. The same request code 35 is used for both attempts.
     */
    private static void launchDeepLinkToStore(FragmentActivity activity, String appUrl, String webUrl) {
        if (activity != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                activity.startActivityForResult(intent, 35);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                activity.startActivityForResult(intent, 35);
            }
        }
    }


    /**
     * Builds the extras bundle for a deep link from its params,
     * or returns null when the type is missing or not handled.
     *
     * @param params
     */
    public static Bundle manageDeepLink(Context context, JSONObject params) {
        // Stays null unless a case builds a bundle, so the caller gets null for unhandled input.
        Bundle deepLinkData = null;
        //manage {type:xxx} params
        Log.d("DeepLink", "DeepLink --> params:" + params);

        final String kType = "type";

        // realOptString is given null as fallback, so a missing type skips the whole switch.
        String dlType = JsonExtKt.realOptString(params, kType, null);
        if (dlType != null) {
            Log.d("DeepLink", "DeepLink --> type:" + dlType);
            // isFieldValid filters the type again before matching. Matching is case-sensitive, so
            // PARTNERTAXI must be upper case and the others lower case.
            if (Utils.isFieldValid(dlType)) {
                switch (dlType) {
                    case "registration":
                    case "agreement":
                        {
                            // For a SplashScreenActivity context, the flag is set before the
                            // bundle is built; other contexts are left as they are.
                            if(context instanceof SplashScreenActivity){
                                ((SplashScreenActivity)context).setAlwaysPreHome(true);
                            }

                            // registration maps to ia_registration and agreement to is_agreement;
                            // the rest of this block is shared.
                            String actionCode = dlType.equals("registration") ? "ia_registration" : "is_agreement";

                            final String kPartner = "partner";
                            String partner = JsonExtKt.realOptString(params, kPartner, null);

                            final String kAgreementCode = "agreement_code";
                            String dlCode = JsonExtKt.realOptString(params, kAgreementCode, null);

                            final String kName = "name";
                            String name = JsonExtKt.realOptString(params, kName, null);

                            final String kSurname = "surname";
                            String surname = JsonExtKt.realOptString(params, kSurname, null);

                            final String kEmail = "email";
                            String email = JsonExtKt.realOptString(params, kEmail, null);

                            // Localized messages are read under the keys msg.it and msg.en.
                            String dlMsgIt = JsonExtKt.realOptString(params, "msg.it", null);
                            String dlMsgEn = JsonExtKt.realOptString(params, "msg.en", null);

                            deepLinkData = new Bundle();
                            // The action code is always set for these two types. Every other field
                            // below is added only when isFieldValid accepts it, so absent keys
                            // leave no entry.
                            deepLinkData.putString("extra_param1", actionCode);

                            //dlMessage is it
                            if (Utils.isFieldValid(dlMsgIt)) deepLinkData.putString("extra_param2", dlMsgIt);

                            //dlMsg is en
                            if (Utils.isFieldValid(dlMsgEn)) deepLinkData.putString("extra_param3", dlMsgEn);


                            // Partner goes under registration_partner here, while share and
                            // voucher put their partner in extra_param2.
                            if (Utils.isFieldValid(partner))
                                deepLinkData.putString("registration_partner", partner);
                            if (Utils.isFieldValid(dlCode))
                                deepLinkData.putString("agreement_code", dlCode);
                            if (Utils.isFieldValid(name))
                                deepLinkData.putString("name", name);
                            if (Utils.isFieldValid(surname))
                                deepLinkData.putString("surname", surname);
                            if (Utils.isFieldValid(email))
                                deepLinkData.putString("email", email);
                        }
                        break;
                    case "PARTNERTAXI": {
                        //Extract deep link data
                        deepLinkData = new Bundle();
                        // The raw type string itself is the action code for this case.
                        deepLinkData.putString("extra_param1", dlType);
                        // The whole params object is handed to PartnerDeepLinkData. Its result is
                        // stored as a parcelable even when null, and is only logged when present.
                        PartnerDeepLinkData partnerDeepLinkData = PartnerDeepLinkData.fromJsonDeepLink(params);
                        deepLinkData.putParcelable("EXTRA_DEEP_LINK_DATA", partnerDeepLinkData);
                        if(partnerDeepLinkData != null){
                            Log.e("DeepLinkUtils", partnerDeepLinkData.toString());
                        }
                    }
                    break;
                    case "signin":
                        if(context instanceof SplashScreenActivity){
                            ((SplashScreenActivity)context).setAlwaysPreHome(true);
                        }
                        deepLinkData = new Bundle();
                        // Sign-in carries no fields beyond the action code.
                        deepLinkData.putString("extra_param1", "is_signin");
                        break;
                    case "call": {
                        final String kFrom = "from";
                        final String kTo = "to";
                        String from = JsonExtKt.realOptString(params, kFrom, null);
                        String to = JsonExtKt.realOptString(params, kTo, null);

                        // With neither endpoint valid, the case breaks before creating a bundle,
                        // so the method returns null.
                        if (!Utils.isFieldValid(from) && !Utils.isFieldValid(to)) {
                            break;
                        }

                        deepLinkData = new Bundle();
                        deepLinkData.putString("extra_param1", "ia_call");
                        if (Utils.isFieldValid(from)) {
                            // Each endpoint string is parsed into an EAPoint and stored only when
                            // isValid passes, so a call link can yield a bundle holding just
                            // ia_call.
                            EAPoint tempPointFrom = new EAPoint(from);
                            if (tempPointFrom.isValid()) {
                                deepLinkData.putSerializable("extra_param2", tempPointFrom);
                            }
                        }
                        if (Utils.isFieldValid(to)) {
                            EAPoint tempPointTo = new EAPoint(to);
                            if (tempPointTo.isValid()) {
                                deepLinkData.putSerializable("extra_param3", tempPointTo);
                            }
                        }
                    }
                    break;
                    case "event":
                        // No bundle is built for event links, so they return null.
                        final String kId = "id";
                        JsonExtKt.realOptString(params, kId, null);
                        break;
                    case "share": {
                        if(context instanceof SplashScreenActivity){
                            ((SplashScreenActivity)context).setAlwaysPreHome(true);
                        }

                        final String kPartner = "partner";
                        String partner = JsonExtKt.realOptString(params, kPartner, null);

                        final String kSid = "sid";
                        String dlCode = JsonExtKt.realOptString(params, kSid, null);

                        // Example: type share, partner p1 and sid abc give extra_param1 is_share,
                        // extra_param2 p1 and extra_param3 abc; without sid, extra_param3 is
                        // absent.
                        deepLinkData = new Bundle();
                        deepLinkData.putString("extra_param1", "is_share");
                        if (Utils.isFieldValid(partner))
                            deepLinkData.putString("extra_param2", partner);
                        if (Utils.isFieldValid(dlCode))
                            deepLinkData.putString("extra_param3", dlCode);
                    }
                    break;
                    case "voucher": {
                        if(context instanceof SplashScreenActivity){
                            ((SplashScreenActivity)context).setAlwaysPreHome(true);
                        }

                        final String kPartner = "partner";
                        String partner = JsonExtKt.realOptString(params, kPartner, null);

                        final String kVoucher = "voucher";
                        String dlCode = JsonExtKt.realOptString(params, kVoucher, null);

                        deepLinkData = new Bundle();
                        // Same layout as share: partner in extra_param2 and the voucher code in
                        // extra_param3.
                        deepLinkData.putString("extra_param1", "is_voucher");
                        if (Utils.isFieldValid(partner))
                            deepLinkData.putString("extra_param2", partner);
                        if (Utils.isFieldValid(dlCode))
                            deepLinkData.putString("extra_param3", dlCode);
                    }
                    break;
                    case "referral_program": {
                        // This case sets no extra_param1 and uses its own keys instead. The three
                        // values are stored without an isFieldValid check, so missing ones are put
                        // as null.
                        deepLinkData = new Bundle();

                        final String kCode = "code";
                        String referalCode = JsonExtKt.realOptString(params, kCode, null);

                        final String kEmail = "email";
                        String referalEmail = JsonExtKt.realOptString(params, kEmail, null);

                        final String kReferalType = "referral_type";
                        String referralType = JsonExtKt.realOptString(params, kReferalType, null);

                        deepLinkData.putString("extra_deep_link_referral_code", referalCode);
                        deepLinkData.putString("extra_deep_link_referral_email", referalEmail);
                        deepLinkData.putString("extra_deep_link_referral_type", referralType);

                        Log.d("DeepLink", "DeepLink --> referalCode:" + referalCode);
                        Log.d("DeepLink", "DeepLink --> referalEmail:" + referalEmail);
                        Log.d("DeepLink", "DeepLink --> referralType:" + referralType);

                    }
                    break;
                    // Any other type returns null.
                    default:
                        break;

                }
            }
        }


        return deepLinkData;
    }


}
