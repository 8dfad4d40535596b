/* Stand-in for Firebase Authentication (not served by the registry): phone sign-in is not rebuilt here. */
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
