/*
 * A scrolling date picker made of three snapping lists for days, hours and minute steps, whose
 * snapped items together make one date. All settings sit in an immutable State. Style and data
 * updaters produce copies of it, and each assignment scrolls the lists to the rounded selected
 * date and repaints the selection band. The adapters read the current State through lambdas. When
 * a list snaps, or when the lists' initialization signals change, the date is read from the
 * snapped views' tags and handed to the listener, and the State is parcelled so it survives view
 * recreation.
 */
package it.talvelix.ui.view.components.dateselector

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import it.talvelix.R
import it.talvelix.ui.ext.castOrNull
import it.talvelix.ui.ext.isInitialized
import it.talvelix.utility.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DraleliaDateSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives each date that notifyDate reads; while null, notifications are dropped.
     */
    private var onDateSelected: ((Date) -> Unit)? = null

    private val selection: View
    private val daysList: RecyclerView
    private val hoursList: RecyclerView
    private val minutesList: RecyclerView

    private lateinit var daySnapper: LinearSnapHelper
    private lateinit var hourSnapper: LinearSnapHelper
    private lateinit var minuteSnapper: LinearSnapHelper
    /**
     * Backing field; writing it directly skips initFromState, so any direct write must call
     * initFromState itself, as onRestoreInstanceState does.
     */
    private var mState: State = State()

    var state: State
        get() = mState
        /**
         * Every assignment re-scrolls all three lists to the selected date, so any style or data
         * update moves the lists.
         */
        private set(value) {
            mState = value
            initFromState()
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DraleliaDateSelector)

        // Attribute indices follow the declared order in R.styleable.DraleliaDateSelector; the
        // fallbacks apply when the attribute is absent.
        val initialStyle = StyleUpdater(
            textColor = attributes.getInt(0, ContextCompat.getColor(context, R.color.dark_text)),
            selectionColor = attributes.getInt(2, ContextCompat.getColor(context, R.color.talvelix_gray_light_pangramma))
        )

        // Falls back to a 10-minute step, which replaces State's own default of 5 once updateData
        // runs below.
        val initialData = DataUpdater(selectorStepInMinutes = attributes.getInt(1, 10))

        // The values are already copied into the updaters, so the typed array can be released
        // here.
        attributes.recycle()

        // Inflation must come before the findViewById calls that follow.
        View.inflate(context, R.layout.dralelia_date_selector, this)

        selection = findViewById(R.id.selection)
        daysList = findViewById(R.id.days_list)
        hoursList = findViewById(R.id.hours_list)
        minutesList = findViewById(R.id.minutes_list)

        // One shared listener for all three lists; it ignores the position and simply re-reads the
        // whole date.
        val snapPositionChangeListener: OnSnapPositionChangeListener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                notifyDate()
            }
        }

        daysList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        daySnapper = LinearSnapHelper()
        daysList.addOnScrollListener(OnSnapDetector(snapPositionChangeListener, daySnapper))
        daySnapper.attachToRecyclerView(daysList)
        // The lambdas read mState on every call, so the adapter sees each new State copy without
        // being rebuilt.
        daysList.adapter = DateAdapter(
                { mState.textColor },
                { mState.days },
                { mState.timezone }
        )

        hoursList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        hourSnapper = LinearSnapHelper()
        hourSnapper.attachToRecyclerView(hoursList)
        hoursList.addOnScrollListener(OnSnapDetector(snapPositionChangeListener, daySnapper))
        hoursList.adapter = TimeAdapter(
                { mState.textColor },
                { mState.hours }
        )

        minutesList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        minuteSnapper = LinearSnapHelper()
        minuteSnapper.attachToRecyclerView(minutesList)
        minutesList.addOnScrollListener(OnSnapDetector(snapPositionChangeListener, minuteSnapper))
        minutesList.adapter = TimeAdapter(
                { mState.textColor },
                { mState.minutes }
        )

        // Notify the current date whenever the initialization state of the three lists changes
        val daysInitialized = daysList.isInitialized()
        val hoursInitialized = hoursList.isInitialized()
        val minutesInitialized = minutesList.isInitialized()
        // combineLatest emits only after all three sources have emitted once, and again on every
        // later change. notifyDate runs on each emission, whatever the combined flag is, and does
        // nothing while readDate still returns null.
        Observable.combineLatest(daysInitialized, hoursInitialized, minutesInitialized, { days, hours, minutes -> days && hours && minutes })
                .subscribe(
                        { notifyDate() },
                        { it.printStackTrace() }
                )

        // Style is applied before data, and both only after the adapters exist, because
        // initFromState casts the hour and minute adapters to TimeAdapter.
        updateStyle(initialStyle)
        updateData(initialData)
    }

    fun notifyDate() {
        onDateSelected?.invoke(readDate() ?: return)
    }

    fun readDate(): Date? {
        // The snapped view's tag carries its item: a Date for days and an Int for hours and
        // minutes. A missing snap view or a tag of another type ends the read with null.
        val day = daySnapper.findSnapView(daysList.layoutManager)?.tag?.castOrNull(Date::class) ?: return null
        val hour = hourSnapper.findSnapView(hoursList.layoutManager)?.tag?.castOrNull(Int::class) ?: return null
        val minute = minuteSnapper.findSnapView(minutesList.layoutManager)?.tag?.castOrNull(Int::class) ?: return null

        // The minute and hour overwrite the day's time fields in the State's timezone; for
        // example, snapped tags 14 and 30 give that day at 14:30.
        val calendar = DateUtils.buildMinutePrecisionCalendarFromDate(mState.timezone, day)
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.HOUR_OF_DAY] = hour

        return calendar.time
    }

    /**
     * Re-applies the State so the lists are scrolled again once the view joins a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initFromState()
    }

    fun setOnDateSelected(listener: ((Date) -> Unit)?) {
        onDateSelected = listener
    }

    private fun updateStyle(styleUpdater: StyleUpdater) {
        state = mState.update(styleUpdater)
    }

    /**
     * Null fields in the updater keep their old values.
     */
    fun updateData(dataUpdater: DataUpdater) {
        val old = mState
        state = mState.update(dataUpdater)
        // Only a changed list is announced: a new date alone may come while a list lays out.
        if (mState.days != old.days) daysList.adapter?.notifyDataSetChanged()
        if (mState.minutes != old.minutes) minutesList.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the constructor parameters take part in equals, copy and parcelling.
     */
    data class State(
        val timezone: TimeZone = DateUtils.getTimezone(null),
        val selectedDate: Date = Date(),
        val days: ArrayList<Date> = arrayListOf(),
        val selectorStepInMinute: Int = 5,
        val textColor: Int = 0,
        val selectionColor: Int = 0
    ) : Parcelable {

        /**
         * A fixed 0 to 23 list, rebuilt with every copy.
         */
        val hours: ArrayList<Int> = ArrayList((0..23).toList())
        /**
         * Derived from the step on every copy: a step of 10 gives 6 entries (0, 10 … 50), and a
         * step of 7 gives 8 entries (0 … 49). A step of 0 throws on the division.
         */
        val minutes: ArrayList<Int> = ArrayList((0 until 60 / selectorStepInMinute).map { it * selectorStepInMinute })

        /**
         * Recomputed on each read from selectedDate, the timezone and the step.
         */
        val roundedSelectedDate: Date
            get() = DateUtils.ceil(selectedDate, timezone, selectorStepInMinute)

        /**
         * A null colour in the updater keeps the current one.
         */
        fun update(styleUpdater: StyleUpdater) =
                copy(
                        textColor = styleUpdater.textColor ?: textColor,
                        selectionColor = styleUpdater.selectionColor ?: selectionColor
                )

        fun update(dataUpdater: DataUpdater) =
                copy(
                        timezone = dataUpdater.timezone ?: timezone,
                        selectedDate = dataUpdater.selectedDate ?: selectedDate,
                        days = dataUpdater.days ?: days,
                        selectorStepInMinute = dataUpdater.selectorStepInMinutes ?: selectorStepInMinute
                )

        override fun describeContents() = 0

        /**
         * The write order must match the read order in createFromParcel. The days are written as a
         * count followed by each date.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(timezone)
            parcel.writeSerializable(selectedDate)
            parcel.writeInt(days.size)
            days.forEach { parcel.writeSerializable(it) }
            parcel.writeInt(selectorStepInMinute)
            parcel.writeInt(textColor)
            parcel.writeInt(selectionColor)
        }

        /**
         * The companion is named CREATOR so Parcel finds it by reflection; hours and minutes are
         * rebuilt by the constructor rather than read.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val timezone = parcel.readSerializable() as TimeZone
                val selectedDate = parcel.readSerializable() as Date
                val daysSize = parcel.readInt()
                val days = ArrayList<Date>(daysSize)
                (0 until daysSize).forEach { _ -> days.add(parcel.readSerializable() as Date) }
                val selectorStepInMinute = parcel.readInt()
                val textColor = parcel.readInt()
                val selectionColor = parcel.readInt()
                return State(
                        timezone,
                        selectedDate,
                        days,
                        selectorStepInMinute,
                        textColor,
                        selectionColor
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The State is carried alongside the superclass state, so both come back on restore.
        val ss = SavedState(superState)
        ss.state = mState
        return ss
    }

    /**
     * Only a SavedState is unwrapped; any other Parcelable goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState);
            mState = state.state
            initFromState()
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private class SavedState : View.BaseSavedState {
        var state: State = State()

        /**
         * Substitutes EMPTY_STATE for a null super state, because the base constructor rejects
         * null.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        constructor(source: Parcel) : super(source) {
            // If no State can be read, the default State is kept.
            val state = source.readParcelable<State>(State::class.java.classLoader)
            if (state != null)
                this.state = state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(state, 0)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Scrolls each list so the rounded selected date sits at the top position, then rebuilds the
     * selection background.
     */
    private fun initFromState() {
        val currentDate = DateUtils.buildMinutePrecisionCalendarFromDate(mState.timezone, mState.roundedSelectedDate)

        // Picks the first day that falls on the same calendar day as the rounded date; when none
        // matches, -1 becomes 0 and the list starts at its first day.
        val daysPos = mState.days.indexOfFirst {
            DateUtils.isSameDay(currentDate, DateUtils.buildMinutePrecisionCalendarFromDate(mState.timezone, it))
        }.let { if (it < 0) 0 else it }
        (daysList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(daysPos, 0)

        // Because the list is 0 to 23, the index equals the hour, for example 14 for 14:xx. The
        // adapter's calculateShiftedPosition turns that index into the scroll target.
        val hoursPos = mState.hours.indexOf(currentDate[Calendar.HOUR_OF_DAY]).let { if (it > 0) it else 0 }
        ((hoursList.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset((hoursList.adapter as TimeAdapter).calculateShiftedPosition(hoursPos), 0))

        // With a step of 10 and a rounded time of 14:30, the index is 3. A minute missing from the
        // list yields -1, which becomes 0.
        val minutesPos = mState.minutes.indexOf(currentDate[Calendar.MINUTE]).let { if (it > 0) it else 0 }
        ((minutesList.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset((minutesList.adapter as TimeAdapter).calculateShiftedPosition(minutesPos), 0))

        // A new rounded rectangle is made on every call, so a changed selectionColor shows after
        // the next State assignment.
        selection.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(mState.selectionColor)
            cornerRadius = selection.context.resources.getDimension(R.dimen.button_radius)
        }
    }
}
