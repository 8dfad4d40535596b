/*
 * Builds a reduced copy of a provider account, copying a fixed set of fields and clearing the
 * password once a refresh token exists.
 */
package com.quaderio.android.core.network.utility;

import android.text.TextUtils;

import com.quaderio.android.model.ProviderAccount;

public class ProviderAccountSupport {

    /**
     * Returns a new object and does not change the argument. Fields outside the ten copied ones
     * keep the new object's defaults, and a null argument throws.
     */
    public static ProviderAccount clearInfoProvaiderAccount(ProviderAccount providerAccount) {
        ProviderAccount result = new ProviderAccount();

        result.setNameProvider(providerAccount.nameProvider);
        result.setId(providerAccount.id);
        result.setUsername(providerAccount.username);
        result.setAccessToken(providerAccount.accessToken);
        result.setPassword(providerAccount.password);
        result.setAccessTokenSecret(providerAccount.accessTokenSecret);
        result.setPin(providerAccount.pin);
        result.setWarningMessage(providerAccount.warningMessage);
        result.setRefreshToken(providerAccount.refreshToken);
        result.setHasBusinessAccount(providerAccount.hasBusinessAccount);

        // With a refresh token available the password is not kept
        if (!TextUtils.isEmpty(result.getRefreshToken()))
            result.setPassword("");

        return result;
    }

}
