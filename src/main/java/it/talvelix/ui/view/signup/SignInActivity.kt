/*
 * Sign-in variant of the shared sign-in/sign-up activity: it opens the sign-in destination on
 * creation and hands authentication requests to the view model's signIn.
 */
package it.talvelix.ui.view.signup

import android.os.Bundle

import it.talvelix.data.model.UserRequest

class SignInActivity : SignInSignupActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goTo(SignUpDestination.SIGN_IN)
    }

    override fun authenticationCall(userRequest: UserRequest) {
        userViewModel.signIn(userRequest)
    }
}
