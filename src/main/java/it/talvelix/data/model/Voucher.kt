/*
 * Pairs a voucher id with its wallet and optional dialog texts.
 */
package it.talvelix.data.model

data class Voucher(val _id: String, val wallet: Wallet,
                   val dialog: Dialog?){
    data class Dialog(
            val title: String?, val message: String?, val button: String?)
}
