/*
 * Parses an advertisement from a successful response's "info" object into an EAAdvertisement,
 * which callers read through getAdvertisement after the success callback. An empty info object
 * means there is no ad: an exception thrown internally jumps to a handler that still reports
 * success. An ad is built only when the id and both the Italian and English titles and
 * descriptions are valid fields. JSON errors and HTTP failures report the generic unknown-error
 * message with the FAIL state.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAAdvertisement;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAdvertisementHandler extends BasicJsonHandler {

    /**
     * Not cleared at the start of a callback, so it holds the last ad this instance built, or
     * null.
     */
    private EAAdvertisement advertisement;

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Costruttori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public GetAdvertisementHandler(Context c, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetAdvertisementHandler(Context c, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onStartFunction, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetAdvertisementHandler(Context c, NetworkListener netL) {
        super(c, netL);
        this.setMoreV2();
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna json corretto
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    public void onSuccessCallback(final int statusCode, final Header[] headers, final JSONObject json) {
        super.onSuccessCallback(statusCode, headers, json);

        try {
            // When the base callback has flagged an error, neither callback is called from here.
            if (!this.isError()) {
                if (json.has("info")) {
                    JSONObject info = json.getJSONObject("info");
                    // Throwing here skips all parsing, and the UnsupportedOperationException catch
                    // below reports it as a success.
                    if (info.length() == 0)
                        throw new UnsupportedOperationException("No new ads!");

                    String id = info.has("_id") ? info.getString("_id") : null;
                    String type = info.has("type") ? info.getString("type") : null;
                    // action defaults to "NONE", while the other top-level strings default to
                    // null.
                    String action = info.has("action") ? info.getString("action") : "NONE";
                    String icon = info.has("icon") ? info.getString("icon") : null;

                    String title_it = null;
                    String title_en = null;
                    if (info.has("title")) {
                        // getJSONObject throws JSONException when "title" is not an object, and
                        // that fails the whole response.
                        JSONObject title = info.getJSONObject("title");
                        title_it = title.has("it") ? title.getString("it") : null;
                        title_en = title.has("en") ? title.getString("en") : null;
                    }

                    String description_it = null;
                    String description_en = null;
                    if (info.has("description")) {
                        JSONObject description = info.getJSONObject("description");
                        description_it = description.has("it") ? description.getString("it") : null;
                        description_en = description.has("en") ? description.getString("en") : null;
                    }

                    // The dates are kept as the raw strings from the response and are not parsed
                    // here.
                    String startDate = info.has("start_date") ? info.getString("start_date") : null;
                    String endDate = info.has("end_date") ? info.getString("end_date") : null;

                    // When a required text is missing or invalid, advertisement is left as it was
                    // and success is still reported. Type, icon and the dates may be null.
                    if (Utils.isFieldValid(id) && Utils.isFieldValid(id) && Utils.isFieldValid(title_it)
                            && Utils.isFieldValid(title_en) && Utils.isFieldValid(description_it)
                            && Utils.isFieldValid(description_en)) {
                        this.advertisement = new EAAdvertisement(id, type, action, icon, title_it, title_en, description_it, description_en, startDate, endDate);
                    }
                }

                // Also reached when there is no info key, so such a response is a success without
                // a new ad.
                if (this.onSuccessResponse != null)
                    this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
            }
        } catch (JSONException e) {
            // A JSON error while reading any field reports failure, even if earlier fields were
            // read.
            this.manageError();
            if (this.onErrorResponse != null)
                this.onErrorResponse.onErrorResponse(this, statusCode);
        } catch (UnsupportedOperationException e) {
            // For example, "info": {} leads here and calls onSuccessResponse with the original
            // json and an unchanged advertisement.
            e.printStackTrace();
            if (this.onSuccessResponse != null)
                this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
        }
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna un errore
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject json) {
        super.onFailure(statusCode, headers, e, json);

        // Every HTTP failure gets the same generic message, whatever the error code.
        this.manageError();
        if(this.onErrorResponse!=null)
            this.onErrorResponse.onErrorResponse(this, statusCode);
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Override del metodo astratto che gestisce gli errori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    protected void manageError() {
        this.setMsg(context.getString(R.string.unknown_error));
        this.setState(ResponseState.FAIL);
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Getters
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public EAAdvertisement getAdvertisement() {
        return advertisement;
    }
}
