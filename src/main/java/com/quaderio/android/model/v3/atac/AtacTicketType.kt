/*
 * Known ATAC ticket kinds, each with a numeric typeId and display name, usable wherever a
 * TranspoTicketType is expected.
 */
package com.quaderio.android.model.v3.atac

enum class AtacTicketType(val typeId: Int, val typeName:String): TranspoTicketType {

    BIT100(40, "BIT-100"),
    BRM24(112, "BRM24"),
    BRM48(113, "BRM48"),
    BRM72(114, "BRM72"),
    AIMOP_M(15, "AIMOP_M")

}
