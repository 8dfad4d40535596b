/*
 * Converts Date values to and from JSON for Gson: write emits whole epoch seconds, and read
 * accepts that number, a [year, month, day] array, or null.
 */
package com.quaderio.android.ticketlib.utility

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Calendar
import java.util.Date

class DateLongFormatTypeAdapter : TypeAdapter<Date>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, dateToWrite: Date?) {
        if (dateToWrite == null) {
            if (!out.serializeNulls) {
                // Switches serializeNulls on for this one value and then back off, so null is
                // written even when the writer would otherwise skip nulls.
                out.serializeNulls = true
                out.nullValue()
                out.serializeNulls = false
            } else {
                out.nullValue()
            }
            return
        }

        // Milliseconds are dropped, so 1,700,000,000,999 ms is written as 1700000000 and reads
        // back as 1,700,000,000,000 ms.
        out.value(dateToWrite.time / 1000)
    }

    @Throws(IOException::class)
    override fun read(ing: JsonReader): Date? {
        val date: Date
        // A null date, as write gives it, reads back as null.
        if (ing.peek() == JsonToken.NULL) {
            ing.nextNull()
            return null
        }
        if (ing.peek() == JsonToken.BEGIN_ARRAY) {
            ing.beginArray()

            // Fields not set below, including the time of day, keep the current time's values, and
            // MONTH counts from 0.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = ing.nextInt()
            calendar[Calendar.MONTH] = ing.nextInt()
            calendar[Calendar.DATE] = ing.nextInt()
            date = Date(calendar.timeInMillis)

            ing.endArray()
        } else {
            date = Date(ing.nextLong() * 1000)
        }

        return date
    }

}
