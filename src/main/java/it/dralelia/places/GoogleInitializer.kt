package it.dralelia.places

import android.content.Context
import com.google.android.libraries.places.api.Places

/**
 * Sets up the Places SDK with the app's key; later calls keep the first setup.
 */
class GoogleInitializer(private val context: Context, private val apiKey: String) : Initializer {
    override fun initialize() {
        if (!Places.isInitialized()) {
            Places.initialize(context.applicationContext ?: context, apiKey)
        }
    }
}
