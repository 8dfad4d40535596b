package co.fendetor.android.tripo.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Calendar
import java.util.Date

/**
 * Adapter that reads and writes Date as Long (seconds)
 */
class DateLongFormatTypeAdapter : TypeAdapter<Date>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, dateToWrite: Date?) {
        if (dateToWrite != null) {
            // Divides milliseconds by 1000 with integer division, so any sub-second part is
            // dropped: 1500 ms is written as 1.
            out.value(dateToWrite.time / 1000)
        } else {
            // The writer's setting is restored afterwards so later fields keep the caller's null
            // handling.
            if (!out.serializeNulls) {
                // null is written even when the writer skips nulls
                out.serializeNulls = true
                out.nullValue()
                out.serializeNulls = false
            } else {
                out.nullValue()
            }
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date? {

        val date: Date
        // A null date, as write gives it, reads back as null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Also accepts an array of year, month and day; other fields keep the current time of day.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, reader.nextInt())
            // Calendar months start at zero, so the value is used as is: 0 means January.
            calendar.set(Calendar.MONTH, reader.nextInt())
            calendar.set(Calendar.DATE, reader.nextInt())
            reader.endArray()
            date = Date(calendar.timeInMillis)
        } else {
            // Seconds are scaled back to milliseconds.
            date = Date(reader.nextLong() * 1000)
        }
        return date
    }
}
