/*
 * Renders one passenger row in a RecyclerView list of PassengersSelection items and turns taps on
 * it into PassengersSelectionAction callbacks. The delegate claims only PaxSelector items,
 * inflates the passenger edit layout, and hands each item and the shared action callback to its
 * ViewHolder. bind sets up the edit and delete buttons and the list item's title. Depending on
 * isSelection and showLoyaltyCard, it then shows either a type icon and label or loyalty-card
 * chips, followed by an optional age label and a background color. A slide-in animation started on
 * a row is cleared when the row leaves the window.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoPassenger.PassengerType
import co.fendetor.android.tripo.models.TripoPassenger.ProviderType
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.util.toCalendar
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.getFirstShowableField
import co.fendetor.android.tripo.util.getPaxTypeString
import co.fendetor.android.tripo.util.isBirthDateValid

import com.quaderio.android.designsystem.components.listitem.ListItemChipsComponent
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.extensions.visibleOrInvisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.util.Date

import kotlin.Unit

/**
 * The action lambda is the one outlet for every tap on rows built here; each bind passes it on to
 * the click listeners.
 */
class PassengerSelectorDelegate(private val action: (action: PassengersSelectionAction) -> Unit) : AdapterDelegate<List<PassengersSelection>>() {
    /**
     * Only PaxSelector items are claimed, which is what keeps the cast in onBindViewHolder from
     * failing when the adapter routes rows by this check.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean =
        items[position] is PassengersSelection.PaxSelector

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tripo_passenger_edit, parent, false))

    override fun onBindViewHolder(items: List<PassengersSelection>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val data = items[position] as PassengersSelection.PaxSelector
        (holder as ViewHolder).bind(data, action)
    }

    /**
     * Stops any running animation, such as the slide-in from setAnimation, so a row leaving the
     * screen does not carry it along.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).clearAnimation()
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: PassengersSelection.PaxSelector, action: (action: PassengersSelectionAction) -> Unit) {

            containerView.findViewById<TextView>(R.id.editPassenger).run {
                setSafeOnClickListener {
                    action.invoke(PassengersSelectionAction.EditPaxSelection(item.paxInfo))
                }
                visible(item.haveEdit)
            }


            // The same condition, editable and not the main traveler, decides both whether a
            // delete listener is attached and whether the button is shown.
            containerView.findViewById<TextView>(R.id.deletePassenger).run {
                if (item.haveEdit && !item.paxInfo.isMainTraveler) {
                    setSafeOnClickListener {
                        action.invoke(PassengersSelectionAction.DeletePaxSelection(item.paxInfo))
                    }
                }
                visibleOrInvisible(item.haveEdit && !item.paxInfo.isMainTraveler)

            }

            // Tapping anywhere on the item reports a PaxSelection for this passenger; the title
            // text also depends on isSelection.
            containerView.findViewById<ListItemChipsComponent>(R.id.listItem).run list@{
                setSafeOnClickListener {
                    action.invoke(PassengersSelectionAction.PaxSelection(item.paxInfo))
                }
                setTitle(item.paxInfo.getFirstShowableField(context, item.isSelection))

                if (!item.isSelection) {

                    // Adults and seniors get ic_passenger and children and infants get
                    // ic_passenger_kid, each with its own type label as body text.
                    when (item.paxInfo.passengerType) {
                        PassengerType.ADULT -> {
                            setImageStart(R.drawable.ic_passenger, context.getColorIdFromAttr(R.attr.dsColorUto))
                            setBodyText(item.paxInfo.passengerType.getPaxTypeString(context))
                        }
                        PassengerType.SENIOR -> {
                            setImageStart(R.drawable.ic_passenger, context.getColorIdFromAttr(R.attr.dsColorUto))
                            setBodyText(item.paxInfo.passengerType.getPaxTypeString(context))
                        }
                        PassengerType.CHILD -> {
                            setImageStart(R.drawable.ic_passenger_kid, context.getColorIdFromAttr(R.attr.dsColorUto))
                            setBodyText(item.paxInfo.passengerType.getPaxTypeString(context))
                        }
                        PassengerType.INFANT -> {
                            setImageStart(R.drawable.ic_passenger_kid, context.getColorIdFromAttr(R.attr.dsColorUto))
                            setBodyText(item.paxInfo.passengerType.getPaxTypeString(context))
                        }
                    }
                    // This runs after the type branch, so for the main traveler the owner string
                    // replaces the type label.
                    if (item.paxInfo.isMainTraveler) {
                        setBodyText(context.getString(R.string.tripo_owner))
                    }
                    setBodyStyle(com.quaderio.android.designsystem.R.style.Body_Uto)
                } else if (item.showLoyaltyCard) {
                    // Both chip slots start hidden, so a recycled row keeps no chip of the
                    // passenger it showed before.
                    findViewById<View>(com.quaderio.android.designsystem.R.id.chip).visible(false)
                    findViewById<View>(com.quaderio.android.designsystem.R.id.chipTwo).visible(false)
                    // With no cards, the first chip gets the UGHINA background plus a no-card icon
                    // for adults and seniors, or a minus icon for children and infants.
                    if (item.paxInfo.loyaltyCards.isEmpty()) {
                        setChipBackground(MoleculeUtil.ColorType.UGHINA)
                        if (item.paxInfo.passengerType == PassengerType.ADULT || item.paxInfo.passengerType == PassengerType.SENIOR) {
                            setChipImg(R.drawable.ic_no_loyaltycard, context.getColorIdFromAttr(R.attr.dsColorUlisse))
                        } else {
                            setChipImg(R.drawable.ds_ic_minus_small, context.getColorIdFromAttr(R.attr.dsColorUlisse))
                        }
                    } else {
                        // Cards with a null or empty number are skipped. Trenitalia fills the
                        // first chip and Italo the second, so a passenger with both shows two
                        // chips, and a later card from the same provider overwrites the earlier
                        // one.
                        item.paxInfo.loyaltyCards.filterNot { it.number.isNullOrEmpty() }.forEach {
                            when (it.provider) {
                                ProviderType.TRENITALIA -> {
                                    setChipImg(R.drawable.ic_trenitalia_icon, context.getColorIdFromAttr(R.attr.dsColorUlisse))
                                    setChipBackground(MoleculeUtil.ColorType.NIGHT)
                                }
                                ProviderType.ITALO -> {
                                    setChipTwoImg(R.drawable.ic_italo_icon, context.getColorIdFromAttr(R.attr.dsColorUlisse))
                                    setChipTwoBackground(MoleculeUtil.ColorType.NIGHT)
                                }
                            }.exhaustive
                        }
                    }
                }


                // The age label appears only when age is mandatory and the row is not editable;
                // otherwise the title end is set to an empty string, clearing any age left from a
                // recycled row.
                if (item.paxInfo.isAgeMandatory() && !item.haveEdit) {
                    setTitleEndStyle(com.quaderio.android.designsystem.R.style.Title1_Bold_Brand)
                    if (item.paxInfo.isBirthDateValid(item.conf)) {
                        // A null calendar falls back to 0L, the epoch. The label is the
                        // getDiffYears result against HelperSecurity.getDateTime followed by the
                        // years string, for example "10 " plus that string.
                        val age = item.paxInfo.birthDate.toCalendar()?.timeInMillis ?: 0L
                        setTitleEnd("${HelperJava.getDiffYears(Date(age), Date(HelperSecurity.getDateTime()))} ${context.getString(R.string.years)}")
                    } else {
                        // A missing or invalid birth date shows the plain age prompt instead of a
                        // number.
                        setTitleEnd(context.getString(R.string.age))
                    }
                } else {
                    setTitleEnd("")
                }

                if (!item.haveEdit) {
                    setImageEnd(R.drawable.ds_ic_indicator, context.getColorIdFromAttr(R.attr.dsColorUghina))
                }

                // Selection rows are tinted with dsColorUkko, other rows with dsColorUlisse.
                if (item.isSelection) {
                    setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUkko))
                } else {
                    setBackgroundColor(context.getColorFromAttr(R.attr.dsColorUlisse))
                }
            }
        }

        fun clearAnimation() {
            containerView.clearAnimation()
        }

        /**
         * Plays the platform slide_in_left animation on the whole row; onViewDetachedFromWindow
         * clears it through clearAnimation.
         */
        fun setAnimation(position: Int) {
            containerView.startAnimation(AnimationUtils.loadAnimation(containerView.context, android.R.anim.slide_in_left))

        }
    }
}
