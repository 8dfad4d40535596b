/*
 * Hosts the personal profile screens (edit, options, disable) in one container activity that asks
 * for camera and storage permissions. onCreate always opens the injected edit fragment, and the
 * other fragments call goToOption and goToDisable to move on. A result with request code 203 is
 * passed on to that same edit fragment instance. A static helper opens the address manager for a
 * result.
 */
package it.talvelix.ui.view.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import it.talvelix.activities_profile.AddressManagerActivity
import it.talvelix.base.DraleLia
import it.talvelix.databinding.ActivityProfileContainerBinding
import it.talvelix.ui.view.base.BaseRequestPermissionActivity
import it.talvelix.ui.view.profile.fragments.DisableProfileFragment
import it.talvelix.ui.view.profile.fragments.EditProfileFragment
import it.talvelix.ui.view.profile.fragments.OptionProfileFragment
import it.talvelix.ui.viewmodel.UserViewModel
import it.dralelia.analytics.ScreenObserver
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProfileActivity : BaseRequestPermissionActivity() {

    /**
     * Resolved from Koin once per activity object; onActivityResult forwards to this same edit
     * fragment instance.
     */
    private val mEditProfileFragment: EditProfileFragment = getKoin().get()
    private val mOptionProfileFragment: OptionProfileFragment = getKoin().get()
    private val mDisableProfileFragment: DisableProfileFragment = getKoin().get()
    private lateinit var binding: ActivityProfileContainerBinding
    private lateinit var userViewModel: UserViewModel
    private lateinit var observer: ScreenObserver
    private lateinit var ft: FragmentTransaction
    private val fragmentManager: FragmentManager = supportFragmentManager
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        userViewModel = getViewModel()
        ft = fragmentManager.beginTransaction()
        super.onCreate(savedInstanceState)
        TAG = javaClass.simpleName
        observer = ScreenObserver(TAG, DraleLia.getAnalyticsInstance(), lifecycle)
        mContext = this

        binding = ActivityProfileContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }

        // Sets the inherited permission list to camera and external storage write.
        listPermissionsNeed =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Runs on every creation, recreation included, so the edit fragment is loaded even when
        // saved state exists.
        goToEdit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

       // Only 203 is handled; its request code, result code and data go unchanged to the edit
       // fragment, and any other code goes only to super.
       when(requestCode) {

            // cropped profile image
            203 -> mEditProfileFragment.startUpdateUserPhoto(
                requestCode,
                resultCode,
                data
            )
        }
    }

    fun configureToolbar(string: String, showBack: Boolean = true) {
        configureToolbar(
            binding.toolbar.root,
            toolbarTitleString = string,
            showBack = showBack
        )
    }


    private fun goToEdit() {
        loadFragment(mEditProfileFragment)
    }

    fun goToOption() {
        // Loaded with addToBAck true, whereas the edit fragment opened from onCreate is not.
        loadFragment(mOptionProfileFragment, addToBAck = true)
    }

    fun goToDisable() {
        loadFragment(mDisableProfileFragment, addToBAck = true)
    }

    companion object {
        /**
         * Opens the user's saved addresses for a result under requestCode: the address chosen there,
         * if any, as "extra_param1".
         */
        @JvmStatic
        fun openAddressManagerActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddressManagerActivity::class.java), requestCode)
        }
    }
}
