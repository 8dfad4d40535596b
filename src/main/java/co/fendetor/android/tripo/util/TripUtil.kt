package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.models.TripoPassenger
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.Helper

object TripUtil {

    fun saveMissingProfileData(loggedInUser: UserMobility?, mainTraveler: TripoPassenger) {
        loggedInUser?.let {
            if (it.name.isNullOrEmpty()) it.name = mainTraveler.firstName

            if (it.surname.isNullOrEmpty()) it.surname = mainTraveler.lastName

            // Email is always overwritten by the traveler's value, unlike name and surname, which
            // are only filled when empty.
            if (it.email != mainTraveler.email) it.email = mainTraveler.email

            val budapestCalendar = mainTraveler.birthDate?.let {birthDate ->
                // Months are passed zero-based (0 to 11) instead of 1 to 12
                getCalendarDate("${birthDate[0]}-${birthDate[1]-1}-${birthDate[2]}")
            }

            // A missing birth date is stored as 0 rather than left unchanged, so an absent date
            // clears the saved one.
            if (it.birthDate != (budapestCalendar?.timeInMillis ?: 0)) {
                it.birthDate = budapestCalendar?.timeInMillis ?: 0
            }
            Helper.traceD("HelperKotlinNetwork.saveProfileInterface", "$it", false)
            // The profile is saved on every call, even when no field changed.
            HelperKotlinNetwork.saveProfileInterface(it)
        }
    }

}
