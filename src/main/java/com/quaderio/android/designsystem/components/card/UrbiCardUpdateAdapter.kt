/*
 * A RecyclerView adapter that shows update cards from a mutable list it shares with its caller.
 * Each view holder joins the optional ticker as an observer when it is created, and on every tick
 * it swaps the card's third line between two texts. Binding sets the colours, the click action,
 * the title (a countdown, an elapsed-time chronometer or plain text), the icon, the text lines and
 * the close button. Closing a card either goes to onCloseClick, which can then call closeCard, or
 * removes the item right away and invokes onItemClosed.
 */
package com.quaderio.android.designsystem.components.card

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.UrbiUiElementCardBinding
import com.quaderio.android.designsystem.utils.UrbiMarkdownModel
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setTextOrGone
import com.quaderio.android.designsystem.utils.setTintImage
import com.quaderio.android.designsystem.utils.setVisible
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * itemList is changed in place by addItemTop, closeCard and the default close handler, so the
 * caller's list changes with it. createChronometer gets the endTime, the title view, a stop
 * callback, the end callback and the time format, and returns the timer to start, or null.
 */
class UrbiCardUpdateAdapter(
    private val mContext: Context,
    private val itemList: ArrayList<UrbiUICardUpdateModel>,
    private val listId: Int,
    private val onCloseClick: ((UrbiUICardUpdateModel, Int) -> Unit )? = null,
    private val onItemClosed: ((UrbiUICardUpdateModel) -> Unit)? = null,
    private val onClickItemAction: (UrbiUICardUpdateModel) -> Unit,
    private val createChronometer: ((remainingMinute: Long, textView: AppCompatTextView, stopCountdown: () -> Unit, doEndChronometer: () -> Unit, timeFormat: String) -> CountDownTimer?)?,
    private val markdownModel: UrbiMarkdownModel? = null,
    private val ticker: UrbiUICardUpdateView.UrbiCardUpdateTicker? = null
) : RecyclerView.Adapter<UrbiCardUpdateAdapter.UrbiCardUpdateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrbiCardUpdateViewHolder {
        val binding = UrbiUiElementCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = UrbiCardUpdateViewHolder(binding)
        // The ticker keeps every holder registered here, including holders that are later recycled
        // for other items.
        ticker?.addObserver(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: UrbiCardUpdateViewHolder, position: Int) {
        val itemToShow = itemList[position]
        holder.bind(itemToShow, onCloseClick, onItemClosed, onClickItemAction)
    }

    /**
     * Returns null instead of throwing when position is outside 0 until itemCount.
     */
    fun getUrbiUICardUpdateModel(position: Int): UrbiUICardUpdateModel? {
        return try{
            itemList[position]
        } catch (ex: Exception){
            Log.getStackTraceString(ex)
            null
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class UrbiCardUpdateViewHolder(private val binding: UrbiUiElementCardBinding) : RecyclerView.ViewHolder(binding.root), Observer {
        val card_update_layout = binding.urbiCardUpdateLayout
        val card_update_icon = binding.cardUpdateIcon
        val card_update_title = binding.cardUpdateTitle
        val card_update_second_line = binding.cardUpdateSecondLine
        /**
         * Holds the two alternative third-line texts from the last bind, so update can swap
         * between them without the model.
         */
        var pairText : Pair<String?, String?> = Pair(null, null)
        val card_update_third_line = binding.cardUpdateThirdLine
        val card_update_close = binding.cardUpdateClose
        var countDownTimer: CountDownTimer? = null
        /**
         * Remembers which model the running countdown belongs to. Rebinding the same model (by
         * equals) keeps its timer, while a holder recycled for another model cancels the old one.
         */
        private var timerItem: UrbiUICardUpdateModel? = null
        var card_update_title_chronomether = binding.cardUpdateTitleChronomether
         fun bind(itemToShow: UrbiUICardUpdateModel, onCloseClick: ((UrbiUICardUpdateModel, Int) -> Unit)?, onItemClosed: ((UrbiUICardUpdateModel) -> Unit)?, onClickItemAction: (UrbiUICardUpdateModel) -> Unit) {
            pairText = Pair(itemToShow.thirdLineTextA, itemToShow.thirdLineTextB)
             //color
             markdownModel?.let {
                card_update_layout.setBackgroundColor(it.cardBackgroundColor)
                card_update_title.setTextColor(it.cardTextColor)
                card_update_second_line.setTextColor(it.cardTextColor)
                card_update_third_line.setTextColor(it.cardTextColor)
                card_update_title_chronomether.setTextColor(it.cardTextColor)
            }
            //Control element
            binding.root.setOnClickListener {
                onClickItemAction.invoke(itemToShow)
            }

            //Handling chronometer
            if (timerItem != itemToShow){
                countDownTimer?.cancel()
                countDownTimer = null
            }
            // There are three title modes. With endTime set and startTime zero, the title counts
            // down. With startTime set, the chronometer shows elapsed time. Otherwise the title
            // shows static text.
            if (itemToShow.endTime != 0L && itemToShow.startTime == 0L){
                if (countDownTimer == null){
                    timerItem = itemToShow
                    card_update_title.setVisible(Visibility.VISIBLE)
                    card_update_title_chronomether.setVisible(Visibility.GONE)
                    // The stop callback restores the static title and clears countDownTimer, so a
                    // later bind can start a new countdown.
                    countDownTimer = createChronometer?.invoke(itemToShow.endTime, card_update_title, {
                        card_update_title.text = itemToShow.title
                        countDownTimer = null
                    }, itemToShow.doEndChronometer ?: {}, itemToShow.timeFormat ?: "")?.also { it.start() }
                }
            } else if (itemToShow.startTime != 0L){
                card_update_title.setVisible(Visibility.INVISIBLE)
                card_update_title_chronomether.setVisible(Visibility.VISIBLE)
                // The base is now minus (dataTime minus startTime), so the chronometer shows the
                // time since startTime on getDataTime's clock. For example, with dataTime 1000000
                // and startTime 940000 the offset is 60000 ms, which shows 01:00. A null
                // getDataTime counts as 0.
                card_update_title_chronomether.base = SystemClock.elapsedRealtime() - ((itemToShow.getDataTime?.invoke() ?: 0L) - itemToShow.startTime)
                card_update_title_chronomether.start()
            } else {
                card_update_title.setVisible(Visibility.VISIBLE)
                card_update_title_chronomether.setVisible(Visibility.GONE)
                card_update_title.text = itemToShow.title
            }

            // let returns Unit when an icon id exists and null otherwise, so the icon is hidden
            // only when icon is null.
            if(itemToShow.icon?.let {
                    card_update_icon.setVisible(Visibility.VISIBLE)
                    card_update_icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
                } == null){
                card_update_icon.setVisible(Visibility.GONE)
            }
            card_update_second_line.setTextOrGone(itemToShow.secondLineText)
            // Text A is shown first, and ticker updates may then replace it with text B.
            card_update_third_line.setTextOrGone(itemToShow.thirdLineTextA)

            if (itemToShow.closeAllowed){
                card_update_close.setVisible(Visibility.VISIBLE)
                card_update_close.setTintImage(binding.root.context.getColorIdFromAttr(R.attr.dsColorPrimary))
                card_update_close.setOnClickListener {
                    if (onCloseClick != null){
                        // adapterPosition is read at click time, so it reflects any removals made
                        // after this bind.
                        onCloseClick.invoke(itemToShow, adapterPosition)
                    } else {
                        val position = adapterPosition
                        itemList.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds the items that moved up, so their holders and click handlers see
                        // their new positions.
                        notifyItemRangeChanged(position, itemList.size - position)
                        onItemClosed?.invoke(itemToShow)
                    }
                }
            } else {
                card_update_close.setVisible(Visibility.GONE)
            }

        }

         /**
          * Acts only when a second text exists. A true flag shows text A, false shows text B, and
          * a flag that is not a Boolean is ignored.
          */
         override fun update(observable: Observable?, flag: Any?) {
             if (pairText.second != null){
                 (flag as? Boolean?)?.let { status ->
                     if (status){
                         card_update_third_line.setText(pairText.first)
                     } else {
                         card_update_third_line.setText(pairText.second)
                     }
                 }
             }
         }
     }
     fun addItemTop(urbiUICardUpdateModel: UrbiUICardUpdateModel){
         itemList.add(0, urbiUICardUpdateModel)
         // Rebinds every item, because inserting at the top shifts every position by one.
         notifyDataSetChanged()
     }

    /**
     * Intended for onCloseClick to call with the position it received, and it removes the item the
     * same way as the default close handler.
     */
    fun closeCard(itemToShow: UrbiUICardUpdateModel, position: Int){
        itemList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemList.size - position)
        onItemClosed?.invoke(itemToShow)
    }
}
