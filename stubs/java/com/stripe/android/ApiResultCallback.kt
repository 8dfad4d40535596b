// Stand-in for Stripe's Android SDK (not served by the registry): the result callback the app implements.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
