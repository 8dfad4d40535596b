/*
 * Shows the stages of a multi-stop ride as a list and lets the user mark or unmark each stage as a
 * favorite address. The stage list and an optional ride identifier arrive as intent extras, are
 * read in initFromBundle and are written back on state save. StageAdapter turns each index into a
 * First, Middle or Last position, and StageViewHolder picks icon, divider, label and star from
 * that position and from the user's stored favorites. Adding a favorite opens
 * FavoriteAddressActivity with request code 25, while removing one goes through UserViewModel;
 * both paths end by rebinding the whole list so the rows redraw.
 */
package it.talvelix.activities_multitappa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import it.talvelix.R
import it.talvelix.activities_fav_addresses.FavoriteAddressActivity
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.data.model.FavoriteAddressRideData
import it.talvelix.databinding.ActivityMultitappaStagesBinding
import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MultiTappaDetailActivity : BaseActivity() {
    companion object {
        const val ARG_STAGES = "ARG_STAGES"
        const val ARG_RIDE_TO_UPDATE = "ARG_RIDE_TO_UPDATE"

        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, stages: ArrayList<EAAddress>, updateRide: String? = null): Intent {
            val intent = Intent(context, MultiTappaDetailActivity::class.java)
            intent.putExtra(ARG_STAGES, stages)
            intent.putExtra(ARG_RIDE_TO_UPDATE, updateRide)

            return intent
        }
    }

    private lateinit var stages: ArrayList<EAAddress>
    private var rideToUpdate: String? = null

    private lateinit var binding: ActivityMultitappaStagesBinding
    lateinit var userViewModel: UserViewModel

    override fun initFromBundle(bundle: Bundle) {
        // Falls back to an empty list when the extra is missing or not an ArrayList, so stages is
        // set before the adapter reads its size.
        stages = bundle.getSerializable(ARG_STAGES) as? ArrayList<EAAddress> ?: arrayListOf()
        // Passing the current value as the default keeps rideToUpdate null when the key is absent.
        rideToUpdate = bundle.getString(ARG_RIDE_TO_UPDATE, rideToUpdate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as the intent extras built in getIntent.
        outState.putSerializable(ARG_STAGES, stages)
        outState.putString(ARG_RIDE_TO_UPDATE, rideToUpdate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = getViewModel()
        binding = ActivityMultitappaStagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.stageList.adapter = StageAdapter()

        configureToolbar(findViewById(R.id.toolbar), R.id.toolbar_title, R.string.multitappa_stage_title, showBack = true)

        // On a successful removal every row is rebound, and each row asks EAUser for its favorite
        // again, so the star and label of the removed stage change.
        observe(userViewModel.removedFavoriteResource, { _ ->
            binding.stageList.adapter?.notifyDataSetChanged()
        }, { showFailureDialog(it) }, { hdxLoader(it) })
    }

    // Request code 25 is used when opening FavoriteAddressActivity from a stage row
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result, including a cancelled code 25, goes to the superclass and leaves the
        // list as it is.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
           binding.stageList.adapter?.notifyDataSetChanged()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    inner class StageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.icon)
        private val text: TextView = view.findViewById(R.id.text)
        private val divider: View = view.findViewById(R.id.dots)
        private val favButton: ImageButton = view.findViewById(R.id.fav_button)

        fun render(listPosition: ListPosition, stageAddress: EAAddress) {
            val context = itemView.context
            when(listPosition) {
                is ListPosition.First -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pin_dark_svg))
                    divider.isVisible = true
                }
                is ListPosition.Middle -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_places))
                    divider.isVisible = true
                }
                is ListPosition.Last -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bandiera_dark))
                    divider.isVisible = false
                }
            }

            // Looked up on every bind rather than cached, which is what lets notifyDataSetChanged
            // show added or removed favorites.
            val favoriteAddress : EAAddress? = EAUser.getInstance().getFavoriteFor(stageAddress)
            // The favorite's name replaces the formatted address only while a ride is being
            // updated; otherwise the address is shown even for a favorite.
            text.text = if(favoriteAddress != null && canShowFavoriteName()) favoriteAddress.displayNameSingleRow else stageAddress.formattedAddress
            favButton.setImageDrawable(ContextCompat.getDrawable(this@MultiTappaDetailActivity, if (favoriteAddress != null) R.drawable.ic_star_on else R.drawable.ic_star_off))
            // Null when no ride is being updated; otherwise pairs the ride with the stage index,
            // so the third stage gives index 2.
            val editInfo = rideToUpdate?.let { FavoriteAddressRideData(it, listPosition.index) }
            // Set again on each bind so a recycled row captures this stage's address and favorite,
            // not those of the stage it showed before.
            favButton.click {
                if(favoriteAddress != null) {
                    DialogUtils.createDeleteFavoriteConfirmationDialog(this@MultiTappaDetailActivity) { _, _ ->
                        userViewModel.removeFavoriteAddress(favoriteAddress.id, editInfo)
                    }.show()
                } else {
                    this@MultiTappaDetailActivity.startActivityForResult(FavoriteAddressActivity.getIntent(
                        this@MultiTappaDetailActivity,
                        stageAddress,
                        AddressSelectionType.Favorite(),
                        editInfo
                    ), 25)
                }
            }
        }
    }

    inner class StageAdapter: RecyclerView.Adapter<StageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multitappa_stage, parent, false)
            return StageViewHolder(view)
        }

        override fun getItemCount(): Int {
            return stages.size
        }

        override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
            // Order of checks matters: with one stage, position 0 is both first and last but
            // becomes First, keeping its divider. With three stages the positions map to First,
            // Middle and Last.
            val listPosition = when {
                position == 0 -> ListPosition.First(position)
                position == stages.size - 1 -> ListPosition.Last(position)
                else -> ListPosition.Middle(position)
            }
            holder.render(listPosition, stages[position])
        }
    }
    private fun canShowFavoriteName() = rideToUpdate != null

    /**
     * Carries the row index, which render passes on in the FavoriteAddressRideData.
     */
    sealed class ListPosition(val index: Int) {
        class First(index: Int): ListPosition(index)
        class Middle(index: Int): ListPosition(index)
        class Last(index: Int): ListPosition(index)
    }
}
