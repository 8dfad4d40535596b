/*
 * Sorts a Commessa list in place by name and returns that same list, not a copy.
 */
package it.talvelix.data.repository

import it.talvelix.activities_commesse.Commessa

internal object SortCommesseByName : (ArrayList<Commessa>) -> ArrayList<Commessa> {
    override fun invoke(list: ArrayList<Commessa>): ArrayList<Commessa> {
        // String compareTo compares characters by their code values, so an uppercase ASCII name
        // sorts before a lowercase one.
        list.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name) })
        return list
    }
}
