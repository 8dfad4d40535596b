/*
 * Lets the user edit accessibility preferences (blind, wheelchair and wheelchair type) on a
 * profile screen hosted by ProfileActivity. Once the activity is created, it wires the controls,
 * asks the activity-scoped UserViewModel to load the stored user, and fills the switches from it.
 * The chosen wheelchair type lives in mType and is changed only through setWheelchair. Saving
 * sends a UserRequest built from the switch states and mType. A successful update closes the
 * screen with a back press, and errors from either stream are shown as a snackbar.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.data.model.Preferences
import it.talvelix.data.model.UserRequest
import it.talvelix.databinding.FragmentOptionProfileBinding
import it.talvelix.models.EAUser
import it.talvelix.models.enums.ExtrasWheelchairEnum
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.ProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel

class OptionProfileFragment : BaseFragment() {

    companion object {
        fun getInstance() = OptionProfileFragment()
    }

    /**
     * Set by an unchecked cast in onActivityCreated, so hosting this fragment in any other
     * activity throws ClassCastException.
     */
    private lateinit var mActivity: ProfileActivity

    private var mContext: Context? = null

    private var mUser: EAUser? = null

    /**
     * Wheelchair type sent on save. It is null until setWheelchair first runs, and setWheelchair
     * is its only writer.
     */
    private var mType: ExtrasWheelchairEnum? = null

    /**
     * Holds the lazy delegate itself rather than using by, so every use goes through value.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>

    private var _binding: FragmentOptionProfileBinding? = null
    /**
     * Valid only after onCreateView has set _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOptionProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as ProfileActivity
        userViewModel = activityViewModels<UserViewModel>()

        // Runs before the user is loaded, so the switch listener already exists when
        // updateUserInUi sets isChecked.
        configureLayout()

        userViewModel.value.getUserInStorage()

        observe(userViewModel.value.userInStorage, {
            mUser = it
            updateUserInUi()
        }, { throwable ->
            throwable.message?.let { mActivity.showSnackError(it) }
        })

        observe(userViewModel.value.updateUserResponse, {
            // A successful update leaves the screen instead of refreshing it.
            mActivity.onBackPressed()
        }, { throwable ->
            throwable.message?.let { mActivity.showSnackError(it) }
        }, { loader ->
            mActivity.loader(loader = loader)
        })
    }

    private fun configureLayout(){
        mActivity.configureToolbar(getString(R.string.estimation_extras_txt), true)

        (binding.saveProfile.root as Button).text = getString(R.string.save)
        binding.saveProfile.root.isEnabled = true

        // This listener also fires when updateUserInUi sets isChecked, not only on user taps. It
        // checks mType, so an existing non-NONE choice is not overwritten by the foldable
        // default.
        binding.switchDisabled.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.wheelchairContainer.visibility = View.VISIBLE
                // Keep an existing wheelchair choice; default to foldable otherwise
                if( mType == null || mType == ExtrasWheelchairEnum.NONE){
                    setWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE)
                }
            } else {
                // Clearing the type here means a save with the switch off sends NONE rather than a
                // leftover foldable choice.
                setWheelchair(ExtrasWheelchairEnum.NONE)
                binding.wheelchairContainer.visibility = View.GONE
            }
        }

        binding.wheelchairFold.click {
            setWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE)
        }

        binding.wheelchairNotFold.click {
            setWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE)
        }

        binding.saveProfile.root.click {
            // For example, blind on, wheelchair switch on and a not-foldable tap send blind=true,
            // wheelchair=true and wheelchair_type=WHEELCHAIR_NOT_FOLDABLE.
            userViewModel.value.updateUser(
                UserRequest(
                    preferences = Preferences(
                        blind = binding.profileSwitchBlind.isChecked,
                        wheelchair = binding.switchDisabled.isChecked,
                        wheelchair_type = mType
                    )
                )
            )
        }

        binding.disableTv.click {
            mActivity.goToDisable()
        }
    }

    private fun updateUserInUi(){
        mUser?.let {
            binding.profileSwitchBlind.isChecked = it.isPrefBlind
            // Setting the switch may fire the listener, which picks foldable when mType is null or
            // NONE. The next line then replaces that with the stored type. For example, a stored
            // NOT_FOLDABLE first becomes FOLDABLE and then NOT_FOLDABLE.
            binding.switchDisabled.isChecked = it.isPrefDisabled
            setWheelchair(it.prefWheelchair)
        }
    }

    /**
     * Each branch sets mType and selects at most one of the two option views, so they act as a
     * radio pair.
     */
    private fun setWheelchair(wheelchairEnum: ExtrasWheelchairEnum){
        when(wheelchairEnum){
            ExtrasWheelchairEnum.NONE -> {
                mType = ExtrasWheelchairEnum.NONE
                binding.wheelchairFold.isSelected = false
                binding.wheelchairNotFold.isSelected = false
            }
            ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE -> {
                mType = ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE
                binding.wheelchairFold.isSelected = true
                binding.wheelchairNotFold.isSelected = false
            }
            ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE -> {
                mType = ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE
                binding.wheelchairFold.isSelected = false
                binding.wheelchairNotFold.isSelected = true
            }
        }
    }
}
