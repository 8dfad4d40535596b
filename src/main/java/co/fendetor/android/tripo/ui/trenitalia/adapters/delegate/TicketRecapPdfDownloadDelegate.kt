/*
 * Renders the download rows of the ticket recap and turns taps on them into download actions. The
 * delegate claims DownloadPdf items, inflates the download layout, and binds each holder with the
 * item plus the onItemClicked callback it received at construction. The holder styles the row
 * according to the container's PdfRecapType. It then attaches a click listener that sends a
 * DownloadPdf action carrying the item's document list and shop item id. Whoever builds the
 * delegate owns the callback, and this class only forwards actions to it.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoDownloadPdfItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.PdfRecapType
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction
import co.fendetor.android.tripo.util.exhaustive
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * onItemClicked is held for the delegate's lifetime and passed to the holder at bind time rather
 * than at creation, so recycled holders receive it again on each bind.
 */
class TicketRecapPdfDownloadDelegate(
    private val onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit
) : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int) =
        items[position] is TrenitaliaTicketDetailItem.DownloadPdf

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_download_pdf_item, parent, false)
        return DownloadPdfViewHolder(view)
    }

    /**
     * The casts depend on isForViewType having matched; payloads are ignored, so each bind
     * restyles the row and replaces its listener.
     */
    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TrenitaliaTicketDetailItem.DownloadPdf).let { item ->
            (holder as DownloadPdfViewHolder).bind(item, onItemClicked)
        }
    }

    class DownloadPdfViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Created once per holder and reused across binds.
         */
        val binding = TripoDownloadPdfItemBinding.bind(containerView)

        fun bind(
            item: TrenitaliaTicketDetailItem.DownloadPdf,
            onItemClicked: (TrenitaliaTicketDetailItemAction) -> Unit
        ) {
            // Both branches set the same properties: title, both images, title style and
            // background. A holder recycled between a Ticket row and a TaxDoc row therefore keeps
            // nothing from the previous type. The branches differ only in the title string and in
            // the background attribute, dsColorUkko for Ticket and dsColorUlisse for TaxDoc.
            // Reading .exhaustive on the result makes the when an expression, so adding a
            // PdfRecapType value without a branch fails to compile.
            when (item.pdfContainer.pdfRecapType) {
                PdfRecapType.Ticket -> {
                    with(binding.downloadPdfLayout) {
                        setTitle(containerView.context.getString(R.string.tripo_download_pdf_ticket))
                        setImage(
                            idImage = R.drawable.ic_download,
                            colorId = containerView.context.getColorIdFromAttr(
                                R.attr.dsColorPrimary
                            )
                        )

                        setImageTwo(
                            idImage = R.drawable.ds_ic_indicator,
                            colorId = containerView.context.getColorIdFromAttr(
                                R.attr.dsColorPrimary
                            )
                        )

                        setTitleStyle(R.style.Title_Bold_Primary)

                        setBackgrgoundColor(
                            containerView.context
                                .getColorIdFromAttr(R.attr.dsColorUkko)
                        )
                    }
                }
                PdfRecapType.TaxDoc -> {
                    with(binding.downloadPdfLayout) {
                        setTitle(
                            containerView.context.getString(R.string.tripo_download_tax_document)
                        )
                        setImage(
                            idImage = R.drawable.ic_download,
                            colorId = containerView.context.getColorIdFromAttr(
                                R.attr.dsColorPrimary
                            )
                        )

                        setImageTwo(
                            idImage = R.drawable.ds_ic_indicator,
                            colorId = containerView.context.getColorIdFromAttr(
                                R.attr.dsColorPrimary
                            )
                        )

                        setTitleStyle(R.style.Title_Bold_Primary)

                        setBackgrgoundColor(
                            containerView.context
                                .getColorIdFromAttr(
                                    R.attr.dsColorUlisse
                                )
                        )
                    }
                }
            }.exhaustive

            with(binding.downloadPdfLayout) {
                // The listener is set again on every bind and captures this bind's item. A
                // recycled holder therefore dispatches the documents and shop item id of the row
                // it currently shows, not those of an earlier row.
                setSafeOnClickListener {
                    onItemClicked(
                        TrenitaliaTicketDetailItemAction.DownloadPdf(
                            item.pdfContainer.documentList,
                            item.pdfContainer.shopItemId
                        )
                    )
                }
            }
        }
    }
}
