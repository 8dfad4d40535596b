/*
 * Host contract that supplies the loyalty card an editing fragment shows.
 */
package it.talvelix.activities_carte_fedelta

import it.talvelix.base.Container
import it.talvelix.data.model.Loyalty

interface LoyaltyContainer : Container {
    fun getLoyalty(): Loyalty?
}
