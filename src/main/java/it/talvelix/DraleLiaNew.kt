package it.talvelix

import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import dagger.hilt.android.HiltAndroidApp
import it.talvelix.base.Foreground
import it.talvelix.base.DraleLia
import it.talvelix.di.appModule
import it.talvelix.di.fragmentModule
import it.talvelix.di.networkModule
import it.talvelix.di.repositoryModule
import it.talvelix.di.viewModelModule
import it.talvelix.feature.maas4italy.di.maas4ItalyModule
import it.talvelix.feature.parking.di.parkingModule
import it.talvelix.feature.payments.di.paymentsModule
import it.talvelix.feature.services.di.servicesModule
import it.talvelix.feature.tpl.di.tplModule
import it.talvelix.feature.tripo.di.tripoModule
import it.talvelix.utility.braze.BrazeCustomDeeplinkHandler
import it.talvelix.utility.braze.BrazeCustomMessageManagerListener
import it.talvelix.utility.deeplinks.DefaultInAppDeepLinkHostExecutor
import it.talvelix.utility.deeplinks.DefaultPushDeepLinkHostExecutor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

/**
 * Hilt generates the Hilt_DraleLiaNew base class, and Koin below is a second, separate container for
 * the listed modules.
 */
@HiltAndroidApp
class DraleLiaNew :  Hilt_DraleLiaNew() {

    companion object {
        /**
         * Reading appContext before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var appContext: Context
    }

    override fun onCreate() {
        // Hilt injects this class's fields during super.onCreate, so it must run before the steps
        // below.
        super.onCreate()
        appContext = applicationContext
        initLifecycleCallback()
        initKoin()
        initBraze()
    }

    override fun onTerminate() {
        // An emulated process ends here (Robolectric ends each test's Application so), and the next one
        // starts Koin again.
        stopKoin()
        super.onTerminate()
    }

    private fun initLifecycleCallback(){
        Foreground.init(this)
    }

    private fun initBraze(){
        // Boolean resources turn session handling and in-app message registration on or off.
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                resources.getBoolean(R.bool.com_braze_enable_session_handling),
                resources.getBoolean(R.bool.com_braze_enable_in_app_messaging_registration)
            )
        )

        val instance = Braze.getInstance(this)
        // Logged-in users are identified by id, anonymous ones get an alias tied to the device
        DraleLia.user.id?.let { instance.changeUser(it) }
            ?: instance.currentUser?.addAlias("device_id", instance.deviceId)

        // This handler applies to the whole process, and push and in-app deep links go to separate
        // executors.
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(BrazeCustomDeeplinkHandler(DefaultPushDeepLinkHostExecutor(), DefaultInAppDeepLinkHostExecutor()))
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(BrazeCustomMessageManagerListener())
    }

    private fun initKoin() {
        // startKoin may run only once per process, and a second call throws.
        startKoin {
            // Koin 2.1's INFO level times module loading with a kotlin.time API the Kotlin 2 stdlib no longer has.
            printLogger(Level.ERROR)
            androidContext(this@DraleLiaNew)
            modules(
                listOf(
                    appModule,
                    fragmentModule,
                    repositoryModule,
                    viewModelModule,
                    networkModule,
                    servicesModule,
                    parkingModule,
                    paymentsModule,
                    tplModule,
                    maas4ItalyModule,
                    tripoModule
                )
            )
        }
    }
}
