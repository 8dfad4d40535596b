/*
 * Handles the location-list response. On success it caches the raw JSON, then parses it into
 * app-wide singletons and static holders: locations with their taxi fleets, suggested points of
 * interest, payment methods, feature flags, info links, loyalty menu entries and shared trips.
 * Only after that does it call the success callback. On a network failure other than 401 it
 * replays the last cached JSON through the same parser, so the singletons are filled from the last
 * good response. A parsing JSONException, a 401, or a failure with nothing cached ends in
 * manageError followed by the error callback.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.data.model.Extras;
import it.talvelix.data.model.InfoData;
import it.talvelix.data.model.MenuLoyalty;
import it.talvelix.models.AvailablePaymentMethods;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EABanner;
import it.talvelix.models.EAFeatures;
import it.talvelix.models.EAInfoPage;
import it.talvelix.models.EALocation;
import it.talvelix.models.EALocations;
import it.talvelix.models.EAPayments;
import it.talvelix.models.EASharedTrip;
import it.talvelix.models.EASharedTrips;
import it.talvelix.models.EATAndC;
import it.talvelix.models.EAUser;
import it.talvelix.models.WTPOIs;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.AddressTypeEnum;
import it.talvelix.ui.ext.JsonExtKt;
import it.talvelix.utility.utility_files.FileCache;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationHandler extends BasicJsonHandler {
	private static final String TAG = GetLocationHandler.class.getSimpleName();

	public GetLocationHandler(Context context, OnSuccessResponse success,
			OnErrorResponse error) {
		super(context, success, error);
		// Each constructor calls setMoreV2 after the base constructor, so all three ways of
		// building the handler are configured the same way.
		setMoreV2();
	}

	public GetLocationHandler(Context context, OnStartFunction start,
			OnSuccessResponse success,
			OnErrorResponse error) {
		super(context, start, success, error);
		setMoreV2();
	}

	public GetLocationHandler(Context context, NetworkListener caller) {
		super(context, caller);
		setMoreV2();
	}

	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccessCallback(statusCode, headers, response);

		if (!this.isError()) {
			// Only a response that the base class did not flag as an error is cached, so the
			// offline fallback never replays an error body. Parsing below still runs in both
			// cases.
			FileCache.put(FileCache.Key.LOCATION, response.toString());
		}

		handleJson(statusCode, response);
	}

	/**
	 * Shared by the live success path and the cache replay in onFailure, and everything inside is
	 * gated on a top-level locations key. A JSONException from any get call stops the parse
	 * midway, so singletons updated before that point keep their new values when the error
	 * callback runs.
	 */
	private void handleJson(int statusCode, JSONObject response) {

		try {

			if (response.has("locations")) {
				WTTaxiFleets taxiCompanies = WTTaxiFleets.getInstance();
				EALocations loc = EALocations.getInstance();

				// Shared trips are reset so that the list holds only entries from this response.
				// The locations and fleet singletons are not reset here.
				EASharedTrips.reset();
				EASharedTrips sharedTrips = EASharedTrips.getInstance();

				JSONArray jLoc = response.getJSONArray("locations");

				for (int i = 0; i < jLoc.length(); i++) {

					JSONObject jTmp = jLoc.getJSONObject(i);
					// setLocation can return null, and then the entry is skipped together with its
					// taxi companies.
					EALocation location = loc.setLocation(jTmp);

					if (location != null) {

						if (jTmp.has("taxi_companies")) {

							// A location's fleets are cleared only when the entry carries
							// taxi_companies, so a location without that key keeps its previous
							// fleets.
							location.clearFleets();

							Gson gson = new Gson();
							WTTaxiFleet[] fleets = gson.fromJson(jTmp.getJSONArray("taxi_companies").toString(), WTTaxiFleet[].class);
							// Sorts by level of service in descending order. Levels 1, 3, 2 become
							// 3, 2, 1, so fleets are added to the location highest first.
							Arrays.sort(fleets, (o1, o2) -> Integer.compare(o2.getLevelOfService(), o1.getLevelOfService()));

							for (WTTaxiFleet fleet : fleets) {
								if (taxiCompanies != null) {

									taxiCompanies.setFleet(fleet);
									taxiCompanies.addCurrent(fleet);
									location.addFleet(fleet);
								}
							}
						}
					}
				}

				WTPOIs pois = WTPOIs.getInstance();

				// POIs are reset only when a pois array is present; otherwise the previous
				// suggested points stay.
				if (response.has("pois")) {

					pois.reset();

					jLoc = response.getJSONArray("pois");
					for (int i = 0; i < jLoc.length(); i++) {

						JSONObject jTmp = jLoc.getJSONObject(i);
						EAAddress addr = new EAAddress(jTmp);
						addr.setType(AddressTypeEnum.SUGGESTED);
						// Resolves the POI's location through the locations singleton filled
						// above, so this loop must run after the locations loop.
						addr.setLocation(loc.getLocationFromId(addr.getLocation()));
						pois.setPOI(addr);
					}
				}

				EAPayments.setAvailableMethods(AvailablePaymentMethods.fromJson(response.optJSONObject("payments")));

				// Feature flags are rebuilt from scratch. Goods delivery is enabled only when its
				// object exists and its enable field is true, because optBoolean defaults to
				// false.
				EAFeatures.clear();
				JSONObject goodsDelivery = response.optJSONObject("goods_delivery");
				if (goodsDelivery != null && goodsDelivery.optBoolean("enable")) {
					EAFeatures.add("goods_delivery");
				}

				EAInfoPage.setPagaAlVolo(InfoData.fromJson(response.optJSONObject("qr_help")));
				JSONObject banner = response.optJSONObject("banner");
				// The banner is set to null when the response has none, whereas the URLs below
				// keep their earlier values.
				EABanner.setInstance(banner != null ? EABanner.fromJson(banner) : null);

				// optString returns an empty string for a missing key. Each URL and the phone
				// number is therefore set only when present, and an earlier value stays otherwise.
				String tos_url = response.optString("tcLink");
				if (!tos_url.isEmpty())
					EATAndC.setTosUrl(tos_url);
				String privacy_url = response.optString("privacy_url");
				if (!privacy_url.isEmpty())
					EATAndC.setPrivacyUrl(privacy_url);
				String wetaxitPrivacyUrl = response.optString("dralelia_privacy_url");
				if (!wetaxitPrivacyUrl.isEmpty())
					EATAndC.setDraleliaPrivacyUrl(wetaxitPrivacyUrl);
				String website_url = response.optString("web_site");
				if (!website_url.isEmpty())
					EATAndC.setWebSiteUrl(website_url);
				String legal_url = response.optString("legal_site");
				if (!legal_url.isEmpty())
					EATAndC.setLegalSiteUrl(legal_url);
				String contact_center_phone = response.optString("contact_center_phone");
				if (!contact_center_phone.isEmpty())
					EAInfoPage.setContactCenterPhone(contact_center_phone);


				JSONObject extras = response.optJSONObject("extras");
				if (extras != null) {
					EAInfoPage.setExtras(Extras.fromJson(extras));
				}

				// optBoolean yields false for a missing key, so MaaS is hidden unless the response
				// enables it.
				EAUser.getInstance().setShowMaas(response.optBoolean("show_maas_4_italy"));

				// The drawer's loyalty entries
				ArrayList<MenuLoyalty> menuLoyalties = new ArrayList<>();
				JSONArray jLoyalties = response.optJSONArray("loyalties");
				// The null check sits in the loop condition, so a missing loyalties array gives an
				// empty list. That empty list is still passed to saveMenuLoyalties.
				for (int i = 0; jLoyalties != null && i < jLoyalties.length(); i++) {
					MenuLoyalty loyalty = MenuLoyalty.fromJson(jLoyalties.optJSONObject(i));
					if (loyalty != null) menuLoyalties.add(loyalty);
				}
				PreferencesCodes.saveMenuLoyalties(menuLoyalties);

				// Set on every parse, even when sharedTrips is absent.
				sharedTrips.setNoTripsMessage(JsonExtKt.getLocalized(response, "noSharedTripsMessage"));

				JSONArray jsonArray = response.optJSONArray("sharedTrips");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						EASharedTrip eaSharedTrip = EASharedTrip.fromJson(jsonArray.optJSONObject(i));
						if (eaSharedTrip != null) {
							sharedTrips.add(eaSharedTrip);
						}
					}
				}

				// Reported only after every singleton above is updated, so the listener can read
				// them directly.
				if (onSuccessResponse != null)
					onSuccessResponse.onSuccessResponse(this, statusCode, response);
			}
		} catch (JSONException e) {
			manageError();

			if (onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	/**
	 * A 401 skips the cache and fails at once. Any other failure status tries the cached copy,
	 * whose parse then reports through the success callback with the failure's status code.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject bundle) {
		super.onFailure(statusCode, headers, throwable, bundle);

		if (statusCode == 401) {
			manageError();

			if (onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		} else {
			String file = FileCache.get(FileCache.Key.LOCATION);

			if (null != file) {
				try {
					handleJson(statusCode, new JSONObject(file));
				} catch (JSONException e) {
					e.printStackTrace();

					manageError();

					if (onErrorResponse != null)
						onErrorResponse.onErrorResponse(this, statusCode);
				}
			} else {
				manageError();

				if (onErrorResponse != null)
					onErrorResponse.onErrorResponse(this, statusCode);
			}

		}
	}

	@Override
	protected void manageError() {
		setMsg(context.getString(R.string.unknown_error));
		setState(ResponseState.FAIL);
	}
}
