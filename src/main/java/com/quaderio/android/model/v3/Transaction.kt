/*
 * Holds one payment transaction record as an immutable data class whose properties are all
 * nullable, so a partly filled record can still be built. The nested enums fix the allowed values
 * of its status, provider, type, currency and reference fields. A transaction can point at another
 * one through parentTransaction, and the raw payload can be kept alongside it as a Gson
 * JsonElement.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement

/**
 * As a data class, its equals, hashCode and toString cover every property, including the json tree
 * and the nested parentTransaction chain, so comparing two records walks the whole parent chain.
 */
data class Transaction(
    val amount: Int?,
    val clientSecretId: String?,
    val connectedAccount: String?,
    val created: Long?,
    val currency: Currency?,
    val description: String?,
    val deviceId: String?,
    val id: Int?,
    val json: JsonElement?,
    val metadata: ObjectNode?,
    val orderId: Int?,
    val parentTransaction: Transaction?,
    val paymentIntentId: String?,
    val paymentMode: PaymentMode?,
    val paymentProvider: PaymentProvider?,
    val providerTransactionType: ProviderTransactionType?,
    val providerTxId: String?,
    val referenceId: String?,
    val referenceProvider: ReferenceProvider?,
    val refundedAmount: Int?,
    val requestId: String?,
    val status: Status?,
    val type: Type?,
    val userId: Long?
) {
    /**
     * The constants are lowercase, so if Gson's default enum mapping reads them, a serialized
     * value must match a constant name exactly.
     */
    enum class Status { preauthorized, waiting_confirmation, ok, cancelled, refunded, error }

    enum class ProviderTransactionType { type_a, instalments }

    enum class PaymentProvider { cc, stripe, satispay, telepass, voucher, wallet, sms }

    enum class Type { car, taxi, bike, kickscooter, scooter, shop, wallet, ferry, train, bus }

    enum class Currency { eur, usd, cad, dkk, sek, chf, pln, gbp }

    /**
     * Declaration order sets each constant's ordinal, so inserting an entry shifts the ordinals of
     * every constant after it.
     */
    enum class ReferenceProvider {
        adduma, autolib, beezero, bluemove, bluetorino, car2go, citydrive, corrente, driveby, drivenow, emov, enjoy, evai, gonow, greenmobility, ioguido,
        moovin, multicity, oply, poppy, respiro, sharengo, sixt, ubeeqo, weshare, wible, yuko, zipcar, zity, acciona,
        blinkee, cityscoot, cooltra, coup, easyway, emio, felyx, franke, gourban, govolt, ioscoot, jaano, mo2drive, molo, movo, muving, rhingo, sco2t, scoome, scoot, scooty, stella, wyze, yugo, zigzag,
        bicincitta, bicimad, bikemi, billy, bird, bolt, boltmobility, byke, callabike, citybikes, donkey, dott, eskay, flash, fluctuo, frog, glyde, gobeebike, gofloat, helbizgo, hive, jump, limebike, mobike, moow, mvgrad, mygo, nextbike, obike, ofobike, reby, sacoora, stadtrad, tier, troty, ufo, voi,
        austin, bcycle, bicing, biketown, bixi_montreal, bixi_toronto, bizi, bycyklen, capital_bikeshare, citi_bike_nyc, citybike_wien, citybikes_helsinki, cogo, decobike_san_diego, denver, ford_gobike, gira, goodbike, mobibikes, nextbike_berlin, nice_ride, sevici, valenbisi, velib, velo_antwerpen, villo,
        apptaxi, cabify, indigo, ittaxi, lyft, moovit, mytaxi, scooterino, taksihelsinki, uber, dralelia, wifi,
        amt, atm, atmmilano, easypiemonte, emt, flixbus, htd, hsl, italo, gtt, moby, rheinbahn, terravision, tobike, trenitalia, vela,
        firebase, firebase_bicincitta, satispay, telepass, urbi, urbi_shop, shop
    }
}
