/*
 * Runs a report as a stack of steps, each a closure that empties the one container and redraws its
 * page: step() pushes a closure and runs it, and back() pops the top one and runs the one below it
 * again. A page is rebuilt from scratch each time it is shown, so values typed into a form are
 * lost once the user leaves it. The form page builds one field view per field and enables its send
 * button through a shared check. submit() posts the valid values for the ride, and a success
 * dialog sets RESULT_OK and finishes. The ride and the no-taxi flag must be read by initFromBundle
 * before onCreate picks the first step.
 */
package it.talvelix.activities_requests

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import it.talvelix.R
import it.talvelix.activities_requests.fields.LabeledView
import it.talvelix.activities_requests.fields.RadioGroupCtaView
import it.talvelix.activities_requests.fields.StringCtaView
import it.talvelix.activities_requests.fields.TaximeterCtaView
import it.talvelix.adapters.ComplaintAdapter
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.connection.RestClientManager
import it.talvelix.connection.handlers.OnSuccessResponse
import it.talvelix.connection.handlers.SendAnomalyHandler
import it.talvelix.databinding.ActivityComplaintNewBinding
import it.talvelix.databinding.FragmentComplaintActionBinding
import it.talvelix.databinding.FragmentComplaintListBinding
import it.talvelix.databinding.FragmentComplaintSendBinding
import it.talvelix.models.AnomalyGroups
import it.talvelix.models.AnomalyGroups.AnomalyEntry
import it.talvelix.models.AnomalyGroups.AnomalyEntry.Anomaly.Field
import it.talvelix.models.EAUser
import it.talvelix.models.RideInfoForAnomaly
import it.talvelix.ui.ext.observe
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Reports a problem with a ride, step by step: the list of anomalies (groups open their own list),
 * a note to read before reporting one that has it, then the form its fields make, sent for the
 * ride. A ride on which no taxi came goes straight to that form. Finishes with RESULT_OK once sent.
 */
class ComplaintActivity : EasyAppCompatActivity() {

    private lateinit var binding: ActivityComplaintNewBinding
    private lateinit var userViewModel: UserViewModel
    /**
     * While null, the call button does nothing, the taximeter gets no currency, and submit returns
     * without sending.
     */
    private var rideInfo: RideInfoForAnomaly? = null
    private var isNoTaxi = false
    /** The steps shown, the last on screen; back shows the one before. */
    private val steps = ArrayList<() -> Unit>()

    /**
     * Reads the same keys that getIntent puts and onSaveInstanceState writes, so a recreated
     * activity picks the same first step.
     */
    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        rideInfo = bundle.getParcelable(ARG_RIDE_INFO)
        isNoTaxi = bundle.getBoolean(ARG_NO_TAXI, false)
    }

    /**
     * The step stack is not saved, so after recreation the report starts again at its first step.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_RIDE_INFO, rideInfo)
        outState.putBoolean(ARG_NO_TAXI, isNoTaxi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = getViewModel()
        initNetworkHandler()
        binding.toolbar.toolbarTitle.setText(R.string.complaint_toolbar)
        binding.toolbar.toolbarIcon.setOnClickListener { back() }
        // The number comes back after the info button asks for it, and the dialer opens with it
        // filled in. A failure shows the generic error.
        observe(userViewModel.maskedNumber, { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }, { showUnknownError() })
        if (isNoTaxi) {
            // A no-taxi ride skips the list and has no step behind it, so back finishes at once.
            step { send(AnomalyGroups.getNoTaxiAnomaly()) }
        } else {
            step { list(getString(R.string.complaint_toolbar), AnomalyGroups.getDefaultAnomalies().anomalies) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = back()

    /**
     * The closure is stored before it runs, so back() can rebuild the page later by calling it
     * again.
     */
    private fun step(show: () -> Unit) {
        steps.add(show)
        show()
    }

    /**
     * With one step left, back closes the activity. For example, the stack list, group list, form
     * goes back to the group list, then to the list, then finishes. The toolbar icon and system
     * back both come here.
     */
    private fun back() {
        if (steps.size > 1) {
            steps.removeAt(steps.size - 1)
            steps.last()()
        } else {
            finish()
        }
    }

    /** The step's container, emptied of the step before. */
    private fun container(): ViewGroup = binding.fragmentContainer.apply { removeAllViews() }

    private fun list(title: String, entries: List<AnomalyEntry>) {
        val page = FragmentComplaintListBinding.inflate(layoutInflater, container(), true)
        page.title.text = title
        page.rv.layoutManager = LinearLayoutManager(this)
        // A group opens a nested list titled with its name. An anomaly with info text goes through
        // the action page first; one without goes straight to its form.
        page.rv.adapter = ComplaintAdapter { entry ->
            when (entry) {
                is AnomalyEntry.Group -> step { list(entry.name, entry.anomalies) }
                is AnomalyEntry.Anomaly -> step { if (entry.info != null) action(entry) else send(entry) }
            }
        }.apply { setData(entries) }
    }

    /** What to know before reporting the anomaly, then on to its form. */
    private fun action(anomaly: AnomalyEntry.Anomaly) {
        val page = FragmentComplaintActionBinding.inflate(layoutInflater, container(), true)
        page.tvTitle.text = anomaly.title
        page.tvText.text = anomaly.info
        page.actionButton.customButtonDarkerBorder.setText(R.string.complaint_go_on)
        page.actionButton.customButtonDarkerBorder.setOnClickListener { step { send(anomaly) } }
    }

    /** The anomaly's form: its fields, the mandatory ones filled before it can be sent. */
    private fun send(anomaly: AnomalyEntry.Anomaly) {
        val page = FragmentComplaintSendBinding.inflate(layoutInflater, container(), true)
        page.title.text = anomaly.title
        // an anomaly may offer a call to the driver first (something forgotten on board)
        val call = anomaly.callClient
        page.infoContainer.visibility = if (call != null) View.VISIBLE else View.GONE
        page.infoLabel.text = call?.label
        page.infoButton.customButtonSmall.text = call?.button
        page.infoButton.customButtonSmall.setOnClickListener {
            rideInfo?.let { userViewModel.getMaskedNumberForCall(EAUser.getInstance().id, it.requestId, true) }
        }
        val send = page.actionButton.customButtonSmall
        send.setText(R.string.complaint_send)
        val fields = ArrayList<Pair<Field, LabeledView>>()
        // Optional fields never block sending; for example, a valid mandatory email and an empty
        // optional note still enable the button.
        val check = { send.isEnabled = fields.all { (field, view) -> !field.mandatory || view.isValid } }
        for (field in anomaly.fields) {
            val view = fieldView(field, check)
            view.setLabel(field.label)
            page.dynamicFields.addView(view as View)
            fields.add(field to view)
        }
        // Sets the button's first state before any edit. With no fields at all, all() is true and
        // sending is enabled.
        check()
        send.setOnClickListener { submit(anomaly, fields) }
    }

    /**
     * Taximeter and radio-group fields get their own views. Every other type gets a plain text
     * view, and an email field is prefilled with the user's email.
     */
    private fun fieldView(field: Field, onUpdate: () -> Unit): LabeledView = when (field) {
        is Field.Taximeter -> TaximeterCtaView(this).apply {
            rideInfo?.let { setCurrency(it.currency) }
            setOnUpdateListener(onUpdate)
        }
        is Field.RadioGroup -> RadioGroupCtaView(this).apply {
            field.options.forEach { addOption(it.label, it.value) }
            setOnUpdateListener(onUpdate)
        }
        else -> StringCtaView(this).apply {
            if (field is Field.Email) setDefault(EAUser.getInstance().email)
            setOnUpdateListener(onUpdate)
        }
    }

    private fun submit(anomaly: AnomalyEntry.Anomaly, fields: List<Pair<Field, LabeledView>>) {
        // Without ride info the tap sends nothing and gives no feedback.
        val ride = rideInfo ?: return
        val values = HashMap<String, JsonElement>()
        // Only valid fields are sent, each under its key, so an invalid optional field is left out
        // of the request.
        fields.filter { it.second.isValid }.forEach { (field, view) -> values[field.key] = view.valueAsJson }
        val handler = SendAnomalyHandler(this, this)
        // A false result from sendComplaint is handled below as having no connection.
        manageMissingConnection(RestClientManager.sendComplaint(this, ride.requestId, anomaly.code, values, handler), handler)
    }

    override fun initNetworkHandler() {
        // The dialog's callback is what reports RESULT_OK to the caller and closes the activity.
        onSuccessResponse = OnSuccessResponse { _, _, _ ->
            DialogUtils.buildComplaintDialog(this, getString(R.string.complaint_sent_title), getString(R.string.complaint_sent_message)) {
                setResult(RESULT_OK)
                finish()
            }.show()
        }
    }

    override fun manageMissingConnection(requestDone: Boolean, requestHandler: BasicJsonHandler) {
        if (!requestDone) {
            showAlert(R.string.error_no_internet)
        }
    }

    companion object {
        private const val ARG_RIDE_INFO = "ARG_RIDE_INFO"
        private const val ARG_NO_TAXI = "ARG_NO_TAXI"

        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun getIntent(activity: Activity, rideInfo: RideInfoForAnomaly, isNoTaxi: Boolean): Intent =
            Intent(activity, ComplaintActivity::class.java)
                .putExtra(ARG_RIDE_INFO, rideInfo)
                .putExtra(ARG_NO_TAXI, isNoTaxi)
    }
}
