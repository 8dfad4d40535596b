/*
 * Parses a zone geometry from the response's info.geometry object into lists of LatLng rings,
 * which callers read through getPolygon after the success callback. The geometry follows GeoJSON
 * layout. Polygon coordinates are an array of rings, MultiPolygon coordinates are an array of
 * polygons each holding rings, and every position is [longitude, latitude]. Each ring becomes one
 * list, so a MultiPolygon is flattened into a single list of rings without grouping by polygon.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPolygonHandler extends BasicJsonHandler {

	/**
	 * Null until a response with info arrives. It becomes an empty list when info is present, and
	 * a parse helper replaces it only when the coordinates array is non-empty.
	 */
	private List<List<LatLng>> polygons;

	public GetPolygonHandler(Context context, OnSuccessResponse success,
											OnErrorResponse error) {
		super(context, success, error);
		setMoreV2();
	}

	public GetPolygonHandler(Context context, OnStartFunction start,
											OnSuccessResponse success, OnErrorResponse error) {
		super(context, start, success, error);
		setMoreV2();
	}

	public GetPolygonHandler(Context context, NetworkListener caller) {
		super(context, caller);
		setMoreV2();
	}

	@Override
	public void onSuccessCallback(int statusCode, Header[] headers,
																JSONObject response) {
		super.onSuccessCallback(statusCode, headers, response);

		try {

			if (!isError()) {

				if (response.has("info")) {
					polygons = new ArrayList<>();

					JSONObject info = response.getJSONObject("info");
					if (info != null && info.has("geometry")) {
						JSONObject geometry = info.getJSONObject("geometry");
						if (geometry != null) {

							// A missing type defaults to Polygon. Any other type matches no case
							// and leaves polygons as the empty list set above, and the success
							// callback still runs.
							String type = geometry.has("type") ? geometry.getString("type") : "Polygon";
							if (Utils.isFieldValid(type)) {
								if (geometry.has("coordinates")) {
									JSONArray jArr = geometry.getJSONArray("coordinates");
									switch (type) {
										case "Polygon":
											setPolygon(jArr);
											break;

										case "MultiPolygon":
											setMultiPolygon(jArr);
											break;
									}
									// Fires only when info, geometry and coordinates are all
									// present.
									if (onSuccessResponse != null)
										onSuccessResponse.onSuccessResponse(this, statusCode, response);
								}
							}

						}
					}
				}
			} else {
				manageError();

				if (onErrorResponse != null)
					onErrorResponse.onErrorResponse(this, statusCode);
			}
		} catch (JSONException e) {
			manageError();

			if (onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
												JSONObject bundle) {
		super.onFailure(statusCode, headers, throwable, bundle);

		// Every transport failure ends in the error callback; no earlier geometry is reused.
		manageError();

		if (onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}

	@Override
	protected void manageError() {
		setMsg(context.getString(R.string.unknown_error));
		setState(ResponseState.FAIL);
	}

	public List<List<LatLng>> getPolygon() {
		return polygons;
	}

	/**
	 * Reads each ring from coordinates[i] and skips empty rings. A position without exactly two
	 * numbers is dropped, so [lng, lat, alt] is ignored.
	 */
	private void setPolygon(JSONArray jArr) throws JSONException {
		if (jArr != null && jArr.length() > 0) {
			polygons = new ArrayList<>();
			for (int i = 0; i < jArr.length(); i++) {
				JSONArray obj = jArr.getJSONArray(i);
				if (obj != null && obj.length() > 0) {
					List<LatLng> polygon = new ArrayList<>();
					for (int j = 0; j < obj.length(); j++) {
						JSONArray jObj = obj.getJSONArray(j);
						if (jObj != null &&
								jObj.length() == 2) {
							// GeoJSON puts longitude first, so index 1 is the latitude. For
							// example, [12.49, 41.89] becomes LatLng(41.89, 12.49).
							LatLng latLng = MapsProxy.newLatLng(
									jObj.getDouble(1),
									jObj.getDouble(0));
							polygon.add(latLng);
						}
					}
					polygons.add(polygon);
				}
			}
		}
	}

	/**
	 * Works like setPolygon one level deeper: coordinates[i] is a polygon, [i][j] a ring and
	 * [i][j][k] a position. Every non-empty ring is appended to the same flat list, so two
	 * polygons with one ring each give a list of two rings.
	 */
	private void setMultiPolygon(JSONArray jArr) throws JSONException {
		if (jArr != null && jArr.length() > 0) {
			polygons = new ArrayList<>();
			for (int i = 0; i < jArr.length(); i++) {
				JSONArray obj = jArr.getJSONArray(i);
				if (obj != null && obj.length() > 0) {
					for (int j = 0; j < obj.length(); j++) {
						JSONArray jObj = obj.getJSONArray(j);
						if (jObj != null && jObj.length() > 0) {
							List<LatLng> polygon = new ArrayList<>();
							for (int k = 0; k < jObj.length(); k++) {
								JSONArray kObj = jObj.getJSONArray(k);
								if (kObj != null && kObj.length() == 2) {
									LatLng latLng = MapsProxy.newLatLng(
											kObj.getDouble(1),
											kObj.getDouble(0));
									polygon.add(latLng);
								}
							}
							polygons.add(polygon);
						}
					}
				}
			}
		}
	}

}
