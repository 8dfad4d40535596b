package com.quaderio.android.core.config.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.util.Date

/**
 * Reads and writes epoch seconds, so a written value reads back to the same date (to the second).
 */
class DateLongFormatTypeAdapter : TypeAdapter<Date>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Date) {
        out.value(value.getTime() / 1000)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Date {
        // Input 1700000000 seconds becomes 1700000000000 ms.
        return Date(`in`.nextLong() * 1000)
    }
}
