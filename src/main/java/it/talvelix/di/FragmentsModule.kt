/*
 * Registers a Koin module that creates each profile screen fragment on demand, giving every lookup
 * a new instance.
 */
package it.talvelix.di

import it.talvelix.ui.view.profile.fragments.DisableProfileFragment
import it.talvelix.ui.view.profile.fragments.EditBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.EditProfileFragment
import it.talvelix.ui.view.profile.fragments.EmailBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.InfoBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.OptionProfileFragment
import it.talvelix.ui.view.profile.fragments.PaymentsListBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.VatBusinessProfileFragment
import org.koin.dsl.module

val fragmentModule = module {
    // Unlike single, factory reruns its lambda on each injection, so no two hosts share one
    // fragment object; each fragment is built with its no-argument constructor and takes nothing
    // from the container.
    factory { EditProfileFragment() }
    factory { OptionProfileFragment() }
    factory { DisableProfileFragment() }
    factory { VatBusinessProfileFragment() }
    factory { InfoBusinessProfileFragment() }
    factory { EmailBusinessProfileFragment() }
    factory { EditBusinessProfileFragment() }
    factory { PaymentsListBusinessProfileFragment() }
}
