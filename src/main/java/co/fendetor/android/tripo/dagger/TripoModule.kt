package co.fendetor.android.tripo.dagger

import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.init.GotoPoints
import co.fendetor.android.tripo.models.init.ShowTripo
import co.fendetor.android.tripo.models.init.TripBookingFlowObject
import co.fendetor.android.tripo.providers.ActionProvider
import co.fendetor.android.tripo.providers.FlowProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.InvoiceProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.providers.ShopItemProvider
import co.fendetor.android.tripo.providers.ShowTripProvider
import co.fendetor.android.tripo.repository.TripoRemote
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.repository.TripoRepositoryImpl
import com.quaderio.android.model.v3enum.PaymentModeProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named
import javax.inject.Singleton

@Module
object TripoModule {


    @Provides
    @Singleton
    @JvmName("provideTripBookingRepository\$tripo_third")
    internal fun provideTripBookingRepository(
        remoteRepository: TripoRemote,
        @Named("TripoCompositeDisposable") compositeDisposable: CompositeDisposable
    ): TripoRepositories.Repository =
        TripoRepositoryImpl(
            remoteRepository,
            compositeDisposable
        )

    /**
     * One disposable shared by the singleton repository; a caller that clears it stops that
     * repository's subscriptions for the whole graph.
     */
    @Provides
    @Named("TripoCompositeDisposable")
    @Singleton
    @JvmName("provideTripoCompositeDisposable\$tripo_third")
    internal fun provideTripoCompositeDisposable(): CompositeDisposable = CompositeDisposable()


    /**
     * Unscoped, so every injection point gets its own fresh disposable and clearing one leaves the
     * others running.
     */
    @Provides
    @Named("TripoNewInstanceCompositeDisposable")
    @JvmName("provideTripoNewInstanceCompositeDisposable\$tripo_third")
    internal fun provideTripoNewInstanceCompositeDisposable(): CompositeDisposable =
        CompositeDisposable()

    @Provides
    @Singleton
    @JvmName("providerSharePrefProvider\$tripo_third")
    internal fun providerSharePrefProvider(): SharedPreferenceProvider =
        SharedPreferenceProvider(
            TripoStart.sharedPref,TripoStart.sharedPrefEncripted
        )

    @Provides
    @Singleton
    @JvmName("provideTripoInvoice\$tripo_third")
    internal fun provideTripoInvoice(): InvoiceProvider =
        InvoiceProvider(
            TripoStart.invoice
        )

    @Provides
    @JvmName("provideTripoProvider\$tripo_third")
    internal fun provideTripoProvider(): ProviderForTripoProvider = TripoStart.providerForTripoProvider

    /**
     * Unscoped, so TripoStart is read again on each injection; with no value set it falls back to
     * a transaction with an empty id and Stripe payment mode.
     */
    @Provides
    @JvmName("provideShowTripProvider\$tripo_third")
    internal fun provideShowTripProvider(): ShowTripProvider =
        ShowTripProvider(TripoStart.showTripoObj ?: ShowTripo.FromTransaction("", PaymentModeProvider.stripe))

    /**
     * Falls back to a flow object with all four fields null when TripoStart holds no flow
     * configuration.
     */
    @Provides
    @JvmName("provideFlowProvider\$tripo_third")
    internal fun provideFlowProvider(): FlowProvider =
        FlowProvider(TripoStart.flowConf ?:TripBookingFlowObject(null, null, null, null))

    /**
     * Singleton, so saveAction is captured on first injection and later changes to TripoStart are
     * not seen.
     */
    @Provides
    @Singleton
    @JvmName("provideActionProvider\$tripo_third")
    internal fun provideActionProvider(): ActionProvider = ActionProvider(TripoStart.saveAction)

    /**
     * With no destination set in TripoStart, navigation defaults to the Tripo home.
     */
    @Provides
    @JvmName("provideGotoProvider\$tripo_third")
    internal fun provideGotoProvider(): GotoProvider = GotoProvider(TripoStart.gotoPoint ?: GotoPoints.TripoHome)

    @Provides
    @Singleton
    @JvmName("provideShopItemProvider\$tripo_third")
    internal fun provideShopItemProvider(): ShopItemProvider = ShopItemProvider(TripoStart.shopItem)

}
