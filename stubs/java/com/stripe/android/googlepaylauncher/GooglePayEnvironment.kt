// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): Google Pay environments.
package com.stripe.android.googlepaylauncher

enum class GooglePayEnvironment { Production, Test }
