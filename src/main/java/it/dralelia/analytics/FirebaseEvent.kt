/*
 * Firebase event: a name plus an optional parameter bundle, passed on unchanged.
 */
package it.dralelia.analytics

import android.os.Bundle

data class FirebaseEvent(val name: String, val params: Bundle? = null) : Event
