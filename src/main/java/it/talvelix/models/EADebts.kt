/*
 * Holds debts keyed by request id in insertion order, behind a lazily created shared instance;
 * re-adding an existing request id replaces the debt in place.
 */
package it.talvelix.models

import it.talvelix.activities_debt.DebtModel

class EADebts {
    private val debts = LinkedHashMap<String, DebtModel>()

    fun add(debt: DebtModel) {
        debts[debt.requestId] = debt
    }

    operator fun get(requestId: String): DebtModel? {
        return debts[requestId]
    }

    fun remove(requestId: String) {
        debts.remove(requestId)
    }

    /**
     * Returns the earliest inserted remaining debt, or null when empty.
     */
    fun first(): DebtModel? {
        for (debt in debts.values) {
            return debt
        }
        return null
    }

    fun size() = debts.size

    companion object {
        private var instance: EADebts? = null

        @JvmStatic
        fun getInstance(): EADebts {
            instance?.let {
                return it
            }
            return EADebts().also { instance = it }
        }

        /**
         * Drops the shared instance and creates a fresh empty one.
         */
        @JvmStatic
        fun reset() {
            instance = null
            getInstance()
        }
    }
}
