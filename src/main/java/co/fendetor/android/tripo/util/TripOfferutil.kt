package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.models.sealedclassadapter.Service

import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer

/**
 * A missing service id becomes an empty string, so every offer without a service shares one id.
 */
fun TripOffer.toService(groupId : String, isSellable : Boolean) : Service{
    return Service(this.service?.id ?: "", this.totalAmount, this.service?.name, this.status, groupId, isSellable = isSellable, isSelectable = true)

}

/**
 * Helper che estrapola una lista servizio ordinata ogni creata da una lista di offerte
 * provenienti dallo stesso trip
 *
 * @receiver List<TripOffer>
 * @param tripGroup TripGroup
 * @return List<Service>
 */
fun List<TripOffer>.getOrderedServiceListFromOffers(tripGroup : TripGroup): List<Service> {
    val serviceList = ArrayList<Service>()
    forEach {  offer ->
        // Set true sellable solo se sono acquistabili
        val isSellable = all { it.sellability == TripOffer.Sellability.SELLABLE }

        // Services are told apart by name, so offers with different ids but the same name merge,
        // and offers with no service share the null name.
        if (!serviceList.any { it.name  == offer.service?.name }) {
                    serviceList.add(offer.toService(tripGroup.id, isSellable))
            } else {
                // If service with same name exists check if new one has lower price
                // Update old service with new one
                serviceList.first { it.name == offer.service?.name}.let {
                    // Se server result e in lista servizi hanno stesso status e se il nuovo ha valore < a quello
                    // che era in lista
                    if (offer.status == it.status && offer.totalAmount < it.price) {
                        // A cheaper offer replaces the stored one only when the status matches.
                        // With prices 30 then 25 under the same status, the entry becomes 25.
                        val newList = serviceList.replace(it, offer.toService(tripGroup.id, isSellable))
                        serviceList.clear()
                        serviceList.addAll(newList)
                    }
                }
            }
    }

    // The result is sorted by ascending price, whatever order the offers came in.
    return  serviceList.sortedBy { it.price }
}
