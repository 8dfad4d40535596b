/*
 * Fills the trip detail bottom sheet with one trip option's legs, passenger label and price, then
 * opens it through the given BottomSheetBehavior. The confirm button hands the trip option id and
 * provider id to the voyageClicked callback.
 */
package co.fendetor.android.tripo.ui.common.support

import androidx.appcompat.widget.LinearLayoutCompat

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoBottomSheetTripDetailBinding
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageDetailItem
import co.fendetor.android.tripo.ui.common.adapters.VoyageDetailAdapter
import co.fendetor.android.tripo.util.show

import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Classe di supporto per la visualizzazione del dettaglio viaggio nel bottom sheet.
 */
class VoyageDetailSupport(
    private val binding: TripoBottomSheetTripDetailBinding,
    private val voyageDetailBehaviour: BottomSheetBehavior<LinearLayoutCompat>,
    private val voyageClicked: (String, String)->Unit
) {

    /**
     * Each call replaces the adapter and the click listener, so the confirm button reports only
     * the trip option shown last.
     */
    fun showBottomSheetDialog(
        tripOptionId: String,
        price: String,
        pax: String,
        isGoingTrip: Boolean,
        trips: List<VoyageDetailItem>,
        providerId : String
    ) {

        binding.bottomSheetRv.adapter = VoyageDetailAdapter(trips)
        binding.tripbookingVoyageTotalLabel.text = pax
        binding.tripbookingVoyageTotalPrice.text = price
        // The button text depends on isGoingTrip: the going confirmation when true, the return
        // confirmation when false.
        binding.tripbookingDetailsGotoNext.text = binding.bottomSheet.context.getString(if (isGoingTrip) R.string.tripo_confirm_going else R.string.tripo_confirm_return)
        binding.tripbookingDetailsGotoNext.setSafeOnClickListener {
            voyageClicked(tripOptionId, providerId)
        }
        voyageDetailBehaviour.show(true)
    }

}
