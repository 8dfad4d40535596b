/*
 * Keeps one process-wide autocomplete session token, created lazily through PlacesProxy.
 * getUUIDSessionTokenGoogle reuses the token until consumeUUIDSessionTokenGoogle clears it, and
 * the next get then creates a fresh one. newUUIDSessionTokenGoogle replaces the token at once.
 */
package it.talvelix.parkingstop.EA;

import android.text.TextUtils;

import it.talvelix.parkingstop.utils.PlacesProxy;
import it.dralelia.places.AutocompleteSessionToken;

public class EAUUID {

    private static EAUUID instance = null;

    private AutocompleteSessionToken uuidSessionTokenGoogle;

    protected EAUUID() {
        this.init();
    }

    public static EAUUID getInstance() {
        if(instance == null) {
            instance = new EAUUID();
        }
        return instance;
    }

    private void init() {
        this.uuidSessionTokenGoogle = null;
    }

    public AutocompleteSessionToken getUUIDSessionTokenGoogle() {
        // A token whose string form is empty is treated like no token and is replaced.
        if (this.uuidSessionTokenGoogle == null || TextUtils.isEmpty(this.uuidSessionTokenGoogle.toString())) {
            this.newUUIDSessionTokenGoogle();
        }
        return this.uuidSessionTokenGoogle;
    }

    public void newUUIDSessionTokenGoogle() {
        this.uuidSessionTokenGoogle = PlacesProxy.newAutocompleteSessionToken();
    }

    public void consumeUUIDSessionTokenGoogle() {
        this.uuidSessionTokenGoogle = null;
    }

    public void delete() {
    }

}
