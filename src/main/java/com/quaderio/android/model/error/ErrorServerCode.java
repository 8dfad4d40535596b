/*
 * Defines the integer error code 601, used to mark an invalid Stripe token.
 */
package com.quaderio.android.model.error;

public class ErrorServerCode {
    public static final int STRIPE_TOKEN_NOT_VALID = 601;
}
