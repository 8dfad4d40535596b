/*
 * Lets the user edit their profile fields, billing address and photo, using a UserViewModel shared
 * with the host ProfileActivity. The stored user is loaded and observed, copied into the form by
 * updateUserInUi, and a validation stream is rebuilt that turns the save button on or off. Save
 * sends a UserRequest built from the current field text; each update response reloads the stored
 * user and refreshes the form. For the photo, a chooser with request code 200 returns here, the
 * crop screen is started on the activity, and startUpdateUserPhoto then previews and uploads the
 * cropped bitmap. onAttach, onViewCreated and onActivityCreated must all have run before the other
 * methods, because they set mContext, userViewModel and mActivity.
 */
package it.talvelix.ui.view.profile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.activityViewModels

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import it.talvelix.R
import it.talvelix.data.model.UserRequest
import it.talvelix.databinding.FragmentEditProfileBinding
import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidEmailAndDifferentFromOld
import it.talvelix.ui.ext.isValidNotEmptyAndDifferentFromOld
import it.talvelix.ui.ext.isValidSnAndDifferentFromOld
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.ProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.GlideApp
import it.talvelix.utility.GlideRequest
import it.talvelix.utility.Utils

class EditProfileFragment : BaseFragment() {

    companion object {
        fun getInstance(): EditProfileFragment = EditProfileFragment()
    }

    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentEditProfileBinding get() = _binding!!

    private var hasBizProfile  = false

    /**
     * Stored as the Lazy returned by activityViewModels and resolved through value, so the
     * instance is scoped to the activity; reading it before onViewCreated throws because the
     * property is lateinit.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>

    /**
     * Stays null until userInStorage emits; updateUserInUi and updateAddressField do nothing while
     * it is null.
     */
    private var mUser: EAUser? = null

    /**
     * Holds the current validation subscription so initValidate can dispose it before building a
     * new one.
     */
    private var validateDisposable: Disposable? = null

    lateinit var mActivity: ProfileActivity
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = activityViewModels()
        binding.profileAddressComponent.apply {
            startOpen()
            registerAddressResult(this@EditProfileFragment, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = activity as ProfileActivity

        configureLayout()

        userViewModel.value.apply {
            // Triggers the load; its result arrives through the userInStorage observer below.
            getUserInStorage()
            observe(userInStorage, { response ->
                mUser = response
                hasBizProfile = mUser?.hasPaymentProfile() ?: false
                updateUserInUi()
            }, { error -> error.message?.let { mActivity.showSnackError(it) } })
            // Refreshes the form from the current mUser right away, then again when the reloaded
            // stored user is emitted.
            observe(updateUserResponse, { response -> getUserInStorage(true); updateUserInUi() },
                { error -> error.message?.let { mActivity.showSnackError(it) } },
                { loader -> mActivity.loader(loader = loader) })
        }

        observe(binding.profileAddressComponent.isAddressFullyFilled, {
            binding.profileBillingAddressTv.text = getText(if(it) R.string.edit_profile_billing_address_set else R.string.edit_profile_billing_address )
        })
        binding.profileAddressComponent.enablePicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 matches the request code used by the floating button; a cancelled or failed pick is
        // ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(mContext, data)
            startCropImageActivity(imageUri)
        }
    }

    private fun startCropImageActivity(imageUri: Uri) {

        // Forces a fixed 1:1 crop of at least 400x400 and asks for a 400x400 output;
        // start(mActivity) sends the result to the activity, not to this fragment.
        CropImage.activity(imageUri)
                .setActivityTitle(getString(R.string.title_activity_crop))
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setMinCropResultSize(400, 400)
                .setRequestedSize(400, 400)
                .setMultiTouchEnabled(true)
                .start(mActivity)
    }

    /**
     * The request code is not checked. The photo only changes on RESULT_OK: the bitmap is read
     * from the crop URI, shown locally at once, then sent to the view model as Base64.
     */
    fun startUpdateUserPhoto(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = CropImage.getActivityResult(data)
        if (resultCode == Activity.RESULT_OK) {
            val profileImageBmp = MediaStore.Images.Media.getBitmap(this.mContext.contentResolver, result.uri)
            val profileImageString = Utils.encodeBitmapToBase64(profileImageBmp)

            this.updateUserPhoto(profileImageBmp)
            userViewModel.value.updatePhoto(profileImageString)
        }

    }


    /**
     * Called again after each programmatic change to the switch, so that change does not trigger
     * updateAddressField.
     */
    private fun setCheckListener() {
        binding.profileSocialNumberSc.setOnCheckedChangeListener { _, isChecked ->
            updateAddressField(isChecked)
        }
    }

    private fun configureLayout() {
        mActivity.configureToolbar(getString(R.string.title_activity_info_profile_viewer), true)

        setCheckListener()

       (binding.saveProfile.root as Button).apply {
            text = getString(R.string.save)
            click {
                mActivity.hideKeyboard()
                userViewModel.value.apply {
                    // When the switch is checked, the social number text is empty because
                    // updateAddressField clears it.
                    updateUser(UserRequest(
                            name = binding.nameEt.text.toString(),
                            surname = binding.surnameEt.text.toString(),
                            email = binding.emailEt.text.toString(),
                            social_number = binding.profileSocialNumberEt.text.toString(),
                            not_social_number = binding.profileSocialNumberSc.isChecked,
                            billing_address =  binding.profileAddressComponent.selectedAddress.value
                    ))
                }

            }
        }

        binding.otherOptionsLl.click {
            mActivity.goToOption()
        }

       binding.floatingBtn.click {
            mActivity.validatePermissionAndExecute({
                startActivityForResult(CropImage.getPickImageChooserIntent(mActivity), 200)
            }, {

            })
        }


    }

    /**
     * If isValid is false, the fields are left as they are but validation is still rebuilt.
     */
    internal fun updateUserInUi() {
        mUser?.let {user ->
            if (user.isValid) {


                user.profileUrl?.let {
                    this.updateUserPhoto(it)
                }

                binding.nameEt.setText(user.name ?: "")
                binding.surnameEt.setText(user.surname ?: "")
                binding.phoneEt.setText(user.completeMobileNumberFormatted ?: "")
                binding.emailEt.setText(user.email ?: "")
                // True when the user is flagged as having no social number; the number field is
                // then emptied and disabled.
                val editableSn = user.notSocialNumber == true
                binding.profileSocialNumberEt.apply {
                    setText(if (!editableSn) (user.socialNumber ?: "") else "")
                    isEnabled = !editableSn
                }

                // Missing parts become empty strings; with no billing address, an empty EAAddress
                // is passed.
                binding.profileAddressComponent.setAddress(EAAddress().apply {
                    user.billingAddress?.let {
                        setAddress(it.address ?: "")
                        setTown(it.town ?: "")
                        setZipCode(it.zipCode ?: "")
                        setProvince(it.province ?: "")
                        setCountry(it.country ?: "")

                    }
                })


                binding.profileSocialNumberSc.apply {
                    // Detached so that setting isChecked below does not call updateAddressField.
                    setOnCheckedChangeListener(null)
                    isChecked = editableSn
                }

                // Only hides the address; it is never made visible here, so a hidden address stays
                // hidden until updateAddressField shows it.
                if (!editableSn) {
                    if (user.billingAddress?.address.isNullOrEmpty()) {
                        binding.profileAddressComponent.visibility = View.GONE
                        binding.profileBillingAddressTv.visibility = View.GONE
                    }
                }

                setCheckListener()
            }
            // Runs after the fields are filled, so validation starts from the values just set.
            initValidate()
        }

    }

    /**
     * For example, checking the switch disables and clears the field and shows the address.
     * Unchecking it when there is no stored street restores the stored number and hides the
     * address.
     */
    private fun updateAddressField(editableSn: Boolean) {
        mUser?.let { user ->
            binding.profileSocialNumberEt.apply {
                isEnabled = !editableSn
                setText(if (!editableSn) (user.socialNumber ?: "") else "")
            }

            val addressVisibility = editableSn || !(user.billingAddress?.address.isNullOrEmpty())
            binding.profileAddressComponent.visibility = if (addressVisibility) View.VISIBLE else View.GONE
            binding.profileBillingAddressTv.visibility = if (addressVisibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loads the profile URL from the stored user.
     */
    private fun updateUserPhoto(photo: String) {
        GlideApp.with(this)
                .load(photo).to(binding.profileImage, binding.profileImageFallback)
    }


    /**
     * Shows the freshly cropped bitmap before the upload finishes.
     */
    private fun updateUserPhoto(photo: Bitmap) {
        GlideApp.with(this)
            .load(photo).to(binding.profileImage, binding.profileImageFallback)
    }

    /**
     * Loads with no transform and no animation. On failure it shows the Lottie fallback, and
     * returning true stops Glide from setting an error drawable. On success, returning false lets
     * Glide put the drawable into imageView.
     */
    private fun GlideRequest<Drawable>.to(imageView: ImageView, fallbackView: LottieAnimationView) {
        dontTransform()
                .dontAnimate()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        fallbackView.visibility = View.VISIBLE
                        imageView.visibility = View.INVISIBLE
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageView.visibility = View.VISIBLE
                        fallbackView.visibility = View.INVISIBLE
                        return false
                    }

                })
                .into(imageView)
    }


    private fun initValidate() {
        val firstNameValid: Observable<Boolean> = binding.nameEt.isValidNotEmptyAndDifferentFromOld(2)
        val lastNameValid: Observable<Boolean> = binding.surnameEt.isValidNotEmptyAndDifferentFromOld(2)
        val emailValid: Observable<Boolean> = binding.emailEt.isValidEmailAndDifferentFromOld()
        val socialNumberValid: Observable<Boolean> = binding.profileSocialNumberEt.isValidSnAndDifferentFromOld()
        val addressValid: Observable<Boolean> = binding.profileAddressComponent.isAddressFullyFilled.relay()

        // Save is enabled as soon as any of the fields reports true
        validateDisposable?.dispose()
        // combineLatest emits only after all five sources have emitted at least once. For example,
        // with only the email changed and valid, [false, false, true, false, false] gives true.
        validateDisposable = Observable.combineLatest(listOf(
            firstNameValid,
            lastNameValid,
            emailValid,
            socialNumberValid,
            addressValid
        )) { args ->
            args.any {
                it as Boolean
            }
        }
                .subscribe({
                    (binding.saveProfile.root as Button).apply {
                        isEnabled = it
                        isClickable = it
                    }
                }, {
                    // Errors are only logged; the button keeps whatever state it was last given.
                    if(it.message != null)
                        Log.d("ERROR", it.message!!)
                })

    }


}
