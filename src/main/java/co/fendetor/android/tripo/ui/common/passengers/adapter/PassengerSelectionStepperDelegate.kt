/*
 * Renders each StepperSelection entry of a passenger-selection list as a ListItemStepperOld row
 * with plus and minus buttons. onCreateViewHolder builds the row with side margins, and
 * onBindViewHolder casts the item and holder and passes them to StepperViewHolder.bind. bind
 * installs a listener that sends each plus or minus tap to the constructor's callback as a
 * PassengersSelectionAction carrying the passenger type and the reported quantity. It then
 * configures the stepper from the item's per-type settings. The plus colour flag is recomputed on
 * each bind and each tap by comparing a count with the total passenger cap.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.models.sealedclassadapter.StepperAction
import co.fendetor.android.tripo.util.dpToPx
import com.quaderio.android.designsystem.components.listitem.ListItemStepperOld
import com.quaderio.android.designsystem.components.listitem.StepperViewContainerOld
import com.quaderio.android.model.utility.java.Helper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Stateless apart from the action callback, which every bound row shares, so all stepper taps in
 * the list reach the same receiver.
 */
class PassengerSelectionStepperDelegate(
    private val action: (PassengersSelectionAction) -> Unit
) : AdapterDelegate<List<PassengersSelection>>() {

    // Called to check whether this AdapterDelegate is the responsible one for the given pair data, position.
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean =
        items[position] is PassengersSelection.StepperSelection

    // This method will only be called if isForViewType(items, position) returned true.
    // Usually one would inflate the layout and return a new ViewHolder for this layout.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is built in code from the parent's context, not inflated from a layout, so its
        // layout params must be set here; MATCH_PARENT lets it fill the list's width.
        val view = ListItemStepperOld(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Horizontal margins are uneven: 16dp on the left and 12dp on the right, with no
            // vertical margin.
            val margin = parent.context.dpToPx(16f)
            val marginEnd = parent.context.dpToPx(12f)
            // The cast holds because MarginLayoutParams were assigned just above. setMargins takes
            // left, top, right, bottom, so these margins are absolute and do not mirror in
            // right-to-left layouts.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(margin, 0, marginEnd, 0)
            }
        }
        return StepperViewHolder(
            view
        )
    }

    // Called to bind the data to the item at adapter position.
    // If the data of items.get(adapterPosition) decides to use this
    // binder you are guaranteed that holder will be of the viewType
    // specified in onCreateViewHolder(ViewGroup)
    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having matched this position; any other item type would
        // throw ClassCastException. Payloads are ignored, so each bind is a full rebind.
        val item = items[position] as PassengersSelection.StepperSelection
        (holder as StepperViewHolder).bind(
            item = item,
            action = action
        )
    }

    /**
     * The holder keeps only its view. Item data arrives through bind, so a recycled row carries
     * nothing from its previous item except what bind overwrites.
     */
    class StepperViewHolder(val containerView: ListItemStepperOld) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Order matters: the listener and container are set first, and the plus colour from
         * item.totalQuantity is applied last, so it is the final colour state for the bind.
         */
        fun bind(
            item: PassengersSelection.StepperSelection,
            action: (PassengersSelectionAction) -> Unit
        ) = containerView.let {
            // A new listener replaces the old one on every bind, capturing this item and callback.
            // Taps on a recycled row therefore report the type of the item now shown.
            it.setListener(object : ListItemStepperOld.OnStepperListener {
                override fun onMinusClicked(quantity: Int, stepperCode: String) {
                    Helper.traceD(
                        "TEST listener",
                        "minus clicked - quantity:$quantity - code:$stepperCode",
                        true
                    )
                    // Shares checkTotalAmount with the plus path and compares the new count with
                    // the passenger cap. So plusColor stays true only while the count is at the
                    // cap or above.
                    it.setPlusColor(checkTotalAmount(quantity, getMax(item)))
                    // The quantity sent is the one the stepper reports. The delegate neither
                    // clamps it nor writes it back to item, so the receiver owns the updated
                    // count.
                    action.invoke(
                        PassengersSelectionAction.StepperSelection(
                            item.type,
                            StepperAction.MinusAction(quantity)
                        )
                    )
                }

                override fun onPlusClicked(quantity: Int, stepperCode: String) {
                    Helper.traceD(
                        "TEST listener",
                        "plus clicked - quantity:$quantity - code:$stepperCode",
                        true
                    )
                    // Unlike bind, which checks item.totalQuantity, the tap paths compare only
                    // this row's reported quantity with the total cap. For example, with a cap of
                    // 4, one adult and a child stepper tapped up to 3, this row sees 3 >= 4 as
                    // false.
                    it.setPlusColor(checkTotalAmount(quantity, getMax(item)))
                    action.invoke(
                        PassengersSelectionAction.StepperSelection(
                            item.type,
                            StepperAction.PlusAction(quantity)
                        )
                    )
                }

                // Info taps are accepted but send no action.
                override fun onInfoClicked(stepperCode: String) {
                }
            })
            // stepperCode is the enum name, which the callbacks get back as stepperCode. The
            // maximum is the shared total cap, while the minimum, label, subtitles and
            // selectability depend on the type.
            it.setContainer(StepperViewContainerOld(
                title = getLabel(item, it.context),
                subtitles = getSubtitles(item, it.context),
                defaultMaxAmount = getMax(item),
                defaultMinAmount = getMin(item),
                quantity = item.quantity,
                stepperCode = item.type.name,
                isSelectable = isJustInfo(item)
            ))
            // For example, with totalQuantity 9 and a cap of 9 the flag is true; with 8 it is
            // false.
            it.setPlusColor(checkTotalAmount(item.totalQuantity, getMax(item)))
        }

        /**
         * The when covers every PassengerType with no else branch. Adding a type to the enum stops
         * this from compiling until a branch is added, and the same holds for the other per-type
         * lookups below.
         */
        private fun getLabel(item: PassengersSelection.StepperSelection, context: Context) =
            when (item.type) {
                TripoPassenger.PassengerType.ADULT -> context.resources.getString(
                    R.string.tripo_passenger_adult
                )
                TripoPassenger.PassengerType.SENIOR -> context.resources.getString(
                    R.string.tripo_passenger_seniors
                )
                TripoPassenger.PassengerType.CHILD -> context.resources.getString(
                    R.string.tripo_passenger_children
                )
                TripoPassenger.PassengerType.INFANT -> context.resources.getString(
                    R.string.tripo_passenger_infant
                )
            }

        /**
         * Returns the type's isSelectable setting, which goes to the container unchanged.
         */
        private fun isJustInfo(item: PassengersSelection.StepperSelection) =
            when (item.type) {
                TripoPassenger.PassengerType.ADULT -> item.conf.adult.isSelectable
                TripoPassenger.PassengerType.SENIOR -> item.conf.senior.isSelectable
                TripoPassenger.PassengerType.CHILD -> item.conf.child.isSelectable
                TripoPassenger.PassengerType.INFANT -> item.conf.infant.isSelectable
            }

        /**
         * Uses one formatted age-range line when both bounds are set, and otherwise the type's
         * fixed string array. For example, a child config with min 2 and max 11 gives a single
         * tripo_child_train line formatted with "2" and "11". An adult config with only a minimum
         * falls back to the array.
         */
        private fun getSubtitles(
            item: PassengersSelection.StepperSelection,
            context: Context
        ): List<String> {
            return when (item.type) {
                TripoPassenger.PassengerType.ADULT -> {
                    if (item.conf.adult.minAgeInclusive != null && item.conf.adult.maxAgeInclusive != null) {
                        listOf(
                            context.resources.getString(
                                R.string.tripo_passenger_generic_from_to,
                                item.conf.adult.minAgeInclusive.toString(),
                                item.conf.adult.maxAgeInclusive.toString()
                            )
                        )
                    } else context.resources.getStringArray(R.array.tripo_adult_subtitle_array)
                        .toList()
                }
                TripoPassenger.PassengerType.SENIOR -> {
                    // Only the senior type has a middle case: a minimum age without a maximum
                    // gives a single line from tripo_senior_train_subtitle with just the minimum.
                    if (item.conf.senior.minAgeInclusive != null && item.conf.senior.maxAgeInclusive != null) {
                        listOf(
                            context.resources.getString(
                                R.string.tripo_passenger_generic_from_to,
                                item.conf.senior.minAgeInclusive.toString(),
                                item.conf.senior.maxAgeInclusive.toString()
                            )
                        )
                    } else if (item.conf.senior.minAgeInclusive != null) {
                        listOf(
                            context.resources.getString(
                                R.string.tripo_senior_train_subtitle,
                                item.conf.senior.minAgeInclusive.toString()
                            )
                        )
                    } else context.resources.getStringArray(R.array.tripo_senior_subtitle_array)
                        .toList()
                }
                TripoPassenger.PassengerType.CHILD -> {
                    // Child and infant ranges use their own format strings instead of the generic
                    // from/to string used for adult and senior.
                    if (item.conf.child.minAgeInclusive != null && item.conf.child.maxAgeInclusive != null) { //range value
                        listOf(
                            context.resources.getString(
                                R.string.tripo_child_train,
                                item.conf.child.minAgeInclusive.toString(),
                                item.conf.child.maxAgeInclusive.toString()
                            )
                        )
                    } else context.resources.getStringArray(R.array.tripo_child_subtitle_train_array)
                        .toList()
                }
                TripoPassenger.PassengerType.INFANT -> {
                    if (item.conf.infant.minAgeInclusive != null && item.conf.infant.maxAgeInclusive != null) {
                        listOf(
                            context.resources.getString(
                                R.string.tripo_infant_train,
                                item.conf.infant.minAgeInclusive.toString(),
                                item.conf.infant.maxAgeInclusive.toString()
                            )
                        )
                    } else context.resources.getStringArray(R.array.tripo_infant_subtitle_array)
                        .toList()
                }
            }
        }

        /**
         * Reads the type's showInfo setting from the configuration.
         */
        private fun getInfoIcon(item: PassengersSelection.StepperSelection) =
            when (item.type) {
                TripoPassenger.PassengerType.ADULT -> item.conf.adult.showInfo
                TripoPassenger.PassengerType.SENIOR -> item.conf.senior.showInfo
                TripoPassenger.PassengerType.CHILD -> item.conf.child.showInfo
                TripoPassenger.PassengerType.INFANT -> item.conf.infant.showInfo
            }

        /**
         * Returns the cap on all passengers combined, not a per-type limit, so every row gets the
         * same maximum.
         */
        fun getMax(item: PassengersSelection.StepperSelection) =
            item.conf.totalPassengerMaxAmount

        /**
         * The minimum is per type, taken from that type's minAmount.
         */
        fun getMin(item: PassengersSelection.StepperSelection) =
            when (item.type) {
                TripoPassenger.PassengerType.ADULT -> item.conf.adult.minAmount
                TripoPassenger.PassengerType.SENIOR -> item.conf.senior.minAmount
                TripoPassenger.PassengerType.CHILD -> item.conf.child.minAmount
                TripoPassenger.PassengerType.INFANT -> item.conf.infant.minAmount
            }

        /**
         * Reads the type's defaultAmount; bind sets the stepper's quantity from item.quantity
         * instead.
         */
        private fun getQuantity(item: PassengersSelection.StepperSelection) =
            when (item.type) {
                TripoPassenger.PassengerType.ADULT -> item.conf.adult.defaultAmount
                TripoPassenger.PassengerType.SENIOR -> item.conf.senior.defaultAmount
                TripoPassenger.PassengerType.CHILD -> item.conf.child.defaultAmount
                TripoPassenger.PassengerType.INFANT -> item.conf.infant.defaultAmount
            }

        /**
         * Stops any animation running on the row, including one started by setAnimation.
         */
        fun clearAnimation() {
            containerView.clearAnimation()
        }

        /**
         * Plays the platform slide-in-from-left animation on the row; position does not affect the
         * result.
         */
        fun setAnimation(position: Int) {
            val animation = AnimationUtils.loadAnimation(
                containerView.context,
                android.R.anim.slide_in_left
            )
            containerView.startAnimation(animation)
        }

        /**
         * The comparison is inclusive, so reaching the cap exactly counts: quantity 6 with max 6
         * is true, and 5 is false.
         */
        fun checkTotalAmount(quantity: Int, max: Int) = quantity >= max

    }


}
