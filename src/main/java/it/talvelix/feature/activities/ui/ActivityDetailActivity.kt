/*
 * Shows the detail screen for one activity, driven by the uiState flow of ActivityDetailViewModel.
 * onCreate reads the activity id and service type from the intent and passes them to the view
 * model. While the screen is STARTED, three coroutines collect uiState: one opens the anomaly form
 * and sets the toolbar, one shows a connectivity error, and one reloads on refresh. The anomaly
 * form goes onto the fragment back stack, and a listener restores the activity's title once that
 * stack is empty again.
 */
package it.talvelix.feature.activities.ui

import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.ReceiptDownloader
import it.talvelix.R
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.databinding.ActivitiesActivityDetailActivityBinding
import it.talvelix.feature.activities.ui.anomaly.SubmitAnomalyFragment
import it.talvelix.feature.activities.ui.detail.ActivityDetailViewModel
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_files.DownloadReceiver
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ActivityDetailActivity : EasyAppCompatActivity(), ReceiptDownloader {

    private val activityDetailViewModel by viewModels<ActivityDetailViewModel>()
    private lateinit var binding: ActivitiesActivityDetailActivityBinding
    /**
     * Created in onCreate so that it exists before onResume first registers it.
     */
    private lateinit var downloadReceiver: DownloadReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitiesActivityDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        downloadReceiver = DownloadReceiver(this)
        // This runs on every back stack change, but it acts only when the count drops to zero. If
        // uiState has no value yet, the toolbar is left unchanged.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                activityDetailViewModel.uiState.value?.let { setToolbar(it.title, it.subtitle) }
            }
        }

        val activityId: String? = intent.extras?.getString(EXTRA_ACTIVITY_ID)
        // The type is force-unwrapped below, so starting this screen without EXTRA_ACTIVITY_TYPE
        // throws a NullPointerException. A missing id is passed on as null.
        val serviceType = intent.extras?.getParcelable<ServiceType>(EXTRA_ACTIVITY_TYPE)
        observeViewModel(activityId, serviceType!!)
    }

    override fun onBackPressed() {
        // The view model is told before the default handling pops the form or finishes the screen.
        activityDetailViewModel.backPressed()
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        activityDetailViewModel.backPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and unregistered in onPause, so download-complete
        // broadcasts reach the receiver only while the screen is in front.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(downloadReceiver)
    }

    override fun initNetworkHandler() {}

    override fun manageMissingConnection(connected: Boolean, handler: BasicJsonHandler) {}

    private fun observeViewModel(activityId: String?, serviceType: ServiceType) {
        // The id and type are handed over before any collector starts.
        activityDetailViewModel.setActivityId(activityId, serviceType)
        lifecycleScope.launch {
            // Collectors are cancelled below STARTED and relaunched on return, so each one
            // re-reads the current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A true flag sets the complaint title, adds the form and then reports it
                    // through anomalyShown().
                    activityDetailViewModel.uiState.filterNotNull().map { it.showAnomaly }.collect {
                        if (it) {
                            setToolbar(getString(R.string.complaint_toolbar), null)
                            showAnomalyFragment()
                            activityDetailViewModel.anomalyShown()
                        } else {
                            // Any state without the anomaly flag restores the activity's own title
                            // and subtitle while the anomaly form is not on screen (the form keeps the
                            // complaint title); the back stack listener restores them once the form
                            // is dismissed.
                            if (supportFragmentManager.backStackEntryCount == 0) {
                                setToolbar(activityDetailViewModel.uiState.value!!.title, activityDetailViewModel.uiState.value!!.subtitle)
                            } else {
                                setToolbar(getString(R.string.complaint_toolbar), null)
                            }
                        }
                    }
                }

                launch {
                    // Only true values pass, so false or null never raise the alert. errorShown()
                    // follows each alert.
                    activityDetailViewModel.uiState.filterNotNull().map { it.showError }.filter { it == true }.collect {
                        showAlert(R.string.services_general_connectivity_error)
                        activityDetailViewModel.errorShown()
                    }
                }

                launch {
                    // Each true refresh reloads with the current id and type. If the type is null,
                    // nothing is reloaded.
                    activityDetailViewModel.uiState.filterNotNull().map { it.refresh }.filter { it == true }.collect {
                        activityDetailViewModel.uiState.value?.type?.let { type ->
                            activityDetailViewModel.setActivityId(activityDetailViewModel.uiState.value?.id, type)
                        }
                    }
                }
            }
        }
    }

    private fun setToolbar(title: String, subtitle: String?) {
        val root: Toolbar = binding.toolbar.root
        configureToolbar(root, R.id.toolbar_title, title, true)
        // the subtitle view is hidden when there is no subtitle
        root.findViewById<TextView>(R.id.toolbar_sub_title).apply {
            text = subtitle
            visibility = if (subtitle == null) View.GONE else View.VISIBLE
        }
    }

    private fun showAnomalyFragment() {
        // add a logic to avoid to show the anomaly more than once
        activityDetailViewModel.uiState.value?.let { activity ->
            if (supportFragmentManager.fragments.size < 2) {
                // The form is added only while fewer than two fragments are attached. With 0 or 1
                // attached it is added, and with 2 or more it is skipped.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, SubmitAnomalyFragment.newInstance(activity.id, activity.type.toString())).apply {
                    addToBackStack(null)
                    commit()
                    // Runs the commit at once, so the fragment list and back stack count already
                    // include the form when the collector checks them next.
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    override fun showDownloadAlert(message: String) {
        showAlert(message)
    }

    override fun viewDownloadedReceipt(file: File) {
        // The receipt is opened only when a state exists, and it is tagged with that activity's
        // id.
        activityDetailViewModel.uiState.value?.let { activityState ->
            Utils.fireReceiptIntent(this, file, activityState.id)
        }
    }

    companion object {
        /**
         * Intent keys. The id is read as a String and the type as a Parcelable ServiceType.
         */
        const val EXTRA_ACTIVITY_ID = "extra_activity_id"
        const val EXTRA_ACTIVITY_TYPE = "extra_type"
    }
}
