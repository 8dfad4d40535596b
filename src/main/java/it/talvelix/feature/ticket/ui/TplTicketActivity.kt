/*
 * Shows a ticket screen whose loading indicator follows the view model's state. onCreate inflates
 * the binding, reads the id and service type from the intent, and hands both to the view model. It
 * then collects uiState while the activity is started.
 */
package it.talvelix.feature.ticket.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.databinding.TplTicketActivityBinding
import it.talvelix.feature.services.domain.model.ServiceType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TplTicketActivity : EasyAppCompatActivity(){

    companion object {
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TYPE = "extra_type"
    }


    lateinit var binding: TplTicketActivityBinding

    val tplTicketViewModel : TplTicketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TplTicketActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The type extra is required, and the `!!` throws if it is absent. The id may be null and
        // is passed on as is.
        observeViewModel(
            intent.extras?.getString(EXTRA_ID),
            intent.extras?.getParcelable(EXTRA_TYPE)!!
        )
    }

    private fun observeViewModel(ticketId : String?, serviceType: ServiceType){
        tplTicketViewModel.setTicketId(ticketId, serviceType)
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on each start, so the binding
            // is updated only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Null states are skipped, so showLoading keeps its last value until a
                    // non-null state arrives.
                    tplTicketViewModel.uiState.filterNotNull().collect { state ->
                        binding.showLoading = state.generalLoading
                    }
                }
            }
        }
    }


    override fun initNetworkHandler() {

    }

    override fun manageMissingConnection(connected: Boolean, connectionCallBack: BasicJsonHandler) {

    }

}
