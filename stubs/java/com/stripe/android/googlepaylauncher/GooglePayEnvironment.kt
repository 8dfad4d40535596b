// Stand-in for Stripe's Android SDK (not served by the registry): Google Pay environments.
package com.stripe.android.googlepaylauncher

enum class GooglePayEnvironment { Production, Test }
