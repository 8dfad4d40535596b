package it.talvelix.activities_ride

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.talvelix.R
import it.talvelix.databinding.ActivityEvaluateRideBinding
import it.talvelix.models.EARequests
import it.talvelix.services.ReleaseFeedbackService
import it.talvelix.ui.Navigator

/**
 * Rating a ride that ended, on top of the ride screen: the stars are released as the ride's
 * feedback, and a bad rating leads on to the written feedback. The ride screen closes after it.
 */
class EvaluateRideFragment : Fragment() {

    private lateinit var binding: ActivityEvaluateRideBinding
    private val rid: String get() = requireArguments().getString(ARG_RID)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityEvaluateRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val request = EARequests.getInstance().getRequest(rid) ?: return
        binding.subtitle.text = getString(R.string.ride_evaluate_subtitle, request.getDriverName(requireContext()))
        val send = binding.evalRideButton.customButtonSmall
        send.setText(R.string.ride_evaluate_send)
        send.isEnabled = false
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> send.isEnabled = rating >= 1 }
        send.setOnClickListener {
            val rate = binding.ratingBar.rating.toInt()
            // the one rating stands for the ride, the driver and the vehicle
            ReleaseFeedbackService.releaseFeedback(requireContext(), rid, rate, rate, rate)
            if (rate <= BAD_RATING) {
                Navigator.goToRideNegativeFeedback(this, request, REQUEST_FEEDBACK)
            } else {
                done()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FEEDBACK) done()
    }

    private fun done() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    companion object {
        private const val ARG_RID = "ARG_RID"
        const val REQUEST_FEEDBACK = 62
        /** The highest rating taken as bad: it asks what went wrong. */
        const val BAD_RATING = 3

        @JvmStatic
        fun newInstance(rid: String) = EvaluateRideFragment().apply { arguments = Bundle().apply { putString(ARG_RID, rid) } }
    }
}
