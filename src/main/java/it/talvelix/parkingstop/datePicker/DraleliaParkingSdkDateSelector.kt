/*
 * Provides a day, hour and minute picker made of three snapping RecyclerViews. Their adapters read
 * colors and item lists through lambdas over the single immutable State held in mState. Every
 * change builds a copy of State through updateStyle or updateData, and setState then scrolls each
 * list to the rounded selected date and repaints the selection band. Snap changes reported by the
 * lists re-read the snapped tags and move the selection forward when it falls before now plus
 * minimumMinutes. The confirm button hands the snapped date to the registered callback, and State
 * is parcelled inside SavedState.
 */
package it.talvelix.parkingstop.datePicker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.datePicker.adapters.DateAdapter
import it.talvelix.parkingstop.datePicker.adapters.TimeAdapter
import it.talvelix.parkingstop.datePicker.utils.DatePickerUtils
import it.talvelix.parkingstop.datePicker.utils.isInitialized
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DraleliaParkingSdkDateSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Band drawn behind the snapped rows; initFromState rebuilds its rounded background from
     * selectionColor.
     */
    private val selection: View
    private val daysList: RecyclerView
    private val hoursList: RecyclerView
    private val minutesList: RecyclerView
    private val confirmDateTime: AppCompatButton

    /**
     * Each list has its own snap helper, and readDate asks each helper for its snapped view.
     */
    private val daySnapper = LinearSnapHelper()
    private val hourSnapper = LinearSnapHelper()
    private val minuteSnapper = LinearSnapHelper()

    /**
     * Replaced, never mutated: each update assigns a new copy, and the adapters read it through
     * lambdas, so they always see the latest instance.
     */
    private var mState = State()
    /**
     * Offset in minutes from now for the earliest allowed selection; null counts as 0.
     */
    private var minimumMinutes:Int? = 0

    private var onDateSelected: ((Date) -> Unit)? = null

    init {
        // The TypedArray is recycled right after both updaters are built, so it must not be read
        // later.
        val styles = context.obtainStyledAttributes(
            attrs, R.styleable.DraleliaParkingSdkDateSelector
        )
        val styleUpdater = StyleUpdater(
            textColor = styles.getInt(
                R.styleable.DraleliaParkingSdkDateSelector_android_textColor,
                ContextCompat.getColor(context, R.color.dark_text)
            ),
            selectionColor = styles.getInt(
                R.styleable.DraleliaParkingSdkDateSelector_selectionColor,
                ContextCompat.getColor(context, R.color.talvelix_gray_light_pangramma)
            )
        )
        // The step comes from the minutesStep attribute, or 10 when it is absent; this replaces
        // State's own default of 5 once updateData runs below.
        val dataUpdater = DataUpdater(
            selectorStepInMinutes = styles.getInt(
                R.styleable.DraleliaParkingSdkDateSelector_minutesStep,
                10
            )
        )
        styles.recycle()

        // Inflation must come before the findViewById calls, which fill non-null fields.
        inflate(context, R.layout.dralelia_parking_sdk_date_selector, this)

        selection = findViewById(R.id.selection)
        daysList = findViewById(R.id.days_list)
        hoursList = findViewById(R.id.hours_list)
        minutesList = findViewById(R.id.minutes_list)
        confirmDateTime = findViewById(R.id.confirm_end_date_button)

        val listener = object:OnSnapPositionChangeListener{
            override fun onSnapPositionChange(position: Int) {
                // Example: with minimumMinutes 0 at 10:07:42 the minimum is 10:07:00. A snapped
                // 09:50 that day is earlier, so selectedDate becomes 10:07 and setState scrolls
                // the lists to its rounded form.
                val minimumReturnDate = getDate(
                        mState.timezone,
                        minimumMinutes ?:0)
                // An incomplete snap is read as the current time, so with minimumMinutes above 0
                // it is still moved to the minimum.
                val selectedDate = readDate()?:Date()

                // the selection may not be earlier than the minimum date
                if(selectedDate < minimumReturnDate){
                    this@DraleliaParkingSdkDateSelector.updateData(
                            DataUpdater(
                                    selectedDate = minimumReturnDate

                            )
                    )
                }
            }
        }

        // initFromState later casts each of these layout managers to LinearLayoutManager.
        daysList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        daysList.addOnScrollListener(OnSnapDetector(listener, daySnapper))
        daySnapper.attachToRecyclerView(daysList)
        // The lambdas defer their reads of mState, so the adapters follow each new State without
        // being rebuilt.
        daysList.adapter = DateAdapter(
            { mState.textColor },
            { mState.days },
            { mState.timezone })


        hoursList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        hourSnapper.attachToRecyclerView(hoursList)
        hoursList.addOnScrollListener(OnSnapDetector(listener, daySnapper))
        hoursList.adapter = TimeAdapter ({ mState.textColor }, { mState.hours })


        minutesList.layoutManager = LinearLayoutManagerInitializationObservable(context = context)
        minuteSnapper.attachToRecyclerView(minutesList)
        minutesList.addOnScrollListener(OnSnapDetector(listener, minuteSnapper))
        minutesList.adapter = TimeAdapter({ mState.textColor }, { mState.minutes })


        // Nothing is reported while any list lacks a snapped item.
        confirmDateTime.setOnClickListener {
            val date = readDate() ?: return@setOnClickListener
            onDateSelected?.invoke(date)
        }

        // Combines the latest initialization flag of each list into a boolean that is true only
        // when all three are true; the values are ignored and errors are only printed.
        Observable.combineLatest(
            daysList.isInitialized(),
            hoursList.isInitialized(),
            minutesList.isInitialized(),
            { a, b, c -> a && b && c }
        ).subscribe(
            { },
            { it.printStackTrace() }
        )

        // These calls must run after the adapters are set, because initFromState casts the hour
        // and minute adapters to TimeAdapter.
        updateStyle(styleUpdater)
        updateData(dataUpdater)
    }

    /**
     * Builds the selection from the tags of the three snapped views: a Date for the day and Ints
     * for the hour and minute. Returns null when a list has no snapped view or its tag has another
     * type.
     */
    fun readDate(): Date? {
        val day = daySnapper.findSnapView(daysList.layoutManager)?.tag as? Date
            ?: return null
        val hour = hourSnapper.findSnapView(hoursList.layoutManager)?.tag as? Int
            ?: return null
        val minute = minuteSnapper.findSnapView(minutesList.layoutManager)?.tag as? Int
            ?: return null


        // Keeps the day tag's date with seconds cleared and replaces its minute and hour, so hour
        // 14 and minute 30 give 14:30:00 on that day.
        return DatePickerUtils.buildMinutePrecisionCalendarFromDate(mState.timezone, day).run {
            set(Calendar.MINUTE, minute)
            set(Calendar.HOUR_OF_DAY, hour)
            time
        }

    }

    /**
     * Re-runs initFromState so that each attach scrolls the lists to the current state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initFromState()
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnDateSelected(listener: ((Date) -> Unit)?) {
        this.onDateSelected = listener
    }

    /**
     * Only colors change, so no adapter is notified.
     */
    private fun updateStyle(styleUpdater: StyleUpdater) = setState(mState.update(styleUpdater))
    /**
     * The hours list is always 0..23, so it is never compared.
     */
    internal fun updateData(dataUpdater: DataUpdater) {
        val old = mState
        setState(mState.update(dataUpdater))
        // Only a changed list is announced: a new date alone may come while a list lays out.
        if (mState.days != old.days) daysList.adapter?.notifyDataSetChanged()
        if (mState.minutes != old.minutes) minutesList.adapter?.notifyDataSetChanged()
    }
    /**
     * Every state change passes through here, so the lists scroll again after each assignment.
     */
    private fun setState(state: State) {
        mState = state
        initFromState()
    }

    /**
     * Example: with step 10 and a rounded 14:30, the hour index is 14 and the minute index is 3 in
     * [0,10,20,30,40,50]. Both indices then go through calculateShiftedPosition.
     */
    private fun initFromState() {
        val roundedDate = DatePickerUtils.buildMinutePrecisionCalendarFromDate(
            mState.timezone, mState.roundedSelectedDate)

        // A day that is not found (indexOfFirst gives -1), or an empty list, falls back to
        // position 0.
        val day = mState.days.indexOfFirst {
            DatePickerUtils.isSameDay(
                roundedDate,
                DatePickerUtils.buildMinutePrecisionCalendarFromDate(mState.timezone, it)
            )
        }.run { if (this < 0) 0 else this }
        (daysList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(day, 0)

        // When the hour is absent, indexOf gives -1, which is clamped to 0.
        val hour = roundedDate.get(Calendar.HOUR_OF_DAY)
            .run { mState.hours.indexOf(this) }
            .run { if (this <= 0) 0 else this }
        (hoursList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset((hoursList.adapter as TimeAdapter).calculateShiftedPosition(hour), 0)

        val minute = roundedDate.get(Calendar.MINUTE)
            .run { mState.minutes.indexOf(this) }
            .run { if (this <= 0) 0 else this }
        (minutesList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset((minutesList.adapter as TimeAdapter).calculateShiftedPosition(minute), 0)

        // A fresh drawable is built on each call, so a changed selectionColor takes effect.
        selection.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(mState.selectionColor)
            cornerRadius = selection.context.resources.getDimension(R.dimen.button_radius)
        }

    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.state = mState
        }
    }

    /**
     * Other Parcelables go straight to the parent. A SavedState restores mState and scrolls the
     * lists without notifying the adapters.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            mState = state.state
            initFromState()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Immutable snapshot of the picker; hours and minutes are derived and are not written to the
     * parcel.
     */
    data class State(
        val timezone: TimeZone = DatePickerUtils.getTimezone(null),
        val selectedDate: Date = Date(),
        val days: ArrayList<Date> = arrayListOf(),
        val selectorStepInMinute: Int = 5,

        val textColor: Int = 0,
        val selectionColor: Int = 0
    ) : Parcelable {
        val hours = ArrayList((0..23).toList())
        /**
         * The step must not be 0, which would divide by zero. Step 10 gives 0,10,…,50; step 7
         * gives 8 entries, 0 through 49.
         */
        val minutes = ArrayList((0 until 60 / selectorStepInMinute)
            .map { it * selectorStepInMinute }
            .toList())

        /**
         * Computed on every read from selectedDate, timezone and the step through
         * DatePickerUtils.ceil.
         */
        val roundedSelectedDate: Date
            get() = DatePickerUtils.ceil(selectedDate, timezone, selectorStepInMinute)

        /**
         * Null fields in the updater keep the current values.
         */
        internal fun update(styleUpdater: StyleUpdater) = this.run {
            copy(
                textColor = styleUpdater.textColor ?: this.textColor,
                selectionColor = styleUpdater.selectionColor ?: this.selectionColor
            )
        }

        internal fun update(dataUpdater: DataUpdater) = this.run {
            copy(
                timezone = dataUpdater.timezone ?: this.timezone,
                selectedDate = dataUpdater.selectedDate ?: this.selectedDate,
                days = dataUpdater.days ?: this.days,
                selectorStepInMinute = dataUpdater.selectorStepInMinutes ?: this.selectorStepInMinute
            )
        }

        override fun describeContents(): Int = 0

        /**
         * This write order must match the reads in createFromParcel: timezone, date, day count and
         * then the days, step, text color, selection color.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeSerializable(timezone)
            writeSerializable(selectedDate)

            writeInt(days.size)
            days.forEach { writeSerializable(it) }
            writeInt(selectorStepInMinute)

            writeInt(textColor)
            writeInt(selectionColor)
        }

        /**
         * Android looks up a Parcelable's creator through the static field named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                State(
                    timezone = readSerializable() as TimeZone,
                    selectedDate = readSerializable() as Date,
                    days = ArrayList((0 until readInt()).map { readSerializable() as Date }),
                    selectorStepInMinute = readInt(),
                    textColor = readInt(),
                    selectionColor = readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<State>(size)
        }
    }


    /**
     * Holds the parent's view state and appends State as a nested Parcelable.
     */
    private class SavedState : BaseSavedState {
        var state = State()

        /**
         * When the parcel holds no State, the default State() is kept.
         */
        constructor(source: Parcel) : super(source) {
            source.readParcelable<State>(State::class.java.classLoader)?.let { state = it }
        }

        /**
         * AbsSavedState rejects a null superState, so null is replaced by EMPTY_STATE.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        /**
         * The parent state is written first, matching the Parcel constructor, which reads it
         * before State.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(state, 0)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }

    /**
     * Supplies the snap listener with the earliest allowed selection.
     */
    private fun getDate(timeZone: TimeZone, minutesFromNow: Int): Date{

        // now plus the given minutes, truncated to the minute
        return  buildMinutePrecisionCalendarFromDate(
                timeZone,
                Date(System.currentTimeMillis() + (minutesFromNow * 60 * 1000))
        ).time
    }

    /**
     * A null date leaves the calendar at the current time; seconds and milliseconds are then
     * zeroed.
     */
    private fun buildMinutePrecisionCalendarFromDate(timeZone: TimeZone, date: Date?): Calendar {
        val instance = Calendar.getInstance()
        date?.also { instance.time = it }
        return instance.clearSeconds()
    }


    /**
     * Mutates the receiver and returns that same Calendar, so callers can chain on it.
     */
    fun Calendar.clearSeconds() = apply {
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }
}
