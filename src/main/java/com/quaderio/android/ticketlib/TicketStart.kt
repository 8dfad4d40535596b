package com.quaderio.android.ticketlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.quaderio.android.ticketlib.model.Ticket
import kotlin.jvm.JvmStatic

class TicketStart {
    companion object TicketLibStart {
        internal var getCustomTheme: (() -> Int)? = null
        /**
         * Single shared slot: each set call replaces the previous ticket for every reader.
         */
        private var ticketInfo: Ticket? = null
        private val ticketInfoList = ArrayList<Ticket>()
        @JvmStatic
        val USE_ANIMATION_KEY = "USE_ANIMATION_KEY"

        /**
         * Initialize the library with the theme @param
         * Params: [getCustomTheme] (function which returns theme to use in the library)
         */
        @JvmStatic
        fun initLib(getCustomTheme: (() -> Int)? = null) {
            // Passing null, or no argument, clears any theme set before.
            this.getCustomTheme = getCustomTheme
        }

        /**
         * Opens the [QrCodeActivity] with the ticket @param
         * Params: [context], [ticket]
         */
        @JvmStatic
        fun startSimpleQrCodeActivity(context: Context, ticket: Ticket) {
            TicketLibStart.setTicketInfo(ticket)
            context.startActivity(Intent(context, QrCodeActivity::class.java))
        }

        /**
         * Opens the QR code list with the tickets @param
         * Params: [context], [ticketList] (list of tickets to use in library)
         */
        @JvmStatic
        fun startPagedQrCodeActivity(context: Context, ticketList: List<Ticket>, useAnimation: Boolean = false) {
            // The list is cleared first so tickets from an earlier call never stay in the shared
            // list.
            TicketLibStart.ticketInfoList.clear()
            TicketLibStart.ticketInfoList.addAll(ticketList)
            val intent = Intent(context, PagedQrCodeActivity::class.java)
            intent.putExtra(USE_ANIMATION_KEY, useAnimation)
            context.startActivity(intent)
        }

        /**
         * Opens the QR code list with the order id @param
         * Params: [context], [orderId] (order id used to load the tickets in the library)
         */
        @JvmStatic
        fun startPagedQrCodeActivityWithNetCall(context: Context, orderId: Int, useAnimation: Boolean = false) {
            val intent = Intent(context, PagedQrCodeActivityWithNetCall::class.java)
            intent.putExtra(PagedQrCodeActivityWithNetCall.ARG_ORDERID, orderId)
                    .putExtra(USE_ANIMATION_KEY, useAnimation)
            context.startActivity(intent)
        }

        /**
         * Saves the ticket @param into the library
         * Params: [ticket]
         */
        @JvmStatic
        fun setTicketInfo(ticket: Ticket) {
            ticketInfo = ticket
        }

        /**
         * Gets the saved ticket info
         * Return [ticket]
         */
        @JvmStatic
        fun getSavedTicketInfo(): Ticket? {
            return ticketInfo
        }

        /**
         * Gets the saved ticket list info
         * Return List<[ticket]>
         */
        @JvmStatic
        fun getSavedTicketListInfo(): List<Ticket> {
            // Returns the live shared list, so a later start or reset changes what callers already
            // hold.
            return ticketInfoList
        }

        /**
         * Reset the saved ticket
         */
        @JvmStatic
        fun resetSavedTicketInfo() {
            ticketInfo = null
        }

        /**
         * Reset the ticket list
         */
        @JvmStatic
        fun resetSavedTicketList() {
            ticketInfoList.clear()
        }

        /**
         * Opens the [UrbiRheinbahnActivity]
         * Params: [context], [orderId]
         */
        @JvmStatic
        fun openShowRheinbahnTicketActivity(context: Context, orderId: Int, useAnimation: Boolean = false) {
            val intent = Intent(context, UrbiRheinbahnActivity::class.java)

            // Passes the order id under this literal key, so the receiving activity must read the
            // same string.
            intent.putExtra("com.quaderio.android.model.utility.EXTRA_PARAMS", orderId)
            intent.putExtra(USE_ANIMATION_KEY, useAnimation)
            // A new task flag lets this start from a non-activity context, such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            // The transition override applies only when the context is an activity and animation
            // was asked for.
            if (context is Activity && useAnimation) {
                context.overridePendingTransition(
                        R.anim.ticket_slide_in_right, R.anim.ticket_slide_out_right)
            }
        }

        /**
         * Unlike initLib, this cannot clear the theme, since null is not accepted.
         */
        fun setCustomTheme(func: () -> Int) {
            getCustomTheme = func
        }
    }
}
