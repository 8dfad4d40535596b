package it.talvelix.connection.handlers;

import it.talvelix.connection.BasicJsonHandler;

/**
 * onStart call in case of {@link BasicJsonHandler} 
 */
public interface OnStartFunction 
{
	/**
	 * Called when a request starts, with its handler.
	 */
	public void onStart(BasicJsonHandler handler);
}
