/*
 * Represents one reservation or ride, with every field nullable and defaulting to null so a record
 * can be built from partial data. Start and end times are kept in seconds and turned into
 * milliseconds on demand. The status helpers group the Status values into overlapping sets. The
 * Status companion converts a rental status into the local enum.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.SMRentalLastCommand
import co.fendetor.openapi.model.SMRentalStatus
import java.io.Serializable
import java.util.concurrent.TimeUnit

data class Reservation(
        val businessAccount: Boolean? = null,
        val companyId: Int? = null,
        val cost: Double? = null,
        val drivenDistance: Int? = null,
        val duration: Int? = null,
        val endLocation: Location? = null,
        var endTime: Long? = null,
        val extraFields: HashMap<Any, Any>? = null,
        override var id: String? = null,
        val invoiceUrl: String? = null,
        val originalCost: Double? = null,
        val parkTime: Int? = null,
        val parkingPhoto: String? = null,
        val parkingStatus: String? = null,
        override var provider: String? = null,
        val startLocation: Location? = null,
        var startTime: Long? = null,
        var status: Status? = null,
        val transactionId: String? = null,
        override var vehicle: Vehicle? = null,
        val warningMessage: String? = null,
        var tripPlanId: String? = null,
        val lastCommand: SMRentalLastCommand? = null
) : Serializable, ReservationRide {

    val startTimeMilliSecond: Long
        get() {
            // A null startTime becomes 0, so 1500 seconds gives 1500000 ms and a missing time
            // gives 0 ms rather than null.
            return TimeUnit.SECONDS.toMillis(startTime ?: 0)
        }

    val endTimeMilliSecond: Long
        get() {
            // Same conversion as the start time: a null endTime yields 0 ms, so callers cannot
            // tell an unset end from one at 0.
            return TimeUnit.SECONDS.toMillis(endTime ?: 0)
        }

    fun isFinished(): Boolean {
        return status == Status.finished
    }

    /**
     * These six statuses are exactly the union of isOnlyReserved and isRunning. A null status
     * makes this and every other predicate return false.
     */
    fun isReserved(): Boolean {
        return status == Status.parked || status == Status.reserved
                || status == Status.running || status == Status.waiting_for_pin
                || status == Status.waiting_for_status_change
                || status == Status.requested
    }

    /**
     * Covers only the states before the trip starts; with isRunning it splits the isReserved set
     * without overlap.
     */
    fun isOnlyReserved(): Boolean {
        return status == Status.reserved
                || status == Status.requested
    }

    fun isParked(): Boolean {
        return status == Status.parked
    }

    fun isRunning(): Boolean {
        // Counts parked and both waiting states as running, so a paused or pending vehicle still
        // reads as an active trip.
        return status == Status.parked || status == Status.running || status == Status.waiting_for_pin || status == Status.waiting_for_status_change
    }

    enum class ParkingStatus {
        valid,
        waiting,
        timedout,
        invalid,
        bad_photo,
        bad_with_message,
        taken
    }

    enum class Status {
        requested,
        reserved,
        waiting_for_status_change,
        waiting_for_pin,
        running,
        parked,
        cancelled,
        cancelling,
        failed,
        paymentmethodrequired,
        scarequested,
        paymentfailed,
        finished;

        companion object {
            /**
             * Each listed rental status maps to the matching Status; parked, cancelled, cancelling
             * and both waiting states are never returned here.
             */
            fun getStatusFromSMRentalStatus(status: SMRentalStatus): Status {
                return when (status) {
                    SMRentalStatus.RESERVED -> reserved
                    SMRentalStatus.RUNNING -> running
                    SMRentalStatus.FINISHED -> finished
                    SMRentalStatus.FAILED -> failed
                    SMRentalStatus.REQUESTED -> requested
                    SMRentalStatus.PAYMENT_METHOD_REQUIRED -> paymentmethodrequired
                    SMRentalStatus.SCA_REQUESTED -> scarequested
                    SMRentalStatus.PAYMENT_FAILED -> paymentfailed
                }
            }
        }
    }
}
