/* Stand-in for Firebase Authentication (not served by the registry): phone sign-in is not rebuilt here. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
