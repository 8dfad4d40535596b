/*
 * Keeps one shared payment intent: its id, client secret and status. getInstance creates an empty
 * intent on demand. The accessors read and write that shared instance's fields no matter which
 * object they are called on, so createOrUpdate on any object updates the shared one. clear drops
 * the shared intent so that the next getInstance starts empty, and isConfirmed checks the
 * receiving object's own status against "requires_capture" or "succeeded".
 */
package it.talvelix.models;

import org.json.JSONException;
import org.json.JSONObject;

public class EA_PaymentIntent {

    public static String STATUS_REQUIRES_CONFIRMATION = "requires_confirmation";
    public static String STATUS_REQUIRE_CAPTURE = "requires_capture";
    public static String STATUS_REQUIRES_ACTION = "requires_action";
    public static String STATUS_SUCCEDEED = "succeeded";

    private static EA_PaymentIntent instance;

    private String id;
    private String client_secret;
    private String status;

    protected EA_PaymentIntent() {
        this.id = null;
        this.client_secret = null;
        this.status = null;
    }

    /**
     * optString with a null default leaves a field null when its key is missing. An object built
     * here is not registered as the shared instance.
     */
    protected EA_PaymentIntent(JSONObject jsonData) {
        if (jsonData != null) {
            this.id = jsonData.optString("id", null);
            this.client_secret = jsonData.optString("client_secret", null);
            this.status = jsonData.optString("status", null);
        }
    }

    public static EA_PaymentIntent getInstance() {
        if (instance == null) {
            instance = new EA_PaymentIntent();
        }

        return instance;
    }

    /**
     * After clear, getInstance must run again before any accessor is used, because the accessors
     * read through the static field.
     */
    public void clear() {
        instance = null;
    }

    public String getId() {
        return instance.id;
    }

    public void setId(String id) {
        instance.id = id;
    }

    public String getClient_secret() {
        return instance.client_secret;
    }

    public void setClient_secret(String client_secret) {
        instance.client_secret = client_secret;
    }

    public String getStatus() {
        return instance.status;
    }

    public void setStatus(String status) {
        instance.status = status;
    }

    /**
     * Only keys that are present are applied, and a JSONException on one key skips the keys after
     * it.
     */
    public void createOrUpdate(JSONObject jsonData) {

        if (jsonData != null) {
            try {

                if (jsonData.has("id"))
                    setId(jsonData.getString("id"));

                if (jsonData.has("client_secret"))
                    setClient_secret(jsonData.getString("client_secret"));

                if (jsonData.has("status"))
                    setStatus(jsonData.getString("status"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConfirmed() {
        return status != null && (status.equals(STATUS_REQUIRE_CAPTURE) || status.equals(STATUS_SUCCEDEED));
    }
}
