/*
 * Dagger module that supplies one default-constructed PaymentsConfig per singleton-scoped
 * component.
 */
package it.dralelia.paymentskit.di

import dagger.Module
import dagger.Provides
import it.dralelia.paymentskit.PaymentsConfig
import javax.inject.Singleton

@Module
class SdkConfigModule {

    @Singleton
    @Provides
    fun providePaymentsConfig(): PaymentsConfig {
        return PaymentsConfig()
    }
}
