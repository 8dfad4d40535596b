/*
 * Supplies, as @Singleton, the AppDomainImpl that AbstractCommonAppModule binds to AppDomain, plus
 * PaymentFlow and LoginFlow taken from CommonState.
 */
package co.fendetor.common_state.module

import co.fendetor.common_state.domain.impl.AppDomainImpl
import co.fendetor.common_state.init.CommonState
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.utility.LoginFlow
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonAppModule {

    @Provides
    @Singleton
    fun providerAppDomain(): AppDomainImpl {
        return AppDomainImpl()
    }

    @Provides
    @Singleton
    fun providerPaymentFlow(): PaymentFlow {
        // CommonState is read once, at first injection, and the @Singleton scope caches that
        // object.
        return CommonState.paymentFlow
    }

    @Provides
    @Singleton
    fun providerLoginFlow(): LoginFlow {
        return CommonState.loginFlow
    }
}
