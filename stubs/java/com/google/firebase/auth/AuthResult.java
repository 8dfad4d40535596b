/* Stand-in for Firebase Authentication (not served by the registry): phone sign-in is not rebuilt here. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
