/*
 * Extracts the info voucher from a voucher response and returns it as is.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.Voucher
import it.talvelix.data.model.VoucherResponse

internal object RedeemVoucherFunction : (VoucherResponse) -> Voucher {
    override fun invoke(response: VoucherResponse): Voucher = response.info
}
