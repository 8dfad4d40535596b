/*
 * Three nullable flags, so each consent may be true, false or unset.
 */
package com.quaderio.android.model.v3

data class Consents(val marketing: Boolean?, val promo: Boolean?, val thirdParties: Boolean?)
