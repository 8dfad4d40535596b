/*
 * Shows invoice rows in a RecyclerView by handing each TripBookingInvoiceDatatItem to one of
 * eighteen adapter delegates, each of which decides whether it can draw that item. The caller's
 * invoiceAction callback goes into the type selector and all fifteen field delegates, so input
 * from those rows comes back through that one function as InvoiceAction values. The two message
 * delegates get no callback and only display. The list is fixed at construction and is never
 * diffed.
 */
package co.fendetor.android.tripo.ui.common.adapters

import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceDetailedMessageDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateBusinessName
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateCity
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateCode
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateCountry
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateFiscalCode
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateName
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegatePec
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegatePiva
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateProfileName
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateProvince
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateStreet
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateStreetNumber
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateSurname
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceFieldDelegateZipCode
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceMessageDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.invoice.TripBookingInvoiceTypeSelectorDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The adapter keeps the list it is given, so showing different rows means replacing the items and
 * notifying the adapter by hand.
 */
class InvoiceAdapter(
    items: List<TripBookingInvoiceDatatItem>,
    invoiceAction: (InvoiceAction) -> Unit
) : ListDelegationAdapter<List<TripBookingInvoiceDatatItem>>() {

    init {
        // The delegates manager tries delegates in the order they are added and uses the first
        // that accepts an item. View types follow the same order, from 0 for the type selector to
        // 17 for the code field. An item that no delegate accepts makes the manager throw. Moving
        // a delegate that accepts broadly above a narrower one would take that one's items.
        delegatesManager.addDelegate(TripBookingInvoiceTypeSelectorDelegate(invoiceAction))
            .addDelegate(TripBookingInvoiceMessageDelegate())
            .addDelegate(TripBookingInvoiceDetailedMessageDelegate())
            .addDelegate(TripBookingInvoiceFieldDelegate(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateProfileName(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegatePiva(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateFiscalCode(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateName(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateBusinessName(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateSurname(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateCity(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateCountry(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateProvince(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateStreet(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateStreetNumber(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateZipCode(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegatePec(invoiceAction))
            .addDelegate(TripBookingInvoiceFieldDelegateCode(invoiceAction))

        // ListDelegationAdapter only stores the list here and issues no notify call, which works
        // because nothing is shown yet; a later setItems needs notifyDataSetChanged or a finer
        // notify call to refresh the rows.
        setItems(items)
    }
}
