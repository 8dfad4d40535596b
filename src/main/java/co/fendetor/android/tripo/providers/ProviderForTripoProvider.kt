/*
 * Answers configuration questions for the trip providers in use, drawing on per-provider confs
 * keyed by provider id and on an optional multi-provider conf. Most answers first count the
 * providers: a single provider reads its own conf, while several fall back to the multi-provider
 * conf or to true. Missing confs produce built-in defaults, and each answer is recomputed from the
 * held lists and map on every call.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.conf.Formconf
import co.fendetor.android.tripo.models.conf.Generalconf
import co.fendetor.android.tripo.models.conf.Multiprovider
import co.fendetor.android.tripo.models.conf.Passengerconf
import co.fendetor.android.tripo.models.conf.Provider
import co.fendetor.android.tripo.models.conf.Searchconf
import co.fendetor.android.tripo.models.conf.TripoProvider
import com.quaderio.android.model.v3.ProviderType

class ProviderForTripoProvider(private val tripoProviders: List<TripoProvider>,
                    private val confMap: HashMap<String, Provider>, private val multiProvider: Multiprovider?) {

    /**
     * The lookup uses the provider's id string and returns null when the map has no entry for it.
     */
    private fun getConf(provider: TripoProvider?): Provider? {
        return confMap[provider?.id?.id]
    }

    fun getProvidersIdList(): List<String> {
        return tripoProviders.map { it.id.id }
    }

    /**
     * Exactly one id reads that provider's own search conf, and several ids read the
     * multi-provider one. A missing conf or an empty list gets the same default, so two providers
     * with no multi-provider conf also get it.
     */
    fun searchMode(): Searchconf {
        return getProvidersIdList().size.let { providerSize ->
            if (providerSize > 1) {
                multiProvider?.searchconf ?: Searchconf(true, 3, Searchconf.SearchType.FREE, false)
            } else if (getProvidersIdList().isNotEmpty()) {
                val tripoProvider = TripoProvider.resolveById(getProvidersIdList().first())
                getSearchConf(tripoProvider) ?: Searchconf(true, 3, Searchconf.SearchType.FREE, false)
            } else {
                Searchconf(true, 3, Searchconf.SearchType.FREE, false)
            }
        }
    }

    fun getSearchConf(provider: TripoProvider): Searchconf? {
        val conf = getConf(provider)
        return conf?.searchconf
    }

    fun searchModeMinChar(): Int {
        return searchMode().minChar ?: 0
    }

    fun isTripHourSelectable(): Boolean {
        return searchMode().isTripHourSelectable
    }

    fun showHistory(): Boolean {
        return searchMode().showRecentHistory
    }

    /**
     * Only the multi-provider conf is read, even when there is a single provider, and the value
     * falls back to 7.
     */
    fun paxTotalMaxAmount(): Int {
        return multiProvider?.passengerconf?.totalPassengerMaxAmount ?: 7
    }


    /**
     * With no provider given, a provider is resolved only when the list holds exactly one. Zero or
     * several providers return the multi-provider passenger conf straight away.
     */
    fun paxConf(selectProvider: TripoProvider? = null): Passengerconf? {
        val tripoProvider: TripoProvider = if(selectProvider == null){
            if(getProvidersIdList().size == 1){
                TripoProvider.resolveById(getProvidersIdList().first())
            }else{
                return multiProvider?.passengerconf
            }
        }else{
            selectProvider
        }
        return paxConfForSelectedProvider(tripoProvider)
    }

    fun paxConfForSelectedProvider(provider: TripoProvider): Passengerconf? {
        val provider = confMap[provider.id.id]
        return provider?.passengerconf
    }

    fun generalConf(provider: TripoProvider?): Generalconf {
        val conf = getConf(provider)
        return conf?.generalconf ?: Generalconf(null, null, true, null, false, false, false, false, false, null, null)

    }

    fun formConf(provider: TripoProvider?): Formconf {
        val conf = getConf(provider)
        return conf?.formconf ?: Formconf(false, false, false, false, false)
    }

    /**
     * Returns true if any provider asks for the form or has no value set, because a missing conf
     * counts as true. It is false only when every provider sets false, or when the list is empty.
     */
    fun showPassengerBirthDateForm(): Boolean {
        for (p in tripoProviders) {
            val conf = getConf(p)
            val value = conf?.formconf?.showPassengerBirthDateForm ?: true
            if (value) {
                return true
            }
        }
        return false

    }

    /**
     * A given provider with no conf gets false. With no provider, the list is scanned and a
     * missing conf counts as true, and the return inside let leaves the whole method.
     */
    fun showPassengerLoyaltyCardForm(provider: TripoProvider?): Boolean {
        return provider?.let {
            getConf(provider)?.formconf?.showPassengerLoyaltyCardForm ?: false
        } ?: let {
            for (p in tripoProviders) {
                val conf = getConf(p)
                val value = conf?.formconf?.showPassengerLoyaltyCardForm ?: true
                if (value) {
                    return true
                }
            }
            return false
        }
    }

    fun paxInfoLink(type: Passengerconf.PaxType): String? {
        return null
    }

    fun areNameAndSurnameMandatory(): Boolean {
        return tripoProviders.contains(TripoProvider.Italo)
    }


    /**
     * Only a single-provider list consults that provider's general conf, using the default when it
     * is missing. Zero or several providers give true.
     */
    fun checkShowNoChangeSelector(): Boolean {
        return getProvidersIdList().let { providersIdList ->
            if (providersIdList.size == 1) {
                generalConf(TripoProvider.resolveById(providersIdList.first())).showNoChangeSelector

            } else {
                true
            }
        }

    }

    /**
     * Follows the same rule as checkShowNoChangeSelector: one provider reads its general conf, and
     * any other count gives true.
     */
    fun checkShowActiveTicket(): Boolean {
        return getProvidersIdList().let { providersIdList ->
            if (providersIdList.size == 1) {
                generalConf(TripoProvider.resolveById(providersIdList.first())).showActiveTicket

            } else {
                true
            }
        }
    }

    /**
     * An empty list gives null. Otherwise the first id is looked up by name and its first provider
     * type is taken.
     */
    fun getTypeFirstProvider(): ProviderType? {
        return if (getProvidersIdList().isEmpty())
            null
        else {
            com.quaderio.android.model.v3.Provider.getProviderByName(getProvidersIdList()[0])?.providerTypes?.get(0)
        }
    }

    /**
     * Ids are joined in list order, so ids A and B give A-B.
     */
    fun mapTripoProvidersToString(): String {
        return tripoProviders.joinToString(separator = "-") { it.id.id }
    }
}
