/*
 * Runs the Maas4Italy screen. It reads a mode from the launching intent, hands it to the view
 * model, and then reacts to the view model's UI state while the activity is at least started. Two
 * collectors run side by side. One swaps in the already-registered fragment when the state reports
 * registration. The other shows an error dialog and then tells the view model it was shown.
 */
package it.talvelix.feature.maas4italy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.R
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.databinding.Maas4italyActivityBinding
import it.talvelix.feature.maas4italy.Maas4ItalyViewModel
import it.talvelix.utility.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class Maas4ItalyActivity : EasyAppCompatActivity() {

    companion object {
        const val EXTRA_MODE = "extra_mode"
        /**
         * Stores the mode as a Parcelable under EXTRA_MODE, where onCreate reads it back; the cast
         * requires Maas4ItalyMode to implement Parcelable.
         */
        @JvmStatic
        fun newIntent(context: Context, mode: Maas4ItalyMode): Intent {
            val intent = Intent(context, Maas4ItalyActivity::class.java)
            intent.putExtra(EXTRA_MODE, mode as Parcelable)
            return intent
        }

        const val RESPONSE_FOR_RESULT = 600
    }

    private lateinit var binding: Maas4italyActivityBinding

    private val maas4ItalyViewModel: Maas4ItalyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Maas4italyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to MODE_BACK when there are no extras or the key is absent, so setMode always
        // gets a value.
        val mode = intent.extras?.getParcelable<Maas4ItalyMode>(EXTRA_MODE)
            ?: Maas4ItalyMode.MODE_BACK
        maas4ItalyViewModel.setMode(mode)
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Both collectors are cancelled on stop and relaunched on each start, so the current
            // state is collected again after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only states with registered true pass, and each such emission commits a new
                    // fragment into the container.
                    maas4ItalyViewModel.uiState
                        .filterNotNull()
                        .map { it.registered }
                        .filter { it }
                        .collect {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, Maas4ItalyAlreadyRegisteredFragment())
                                .commit()
                        }
                }
                launch {
                    maas4ItalyViewModel.uiState
                        .map { it.apiError }
                        .filterNotNull()
                        .collect {
                            showApiErrorDialog(it)
                        }
                }
            }
        }
    }

    private fun showApiErrorDialog(error: ApiErrorUiState) {
        // An empty title is replaced by the generic error title string.
        val title = error.title.ifEmpty { getString(R.string.maas4italy_dialog_error_title) }
        DialogUtils.createOneButtonDialog(
            this,
            true,
            title,
            error.message,
            getString(R.string.maas4italy_dialog_error_retry),
            null
        ).show()
        // Called right after show(), not when the dialog is dismissed.
        maas4ItalyViewModel.apiErrorDialogShown()
    }

    /**
     * Left empty, so this screen sets up no network handler of its own.
     */
    override fun initNetworkHandler() {}

    override fun manageMissingConnection(connected: Boolean, handler: BasicJsonHandler) {}
}
