/*
 * Stateless extension helpers for RxJava disposal, conversions between server model types,
 * ordering of active trips and time-unit conversion; none keep state, so they can be used in any
 * order.
 */
package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.error.ErrorResponseBase
import com.quaderio.android.model.v3.PostSaleOperation
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.TripOffer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun Disposable.addTo(
    compositeDisposable: CompositeDisposable
) {
  compositeDisposable.add(this)
}

fun ErrorServer.toErrorResponseBase(): ErrorResponseBase {
  return ErrorResponseBase(this.status, this.message)
}

/**
 * Sorts by the departure time of the first trip of the first trip group, then keeps entries with
 * at least one SOLD offer. first() throws NoSuchElementException if tripGroups or trips is empty.
 * sortedWith is stable, so equal times keep input order.
 */
fun List<TicketAndVoyageRecap>.sortActiveTripsList(): List<TicketAndVoyageRecap>{
  return this.sortedWith(compareBy { it.tripOption.tripGroups.first().trips.first().departureTime })
          .filter {
            it.tripOption.tripGroups.any { it.tripOffers.any { TripOffer.Status.SOLD == it.status } }
          }
}

fun PostSaleOperation.ShopOrderType.toShopOrderType(): ShopOrder.ShopOrderType {
  // The else branch maps any other value to sale.
  return when (this) {
    PostSaleOperation.ShopOrderType.sale -> ShopOrder.ShopOrderType.sale
    PostSaleOperation.ShopOrderType.trip_change -> ShopOrder.ShopOrderType.cancellation
    PostSaleOperation.ShopOrderType.date_time_change -> ShopOrder.ShopOrderType.date_time_change
    PostSaleOperation.ShopOrderType.cancellation -> ShopOrder.ShopOrderType.cancellation
    else -> ShopOrder.ShopOrderType.sale
  }
}

fun Long.toMillisec(): Long {
  // Treats the receiver as seconds, e.g. 90 becomes 90000; TimeUnit clamps overflow to
  // Long.MAX_VALUE or Long.MIN_VALUE.
  return TimeUnit.SECONDS.toMillis(this)
}

fun Any?.isNotNull(): Boolean {
  return this != null
}
