/*
 * Reads an optional news message from a JSON reply into this handler's fields, which callers read
 * back through the getters. After the superclass has processed the response, a non-error reply
 * with an "info" object has its id, url, action and localized title, description and action title
 * copied in, and then the success listener runs. An error status or a JSON type mismatch runs
 * manageError and then the error listener. Each localized text picks the Italian or the English
 * string according to the app language. Transport failures take onFailure to the same error path.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserNewsHandler extends BasicJsonHandler
{
	/**
	 * These fields are left null until a reply sets them and are never cleared between replies, so
	 * a reused handler can still return values from an earlier message.
	 */
	private String id, title, description, action, actionTitle, url;

	public GetUserNewsHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public GetUserNewsHandler(Context context, OnStartFunction startFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, startFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public GetUserNewsHandler(Context context, NetworkListener networkListener) {
		super(context, networkListener);
		setMoreV2();
	}



	/*CALLBACKS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccessCallback(statusCode, headers, response);

		try {
			// When the superclass has marked the response as an error, the error listener is called.
			if(!isError()){
				// A reply without "info" skips all parsing and goes straight to the success
				// listener, leaving the fields as they were.
				if(response.has("info"))
				{
					JSONObject infoObj = response.getJSONObject("info");
					// An empty "info" means there is no message; the exception skips the parsing
					// and the success listener is still called.
					if(infoObj.length() == 0)
						throw new UnsupportedOperationException("No new messages!");

					if(infoObj.has("_id"))
						id = infoObj.getString("_id");

					if(infoObj.has("title")){
						JSONObject titleObj = infoObj.getJSONObject("title");
						String title_it = titleObj.has("it") ? titleObj.getString("it") : null;
						String title_en = titleObj.has("en") ? titleObj.getString("en") : null;
						// The title is set only when both languages pass Utils.isFieldValid. For
						// example, with "it" present and "en" absent the field keeps its earlier
						// value, which is null on a fresh handler.
						if(Utils.isFieldValid(title_it) && Utils.isFieldValid(title_en))
							title = Utils.isAppLanguageItalian() ? title_it : title_en;
					}

					if(infoObj.has("description")){
						JSONObject descObj = infoObj.getJSONObject("description");
						String desc_it = descObj.has("it") ? descObj.getString("it") : null;
						String desc_en = descObj.has("en") ? descObj.getString("en") : null;
						// The same both-languages rule as the title applies: one missing
						// translation leaves description untouched.
						if(Utils.isFieldValid(desc_it) && Utils.isFieldValid(desc_en))
							description = Utils.isAppLanguageItalian() ? desc_it : desc_en;
					}

					if(infoObj.has("action_title")){
						JSONObject action_titleObj = infoObj.getJSONObject("action_title");
						String action_title_it = action_titleObj.has("it") ? action_titleObj.getString("it") : null;
						String action_title_en = action_titleObj.has("en") ? action_titleObj.getString("en") : null;
						if(Utils.isFieldValid(action_title_it) && Utils.isFieldValid(action_title_en))
							actionTitle = Utils.isAppLanguageItalian() ? action_title_it : action_title_en;
					}

					if(infoObj.has("url"))
						this.url = infoObj.getString("url");

					// optString gives an empty string rather than null when "action" is missing,
					// unlike the getString calls above.
					this.action = infoObj.optString("action");
				}

				if(onSuccessResponse != null)
					onSuccessResponse.onSuccessResponse(this, statusCode, response);
			} else {
				manageError();

				if(onErrorResponse != null)
					onErrorResponse.onErrorResponse(this, statusCode);
			}
		} catch (JSONException e) {
			// A getJSONObject or getString on a value of the wrong type lands here, possibly after
			// some fields were already updated from this reply.
			manageError();

			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		} catch (UnsupportedOperationException unsO){
			// The empty-"info" throw above lands here, so the reply still counts as a success and
			// the fields keep their earlier values.
			unsO.printStackTrace();
			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) 
	{
		super.onFailure(statusCode, headers, e, errorResponse);

		manageError();

		if(onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}

	@Override
	protected void manageError() 
	{
		// The error code is ignored here, so every failure gets the generic unknown-error message.
		setMsg	( context.getString(R.string.unknown_error) );
		setState(ResponseState.FAIL);
	}


	/*GETTERS*/
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getDescription() {
		return description;
	}
	public String getAction() {
		return action;
	}
	public String getActionTitle() {
		return actionTitle;
	}
	public String getUrl() {
		return url;
	}
}
