/*
 * Callback that handlers call with themselves and the HTTP status when a request fails.
 */
package it.talvelix.connection.handlers;

import it.talvelix.connection.BasicJsonHandler;

public interface OnErrorResponse {
	public void onErrorResponse(BasicJsonHandler handler, int statusCode);
}
