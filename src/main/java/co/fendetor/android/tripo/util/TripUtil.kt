/*
 * Supports the trip booking flow: it copies the main traveler's details into the logged-in profile
 * and saves it, and turns a Trip into the display strings of a VoyageContainer. It also joins
 * train names and opens or downloads a ticket PDF. downloadPdf looks for a local copy first and
 * downloads only when none exists.
 */
package co.fendetor.android.tripo.util

import co.fendetor.android.tripo.models.TripoPassenger
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.Helper
import android.content.Context
import android.net.Uri
import android.os.Environment
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripBookingVectors
import co.fendetor.android.tripo.models.VoyageContainer
import com.quaderio.android.model.utility.java.DownloadUtil
import com.quaderio.android.model.v3.Trip
import java.io.File

object TripUtil {

    /**
     * Fills an empty name or surname from the traveler, but overwrites email and birth date
     * whenever they differ, and a missing traveler birth date stores 0. The profile is saved on
     * every call with a non-null user, even when nothing changed.
     */
    fun saveMissingProfileData(loggedInUser: UserMobility?, mainTraveler: TripoPassenger) {
        loggedInUser?.let {
            if (it.name.isNullOrEmpty()) it.name = mainTraveler.firstName

            if (it.surname.isNullOrEmpty()) it.surname = mainTraveler.lastName

            if (it.email != mainTraveler.email) it.email = mainTraveler.email

            // Naming the lambda parameter keeps it pointing at the user in the outer block.
            val birthDateCalendar = mainTraveler.birthDate?.let {birthDate ->
                // Months are passed zero-based (0 to 11) instead of 1 to 12
                "${birthDate[0]}-${birthDate[1]-1}-${birthDate[2]}".getCalendarDate()
            }

            if (it.birthDate != (birthDateCalendar?.timeInMillis ?: 0)) {
                it.birthDate = birthDateCalendar?.timeInMillis ?: 0
            }
            Helper.traceD("HelperKotlinNetwork.saveProfileInterface", "$it", false)
            HelperKotlinNetwork.saveProfileInterface(it)
        }
    }

}

/**
 * When the trip or its departure transport mean is null, the no-value placeholders come back with
 * a null logo and vector name. Inside apply, this is the transport mean, so the trip's locations
 * need the labelled this.
 */
fun Trip?.getVoyageDetails(
    context: Context,
    paxNumber: Int = -1
): VoyageContainer {
    var tripName = context.getString(R.string.tripo_default_no_value)
    var desc = context.getString(R.string.tripo_default_no_value)
    var imageResId: Int? = null
    var transportName: String? = null
    this?.departureTransportMean?.apply {
        imageResId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
        transportName = name.trim()
        val departureTimeString = context.getString(
            R.string.tripo_arrive_time,
            getHourStringFromDate(context, departureTime.toDate()),
            getMinuteStringFromDate(context, departureTime.toDate())
        )
        val arrivalTimeString = context.getString(
            R.string.tripo_arrive_time,
            getHourStringFromDate(context, arrivalTime.toDate()),
            getMinuteStringFromDate(context, arrivalTime.toDate())
        )
        val (hour, min) = DateUtils.getTravelHours(departureTime, arrivalTime)
        // Both parts nonzero give hours and minutes, and zero hours give minutes only. Anything
        // else gives hours only, so 2 h 0 min shows 2 hours and 0 h 0 min shows 0 hours.
        val travelTimeString =
            if (hour != 0 && min != 0) context.getString(
                R.string.tripo_travel_time_for_string,
                hour.toString(),
                min.toString()
            )
            else if (hour == 0 && min != 0)
                context.getString(R.string.tripo_travel_time_no_hour_for_string, min.toString())
            else
                context.getString(R.string.tripo_travel_time_no_min_for_string, hour.toString())
        desc = "${formatDateForVoyageSelection(context, departureTime.toDate())}, " +
                "$departureTimeString" +
                " - " +
                "$arrivalTimeString" +
                " ($travelTimeString)"
        tripName = "${this@getVoyageDetails.departureLocation.name}" +
                " - " +
                "${this@getVoyageDetails.arrivalLocation.name}"
    }
    return VoyageContainer(
        logoOne = imageResId,
        vectorOne = transportName,
        places = tripName,
        timeTravelInfo = desc,
        paxNumber = paxNumber
    )
}

fun ArrayList<Trip>.composeTrainNamesString(): String {
    // The shadowed size holds the last index, so no separator follows the final trip; three trips
    // give "A 1 - B 2 - C 3", and an empty list gives an empty string.
    val size = size - 1
    var string = ""
    this.forEachIndexed { indice, trip ->
        string += trip.departureTransportMean.classificationName +
                " " +
                trip.departureTransportMean.name +
                if (indice != size) " - " else ""
    }
    return string
}

fun downloadPdf(context: Context, uri: String, name: String) {
    // The temp file exists only to probe checkFileFileProvider and is deleted right after. The
    // result picks the app's external files folder or the public Downloads folder.
    val file = File.createTempFile("test", ".pdf")
    val hasLitoFileProvider =
        DownloadUtil.checkFileFileProvider(
            context,
            file,
            uri
        )
    file.delete()
    val fileDownloaded =
        if (hasLitoFileProvider)
            File(
                context.getExternalFilesDir(DownloadUtil.FOLDER_FILE_DOWNLOADED),
                name
            )
        else
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ),
                name
            )
    // An existing file is opened rather than downloaded again; without the file provider the
    // launcher gets a file Uri, and nothing happens if the launcher is null.
    if (fileDownloaded.exists()) {
        if (hasLitoFileProvider) {
            DownloadUtil.openFileFileProvider(
                context,
                fileDownloaded,
                fileDownloaded.absolutePath
            )
        } else {
            TripoStart.openPdfFileContractResult?.launch(
                Uri.fromFile(fileDownloaded)
            )
        }
    } else {
        DownloadUtil.download(
            uri,
            name,
            context,
            "authorization",
            HelperKotlinNetwork.authHeader,
            !hasLitoFileProvider
        )
    }
}

/**
 * The JvmName avoids a JVM signature clash with the extension above, which compiles to the same
 * static method taking an ArrayList.
 */
@JvmName("composeTrainNamesStringOf")
fun composeTrainNamesString(trips: ArrayList<Trip>): String = trips.composeTrainNamesString()
