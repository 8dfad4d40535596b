/*
 * Keeps debts keyed by request id in one lazily created shared instance. Adding a debt whose
 * request id already exists replaces the earlier one.
 */
package it.talvelix.models

import it.talvelix.activities_debt.DebtModel

class EA_Debts {

    private val debts = mutableMapOf<String, DebtModel>()

    fun add(debt: DebtModel) {
        debts[debt.requestId] = debt
    }

    fun get(requestId: String) = debts[requestId]

    fun remove(requestId: String) {
        debts.remove(requestId)
    }

    /**
     * mutableMapOf keeps insertion order, so this returns the oldest remaining debt, or null when
     * empty.
     */
    fun first() = debts.values.firstOrNull()

    fun size() = debts.size

    companion object {

        private var instance: EA_Debts? = null

        @JvmStatic
        fun getInstance() = instance ?: EA_Debts().also { instance = it }

        @JvmStatic
        fun reset() {
            instance = null
            getInstance()
        }
    }

}
