/*
 * Search settings: hour selectability, optional minimum characters, search type, recent history.
 */
package co.fendetor.android.tripo.models.conf

data class Searchconf(val isTripHourSelectable: Boolean, val minChar: Int?, val searchType: SearchType, val showRecentHistory: Boolean) {
    enum class SearchType {
        FIXED, MIXED, FREE
    }
}
