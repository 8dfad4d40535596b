/*
 * Exposes referral data and a stored banner-clicked flag as Resources, loading each through the
 * repository with BaseViewModel's subscription handling.
 */
package it.talvelix.ui.viewmodel

import it.talvelix.data.model.Referral
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.ui.view.base.Resource
import org.koin.core.KoinComponent
import org.koin.core.inject

class CreditViewModel : BaseViewModel(), KoinComponent {

    private val appRepository : DraleliaRepository by inject()

    val referral = Resource<Referral>()
    val bannerClicked = Resource<Boolean>()

    fun getFromLocalStorageBannerClicked() {
        addDisposable(appRepository.getBannerClicked(), bannerClicked)
    }

    fun setInLocalStorageBannerClicked(isClicked: Boolean) {
        // The write's result goes to the same bannerClicked resource as the read, so observers of
        // the flag see both.
        addDisposable(appRepository.setBannerClicked(isClicked), bannerClicked)
    }

    fun getReferral(forceUpdate: Boolean = false) {
        addDisposable(appRepository.getReferral(), referral)
    }

}
