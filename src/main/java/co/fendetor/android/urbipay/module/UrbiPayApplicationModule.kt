/*
 * Dagger module that supplies one app-wide ViewBindingFactory from UrbiPay's instantiator map,
 * falling back to an empty map when that map is null.
 */
package co.fendetor.android.urbipay.module

import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.ViewBindingFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UrbiPayApplicationModule {
    @Provides
    @Singleton
    fun provideViewBindingFactory(): ViewBindingFactory =
        ViewBindingFactory(UrbiPay.viewBindingInstantiatorMap ?: emptyMap())
}
