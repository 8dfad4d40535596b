package com.quaderio.android.model.v3

/**
 * @property [howMany] How many vouchers to generate
 * @property [metadata] Other optional metadata
 */
data class GenerateWalletVouchersRequest(

    val howMany:Int?,

    val metadata: WalletVoucherItemTypeMetadata?
)
