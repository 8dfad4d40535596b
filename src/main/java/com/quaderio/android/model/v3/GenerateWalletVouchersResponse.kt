package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * @property [codes] List of vouchers' unique codes
 */
data class GenerateWalletVouchersResponse(

    val codes:ArrayList<String>?

)
