package it.talvelix.connection.handlers;

import org.json.JSONObject;

/**
 * A success listener typed on the handler passed back to it.
 */
public interface OnSuccessResponseGenerics<T> 
{
	/**
	 * the response listener
	 * @param handler the handler / reference object
	 * @param statusCode code used for operation
	 * @param response the {@link JSONObject} contains the returned info 
	 */
	public void onSuccessResponse(T handler, int statusCode, JSONObject response);
}
