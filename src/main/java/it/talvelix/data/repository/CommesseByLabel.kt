/*
 * Converts a remote commesse response into a mutable list of Commessa, marking as selected the
 * entry whose name equals the label given at construction.
 */
package it.talvelix.data.repository

import it.talvelix.activities_commesse.Commessa
import it.talvelix.data.model.RemoteCommessa
import it.talvelix.data.model.RemoteCommesseResponse

internal class CommesseByLabel(private val selectedLabel: String?) : (RemoteCommesseResponse) -> ArrayList<Commessa> {
    override fun invoke(response: RemoteCommesseResponse): ArrayList<Commessa> {
        // A null labels list gives an empty result, and any entry for which fromRemote returns
        // null is dropped.
        return ArrayList(response.labels.orEmpty().mapNotNull {
            return@mapNotNull Commessa.fromRemote(it, selectedLabel == it.name)
        })
    }

}
