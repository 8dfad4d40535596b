/*
 * Handles the result of the Firebase ID-token request started by FirebaseAuthUtils.attemptLogin.
 * On success it passes the token and the stored phone data to signUp or signIn, as the helper
 * chooses. On failure it logs the exception, shows an error alert when the context is a suitable
 * activity, and sends the user home from the sign-up screen.
 */
package it.talvelix.utility.utility_firebase;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import it.talvelix.R;
import it.talvelix.activities_signup.LoginSignupHelper;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.ui.view.signup.SignupActivity;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.lang.ref.WeakReference;

public class OnGetTokenTaskCompletedListener implements OnCompleteListener<GetTokenResult> {

    private final String LOG_TAG = OnGetTokenTaskCompletedListener.class.getCanonicalName();
    private final FirebaseAuthUtils firebaseAuthUtils;
    /**
     * Held weakly, so it may already be cleared when the task completes; the instanceof checks
     * then fail and no alert is shown.
     */
    private final WeakReference<Context> context;
    private final LoginSignupHelper helper;
    private final String prefix;
    private final String number;
    private final String name;
    private final String surname;

    public OnGetTokenTaskCompletedListener(
            FirebaseAuthUtils firebaseAuthUtils, Context context, LoginSignupHelper helper, String prefix, String number, String name, String surname) {
        this.firebaseAuthUtils = firebaseAuthUtils;
        this.context = new WeakReference<>(context);
        this.helper = helper;
        this.prefix = prefix;
        this.number = number;
        this.name = name;
        this.surname = surname;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            GetTokenResult getTokenResult = task.getResult();

            if (getTokenResult != null) {
                String token = getTokenResult.getToken();

                // sign up or sign in with the Firebase token
                if (Utils.isFieldValid(token) && helper != null && helper.isSignUp()) {
                    firebaseAuthUtils.signUp(token, prefix, number, name, surname);
                } else if (Utils.isFieldValid(token) && helper != null && !helper.isSignUp()) {
                    firebaseAuthUtils.signIn(token, prefix, number, name, surname);
                }
            }
        } else {
            Exception exception = task.getException();

            if (exception != null) LogUtils.traceE(LOG_TAG, exception.getMessage());
            // The alert needs an EasyAppCompatActivity; any other context only gets the log entry.
            if (context.get() instanceof EasyAppCompatActivity)
                ((EasyAppCompatActivity) context.get()).showAlert(R.string.unknown_error);
            // A failure on the sign-up screen still sends the user to the home screen through the
            // helper.
            if (context.get() instanceof SignupActivity) helper.goToHome();
        }
    }
}
