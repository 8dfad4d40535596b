package co.fendetor.android.tripo.util

import android.content.Context
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider

/**
 * Builds the counts in a fixed order: adult, senior, child, infant. Types with no passengers are
 * skipped. Each part is "count label " with a trailing space, so the result ends with a space. An
 * empty list gives "".
 */
fun Context.getPassengerTitleText(passengers: List<TripoPassenger>, provider: TripoProvider?): String {

  var passengerString = ""
          passengers.filter { it.passengerType == TripoPassenger.PassengerType.ADULT }
                  .let { list ->
                    if (list.isNotEmpty())
                      // The label is chosen by provider and count, so the plural form depends on
                      // list.size.
                      passengerString += "${list.size} ${resolveLabelStringsByProvider(
                              TripoPassenger.PassengerType.ADULT,
                              provider, this, list.size)} "
                  }

          passengers.filter { it.passengerType == TripoPassenger.PassengerType.SENIOR }
                  .let { list ->
                    if (list.isNotEmpty())
                      passengerString += "${list.size} ${resolveLabelStringsByProvider(
                              TripoPassenger.PassengerType.SENIOR,
                              provider, this, list.size)} "
                  }

          passengers.filter { it.passengerType == TripoPassenger.PassengerType.CHILD }
                  .let { list ->
                    if (list.isNotEmpty())
                      passengerString += "${list.size} ${resolveLabelStringsByProvider(
                              TripoPassenger.PassengerType.CHILD,
                              provider, this, list.size)} "
                  }

          passengers.filter { it.passengerType == TripoPassenger.PassengerType.INFANT }
                  .let { list ->
                    if (list.isNotEmpty())
                      passengerString += "${list.size} ${resolveLabelStringsByProvider(
                              TripoPassenger.PassengerType.INFANT,
                              provider, this, list.size)} "
                  }

  return passengerString

}

fun Context.getPassengerDetailTitleText(pax: Int): String {
  // The singular label is used for any count up to 1, including 0 and negative values.
  return if (pax > 1) "${pax} ${getString(R.string.tripo_passengers_label)}" else "${pax} ${getString(
          R.string.tripo_passenger_label)}"
}

/**
 * The same name for callers that pass the context as the first argument.
 */
@JvmName("getPassengerTitleTextFor")
fun getPassengerTitleText(context: Context, passengers: List<TripoPassenger>, provider: TripoProvider?): String =
  context.getPassengerTitleText(passengers, provider)
