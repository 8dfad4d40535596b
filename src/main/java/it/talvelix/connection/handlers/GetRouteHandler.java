/*
 * Reads a route from info.points, an encoded polyline string, and decodes it with
 * GraphhopperDecoder into a list of points and their bounding box. Callers fetch these through
 * getPoints and getBounds once the success callback fires. When info or points is missing, both
 * fields keep their previous values and success is still reported.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.GraphhopperDecoder;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBounds;

import java.util.List;

import org.json.JSONObject;

public class GetRouteHandler extends BasicJsonHandler {
	
	/**
	 * Both fields are written together from one decode and stay null until a response with
	 * info.points is parsed.
	 */
	private List<LatLng> _points;
	private LatLngBounds _bounds;
	
	public GetRouteHandler(Context context, OnSuccessResponse success,
			OnErrorResponse error) {
		super(context, success, error);
		setMoreV2();
	}

	public GetRouteHandler(Context context, OnStartFunction start, 
			OnSuccessResponse success, OnErrorResponse error) {
		super(context, start, success, error);
		setMoreV2();
	}
	
	public GetRouteHandler(Context context, NetworkListener caller) {
		super(context, caller);
		setMoreV2();
	}
	
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccessCallback(statusCode, headers, response);

		try {
			if (!isError()) {
				// Se tutto e' ok, estraggo le informazioni e chiamo l'onSuccess()
				if (response.has("info")) {
					JSONObject j = response.getJSONObject("info");
					if (j.has("points")) {
						String points = j.getString("points");
						GraphhopperDecoder.PointsAndBounds pb = 
								GraphhopperDecoder.decodePointsBounds(points);
						_points = pb.points;
						_bounds = pb.bounds;
					}
				}
				
				if (onSuccessResponse != null)
					onSuccessResponse.onSuccessResponse(this, statusCode, response);
			} else {
				manageError();

				if (onErrorResponse != null)
					onErrorResponse.onErrorResponse(this, statusCode);
			}
		} catch (Exception e) {
			// Only the state is set to FAIL here; the message is left as it is, unlike in
			// manageError.
			setState(ResponseState.FAIL);

			if (onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject bundle) {
		super.onFailure(statusCode, headers, throwable, bundle);

		// Network failures go straight to the error callback, and the points and bounds keep any
		// values from an earlier parse.
		manageError();

		if (onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}
	
	@Override
	protected void manageError() {
		setMsg(context.getString(R.string.unknown_error));
		setState(ResponseState.FAIL);
	}
	
	public List<LatLng> getPoints() {
		return _points;
	}
	
	public LatLngBounds getBounds() {
		return _bounds;
	}

}
