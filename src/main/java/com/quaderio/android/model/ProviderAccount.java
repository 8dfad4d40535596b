/*
 * Plain holder for one provider account. Its fields are public and the setters just assign them,
 * so callers can read and write the fields either way. Because the class is Serializable, every
 * field, including the password, pin and tokens, is written into its serialized form.
 */
package com.quaderio.android.model;

import java.io.Serializable;

/**
 * The account a user holds with a mobility provider: its credentials and tokens.
 */
public class ProviderAccount implements Serializable {

    public String nameProvider;
    public String id;
    public String username;
    public String accessToken;
    public String password;
    public String accessTokenSecret;
    public String pin;
    public String warningMessage;
    public String refreshToken;
    /**
     * A boxed Boolean, so null means the value is not set and is distinct from false.
     */
    public Boolean hasBusinessAccount;

    public void setNameProvider(String nameProvider) {
        this.nameProvider = nameProvider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    /**
     * This is the only getter in the class; the other fields are read directly.
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setHasBusinessAccount(Boolean hasBusinessAccount) {
        this.hasBusinessAccount = hasBusinessAccount;
    }
}
