package it.talvelix.connection.handlers;

import it.talvelix.connection.BasicJsonHandler;

import org.json.JSONObject;

/**
 * Used in case of {@link BasicJsonHandler} when
 * is called {@link BasicJsonHandler#onSuccessCallback} in case you have defined in Network call
 * a listener of this type
 *
 */
public interface OnSuccessResponse extends OnSuccessResponseGenerics<BasicJsonHandler>{
	/**
	 * This narrows the generic listener to BasicJsonHandler, so callers get the handler without a
	 * cast.
	 */
	@Override
	public void onSuccessResponse(BasicJsonHandler handler, int statusCode, JSONObject response);
}
