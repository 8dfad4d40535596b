/*
 * A sealed hierarchy with one data variant holding two InvoiceProfile references, either of which
 * may be null.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.model.v3.InvoiceProfile

sealed class InsertDataType {

  data class InvoiceDataType(
    val localInvoiceProfile: InvoiceProfile?,
    val invoiceProfileFromInit: InvoiceProfile?
  ) : InsertDataType()

}
