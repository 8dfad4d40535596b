/*
 * Task<Boolean> that holds a Satispay SCA outcome. Callers set status and scaException directly,
 * and every query reads those fields. A null status means not finished, true means success, and
 * false means finished without success. A companion function turns Satispay result codes into
 * readable hints.
 */
package co.fendetor.android.urbipay.util

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Minimal [Task] whose result is set from outside; the listeners are only stored, never invoked here.
 */
class TaskScaSatispay(
    var status: Boolean? = null,
    var scaException: Exception? = null
) : Task<Boolean>() {

    /**
     * Each add call overwrites these fields, so only the latest listener of each kind is kept. The
     * executor and activity arguments are ignored.
     */
    var onSuccessListener : OnSuccessListener<in Boolean>? = null
    var onFailureListener: OnFailureListener? = null

    override fun isComplete(): Boolean = status != null
    /**
     * Both false and null report failure here, so call isComplete first to tell a pending task
     * from a failed one.
     */
    override fun isSuccessful(): Boolean = status ?: false
    override fun isCanceled(): Boolean = false
    override fun getResult(): Boolean? = status
    /**
     * exceptionType is ignored; this never throws and returns null while the task is pending.
     */
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): Boolean? = status
    override fun getException(): Exception? = scaException

    override fun addOnSuccessListener(listener: OnSuccessListener<in Boolean>): Task<Boolean> = this.apply { onSuccessListener = listener }
    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in Boolean>
    ): Task<Boolean> = this.apply { onSuccessListener = listener }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Boolean>) : Task<Boolean> = this.apply { onSuccessListener = listener }

    override fun addOnFailureListener(onFaliure: OnFailureListener) : Task<Boolean> = this.apply{ onFailureListener = onFaliure }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Boolean> = this.apply{ onFailureListener = listener }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Boolean> = this.apply{ onFailureListener = listener }

    companion object {
        /**
         * Codes -1 and 0 cover failures to reach the Satispay app, and the others read as
         * HTTP-style responses. An unlisted code such as 500 yields the NEW ERROR CODE hint.
         */
        fun getErrorHint(errorCode: Int): String = when (errorCode) {
            -1 -> "SCHEME NOT FOUND: Wrong scheme? Is Satispay installed? Restricted access?"
            0 -> "UNKNOWN: Old Satispay app? Wrong appPackage? Other reason?"
            400 -> "BAD REQUEST"
            403 -> "FORBIDDEN: User cannot proceed (User is logged?)"
            404 -> "NOT FOUND: Wrong URI or Satispay app cannot handle this URI yet"
            410 -> "GONE: Indicates that the resource requested is no longer available and will not be available again"
            426 -> "UPGRADE REQUIRED: Upgrade SatispayIntent SDK is REQUIRED!"
            429 -> "TOO MANY REQUESTS: Try again later"
            else -> "NEW ERROR CODE: Try to update SatispayIntent SDK!"
        }
    }
}
