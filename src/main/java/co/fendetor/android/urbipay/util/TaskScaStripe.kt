/*
 * Task that holds a Stripe SCA outcome whose StripeIntent.Status and exception are set from
 * outside. Any non-null status counts as complete, but success is narrower. Listeners are kept in
 * one stored slot per kind, and the executor and activity arguments are ignored.
 */
package co.fendetor.android.urbipay.util

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.stripe.android.model.StripeIntent
import java.util.concurrent.Executor

/**
 * Minimal [Task] whose result is set from outside; the listeners are only stored, never invoked here.
 */
class TaskScaStripe(
    var status: StripeIntent.Status? = null,
    var scaException: Exception? = null
) : Task<StripeIntent.Status>() {

    var onSuccessListener : OnSuccessListener<in StripeIntent.Status>? = null
    var onFailureListener: OnFailureListener? = null

    override fun isComplete(): Boolean = status != null
    /**
     * RequiresCapture counts as success alongside Succeeded, because the payment is authorised and
     * awaits capture. Any other non-null status, such as RequiresPaymentMethod, is complete but
     * unsuccessful.
     */
    override fun isSuccessful(): Boolean = status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresCapture
    override fun isCanceled(): Boolean = false
    override fun getResult(): StripeIntent.Status? = status
    /**
     * Both getResult forms return the raw status, which is null while pending, and neither ever
     * throws.
     */
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): StripeIntent.Status? = status
    override fun getException(): Exception? = scaException

    override fun addOnSuccessListener(listener: OnSuccessListener<in StripeIntent.Status>): Task<StripeIntent.Status> = this.apply { onSuccessListener = listener }
    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in StripeIntent.Status>
    ): Task<StripeIntent.Status> = this.apply { onSuccessListener = listener }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in StripeIntent.Status>) : Task<StripeIntent.Status> = this.apply { onSuccessListener = listener }

    /**
     * As with the success overloads, each call replaces the stored listener.
     */
    override fun addOnFailureListener(onFaliure: OnFailureListener) : Task<StripeIntent.Status> = this.apply{ onFailureListener = onFaliure }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<StripeIntent.Status> = this.apply{ onFailureListener = listener }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<StripeIntent.Status> = this.apply{ onFailureListener = listener }
}
