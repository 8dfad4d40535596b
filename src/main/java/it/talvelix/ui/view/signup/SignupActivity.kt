/*
 * Sign-up variant of the shared activity: on creation it picks the first screen from two inherited
 * flags, and it hands authentication requests to the view model's signup.
 */
package it.talvelix.ui.view.signup

import android.os.Bundle

import it.talvelix.data.model.UserRequest

class SignupActivity : SignInSignupActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // goToAddress is checked first, so if both flags are true the social-number screen wins
        // over parking terms; with neither set the regular signup screen opens.
        if (goToAddress) {
            goTo(SignUpDestination.SOCIAL_NUMBER)
        } else if (goToParkingTerms) {
            goTo(SignUpDestination.PARKING_TERMS)
        } else {
            goTo(SignUpDestination.SIGNUP)
        }
    }

    override fun authenticationCall(userRequest: UserRequest) {
        userViewModel.signup(userRequest)
    }
}
