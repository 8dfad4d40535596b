/*
 * Gives BasicJsonHandler its start, success and error callbacks at once; any getter returning null
 * leaves that callback unset.
 */
package it.talvelix.connection;

import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponseGenerics;

public interface NetworkListener {

    OnStartFunction getOnStartFunction();
    OnSuccessResponseGenerics getOnSuccessResponse();
    OnErrorResponse getOnErrorResponse();

}
