/*
 * Lets the user pick a pickup date and time from a date selector and three shortcut radio buttons,
 * then returns the choice to the caller under EXTRA_RESULT_DATE. Callers build the launch Intent
 * with getIntent, initFromBundle reads the same keys back, and onSaveInstanceState writes them
 * again. onCreate picks taxi or NCC behaviour, and NCC fleets that cannot book immediately get
 * day-scale shortcuts and a larger minimum delay. A shortcut press pushes its date into the
 * selector, while a selector pick reselects the matching shortcut, is raised to the minimum delay
 * when too early, and enables or disables confirm against the unavailable ranges.
 */
package it.talvelix.activities_planning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import it.talvelix.R
import it.talvelix.data.model.DateRange
import it.talvelix.databinding.ActivityDateSelectorBinding
import it.talvelix.models.WTTaxiFleets
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.components.dateselector.DataUpdater
import it.talvelix.utility.DateUtils
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class DateSelectorActivity : BaseActivity() {

    companion object {
        const val EXTRA_RESULT_DATE = "EXTRA_RESULT_DATE"

        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_TIMEZONE = "ARG_TIMEZONE"
        private const val ARG_DAYS_TO_SHOW = "ARG_DAYS_TO_SHOW"
        private const val ARG_UNAVAILABLE_DATES = "ARG_UNAVAILABLE_DATES"
        private const val ARG_MIN_DELAY_MINUTES = "ARG_MIN_DELAY_MINUTES"
        private const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"

        /**
         * Taxi shortcut offsets and the default minimum delay, all in minutes, since every offset
         * is passed to getDate as minutesFromNow.
         */
        private const val TAXI_MINUTES_LATER = 30
        private const val TAXI_MINUTES_LATEST = 60
        private const val TAXI_MIN_MINUTES_DEFAULT = 15

        /**
         * NCC offsets in minutes: 4 * 60 * 6 = 1440 (one day), 2 * 24 * 60 = 2880 (two days) and 7
         * * 24 * 60 = 10080 (seven days).
         */
        private const val NCC_BOOK_NOW = 4 * 60 * 6
        private const val NCC_BOOK_LATER = 2 * 24 * 60
        private const val NCC_BOOK_LATEST = 7 * 24 * 60
        private const val NCC_MIN_MINUTES_DEFAULT = 30
        private const val NCC_NO_IMMEDIATE_MIN_MINUTES_DEFAULT = 24 * 60
        private const val DAYS_TO_SHOW_DEFAULT = 10

        /**
         * -1 or null means no usable minimum came in, so onCreate replaces it with a default for
         * the current fleet type.
         */
        private var minimumMinutes: Int? = -1

        @JvmStatic
        fun getIntent(context: Context, message: String?, timeZone: TimeZone,
                      daysToShow: Int?,
                      unavailableDateRange: ArrayList<DateRange>,
                      minimumDelayMinutes: Int?,
                      selectedDate: Date?): Intent =
            Intent(context, DateSelectorActivity::class.java).apply {
                // These keys are the ones initFromBundle reads and onSaveInstanceState writes, so
                // the three must stay in step.
                putExtra(ARG_MESSAGE, message)
                putExtra(ARG_TIMEZONE, timeZone)
                putExtra(ARG_DAYS_TO_SHOW, daysToShow)
                putParcelableArrayListExtra(ARG_UNAVAILABLE_DATES, unavailableDateRange)
                putExtra(ARG_MIN_DELAY_MINUTES, minimumDelayMinutes)
                putExtra(ARG_SELECTED_DATE, selectedDate)
            }
    }

    private lateinit var binding: ActivityDateSelectorBinding
    private var message: String? = null
    private var daysToShow = DAYS_TO_SHOW_DEFAULT
    /**
     * Set in onCreate and true only for an NCC fleet that cannot book immediately; it switches
     * every shortcut from the taxi minute offsets to the NCC offsets.
     */
    private var nccCannotImmediate: Boolean = false
    private var selectedDate: Date? = null
    private lateinit var timeZone: TimeZone
    private lateinit var unavailableDateRange: ArrayList<DateRange>

    private val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        val timezone = binding.aDateSelectorDateSelector.state.timezone
        var date: Date? = null
        when (checkedId) {
            binding.aDateSelectorNow.id -> {
                binding.aDateSelectorNow.isChecked = true
                date = if (nccCannotImmediate) {
                    getDate(timezone, NCC_BOOK_NOW)
                } else {
                    getNow(timezone)
                }
            }
            binding.aDateSelectorLater.id -> {
                binding.aDateSelectorLater.isChecked = true
                date = getDate(timezone, if (nccCannotImmediate) NCC_BOOK_LATER else TAXI_MINUTES_LATER)
            }
            binding.aDateSelectorLatest.id -> {
                binding.aDateSelectorLatest.isChecked = true
                date = getDate(timezone, if (nccCannotImmediate) NCC_BOOK_LATEST else TAXI_MINUTES_LATEST)
            }
        }
        // No date is set when checkedId matches none of the three buttons, for example -1 after
        // the group is cleared, so the selector keeps its date.
        date ?: return@OnCheckedChangeListener
        binding.aDateSelectorDateSelector.updateData(DataUpdater(selectedDate = date))
    }

    override fun initFromBundle(bundle: Bundle) {
        message = bundle.getString(ARG_MESSAGE)
        timeZone = bundle.getSerializable(ARG_TIMEZONE) as TimeZone
        unavailableDateRange = bundle.getParcelableArrayList(ARG_UNAVAILABLE_DATES)!!
        // getInt falls back to -1 when the key is absent, which onCreate treats as a request for
        // the default minimum.
        minimumMinutes = bundle.getInt(ARG_MIN_DELAY_MINUTES, -1)
        daysToShow = bundle.getInt(ARG_DAYS_TO_SHOW, daysToShow)
        selectedDate = bundle.getSerializable(ARG_SELECTED_DATE) as? Date
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(ARG_MESSAGE, message)
        outState.putSerializable(ARG_TIMEZONE, timeZone)
        outState.putParcelableArrayList(ARG_UNAVAILABLE_DATES, unavailableDateRange)
        // Nothing is stored when the minimum is null. On restore, getInt then reads -1.
        minimumMinutes?.let { outState.putInt(ARG_MIN_DELAY_MINUTES, it) }
        outState.putInt(ARG_DAYS_TO_SHOW, daysToShow)
        outState.putSerializable(ARG_SELECTED_DATE, selectedDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_date_selector)

        // Both flags must be read before the minimum defaults and the labels below, which depend
        // on nccCannotImmediate.
        val isNcc = WTTaxiFleets.isCurrentNcc()
        val isNccCanImmediate = WTTaxiFleets.isCurrentImmediate()
        nccCannotImmediate = isNcc && !isNccCanImmediate

        // Defaults: an NCC fleet without immediate booking gets 1440 minutes, any other NCC fleet
        // 30, and a taxi 15.
        if (minimumMinutes == null || minimumMinutes!! <= -1) {
            minimumMinutes = if (nccCannotImmediate)
                NCC_NO_IMMEDIATE_MIN_MINUTES_DEFAULT else if (isNcc)
                NCC_MIN_MINUTES_DEFAULT else TAXI_MIN_MINUTES_DEFAULT
        }

        val toolbar = findViewById<Toolbar>(R.id.a_date_selector_toolbar)
        val title = getString(R.string.date_selection_title, if (isNcc) getString(R.string.ncc) else getString(R.string.taxi))
        configureToolbar(toolbar, 0, null, title, true)

        // Labels are swapped to match the offsets onCheckChange uses, so the NCC "now" button
        // means one day ahead.
        binding.aDateSelectorNow.text = getString(if (nccCannotImmediate) R.string.ncc_in_24h else R.string.date_selector_now)
        binding.aDateSelectorLater.text = getString(if (nccCannotImmediate) R.string.ncc_the_day_after_tomorrow else R.string.date_selector_30_min)
        binding.aDateSelectorLatest.text = getString(if (nccCannotImmediate) R.string.ncc_in_a_week else R.string.date_selector_60_min)

        binding.aDateSelectorNccTvNote.visibility = if (nccCannotImmediate) View.VISIBLE else View.GONE
        message?.run {
            // A message that formats to null leaves the message view in its layout state.
            val messageSpanned = Utils.getFormattedHtml(this) ?: return@run
            binding.aDateSelectorMessage.text = messageSpanned
            binding.aDateSelectorMessage.visibility = View.VISIBLE
        }

        // updateRadioSelection detaches and reattaches this same listener, so it must be the one
        // stored in onCheckChange.
        binding.aDateSelectorShortcutSelector.setOnCheckedChangeListener(onCheckChange)

        // Builds one Date per index from 0 to daysToShow - 1, each offset from the current moment
        // by DateUtils.daysToMillis of the index; with the default of 10 the list holds ten dates,
        // and daysToShow of 0 gives an empty list.
        val availableDates = ArrayList((0L until daysToShow).map { Date(Date().time + DateUtils.daysToMillis(it)) })
        binding.aDateSelectorDateSelector.updateData(DataUpdater(timezone = timeZone, selectedDate = selectedDate, days = availableDates))
        binding.aDateSelectorDateSelector.setOnDateSelected { date ->
            updateRadioSelection(date)
            // Unless "now" is checked, a pick earlier than now plus the minimum is moved up to
            // that minimum; with the taxi default of 15, a pick ten minutes ahead becomes fifteen
            // minutes ahead.
            val minDate = getDate(timeZone, minimumMinutes ?: 0)
            val immediateSelected = binding.aDateSelectorNow.isChecked
            if (!immediateSelected && date.before(minDate)) {
                binding.aDateSelectorDateSelector.updateData(DataUpdater(selectedDate = minDate))
                updateConfirm(minDate)
            } else {
                updateConfirm(date)
            }
        }

        binding.aDateSelectorNextBtn.customButtonSmall.text = getString(R.string.confirm)
        binding.aDateSelectorNextBtn.customButtonSmall.click {
            val date = binding.aDateSelectorDateSelector.readDate() ?: return@click
            val isNow = binding.aDateSelectorNow.isChecked
            // The minimum is taken again at tap time, so a date valid when picked can fail here if
            // enough time has passed.
            val minDate = getDate(timeZone, minimumMinutes ?: 0)
            if (minDate <= date || isNow) {
                val intent = Intent()
                // An immediate booking returns no date
                val resDate = if (isNow && !nccCannotImmediate) null else date
                intent.putExtra(EXTRA_RESULT_DATE, resDate)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // The alert text is formatted with the minimum delay in minutes.
                val ex = getString(R.string.booking_invalide_date_range, minimumMinutes)
                showAlert(R.string.attention, ex, R.string.close)
            }
        }
    }

    private fun showAlert(@StringRes title: Int, message: String, @StringRes cta: Int) {
        DialogUtils.createOneButtonDialog(this, getString(title), message, getString(cta), null).show()
    }

    /**
     * Each shortcut owns a half-open window one selector step wide from its offset; with a
     * 15-minute step on a taxi, "now" covers [now, now+15), "later" [now+30, now+45) and "latest"
     * [now+60, now+75).
     */
    private fun updateRadioSelection(date: Date) {
        val dateSelector = binding.aDateSelectorDateSelector
        val radioGroup = binding.aDateSelectorShortcutSelector
        val minutesStep: Int = dateSelector.state.selectorStepInMinute
        val timezone = dateSelector.state.timezone

        val nowStart = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_NOW) else getNow(timezone)
        val nowEnd = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_NOW + minutesStep) else getDate(timezone, minutesStep)

        val laterStart = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_LATER) else getDate(timezone, TAXI_MINUTES_LATER)
        val laterEnd = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_LATER + minutesStep) else getDate(timezone, minutesStep + TAXI_MINUTES_LATER)

        val latestStart = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_LATEST) else getDate(timezone, TAXI_MINUTES_LATEST)
        val latestEnd = if (nccCannotImmediate) getDate(timezone, NCC_BOOK_LATEST + minutesStep) else getDate(timezone, minutesStep + TAXI_MINUTES_LATEST)

        val selectedId = when {
            date >= nowStart && date < nowEnd -> binding.aDateSelectorNow.id
            date >= laterStart && date < laterEnd -> binding.aDateSelectorLater.id
            date >= latestStart && date < latestEnd -> binding.aDateSelectorLatest.id
            else -> -1
        }

        // The listener is removed while checking so the programmatic change does not run
        // onCheckChange and overwrite the date just picked.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.check(selectedId)
        radioGroup.setOnCheckedChangeListener(onCheckChange)
    }

    private fun updateConfirm(date: Date) {
        // A date inside any unavailable range disables confirm unless the "now" button is checked.
        val disabled = unavailableDateRange.firstOrNull { it.contains(date) } != null
        val canContinue = if (!disabled)
            true
        else
            binding.aDateSelectorShortcutSelector.checkedRadioButtonId == R.id.a_date_selector_now
        binding.aDateSelectorNextBtn.customButtonSmall.isEnabled = canContinue
        // INVISIBLE instead of GONE keeps the error text's space in the layout, so showing it does
        // not shift the views around it.
        binding.aDateSelectorErrorMessage.visibility = if (!canContinue) View.VISIBLE else View.INVISIBLE
    }

    private fun getNow(timeZone: TimeZone): Date =
        DateUtils.buildMinutePrecisionCalendar(timeZone).time

    /**
     * Both helpers go through DateUtils' minute-precision calendar, so the shortcut windows and
     * minimum checks compare dates built the same way.
     */
    private fun getDate(timeZone: TimeZone, minutesFromNow: Int): Date =
        DateUtils.buildMinutePrecisionCalendarFromDate(timeZone,
                Date(System.currentTimeMillis() + (minutesFromNow * 60 * 1000).toLong())).time

}
