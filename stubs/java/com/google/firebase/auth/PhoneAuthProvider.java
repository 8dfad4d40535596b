/* Stand-in for Firebase Authentication (not served by the registry): phone sign-in is not rebuilt here. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    /** No SMS is sent from here: the callbacks hear that phone verification failed. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        if (options.callbacks != null) {
            options.callbacks.onVerificationFailed(new FirebaseException("phone verification is not available"));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
