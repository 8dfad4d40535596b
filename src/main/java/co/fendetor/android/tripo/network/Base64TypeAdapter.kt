/*
 * Lets Gson store byte arrays as single-line Base64 strings and read them back, with JSON null
 * mapped to a null array in both directions.
 */
package co.fendetor.android.tripo.network

import android.util.Base64
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Adapter that reads and writes a byte array as a Base64 string
 */
class Base64TypeAdapter : TypeAdapter<ByteArray>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, bytes: ByteArray?) {
        if (bytes == null) {
            out.nullValue()
        } else {
            // NO_WRAP keeps the encoded string free of line breaks.
            out.value(Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): ByteArray? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // DEFAULT decoding also accepts wrapped input; malformed Base64 throws
        // IllegalArgumentException.
        return Base64.decode(reader.nextString(), Base64.DEFAULT)
    }
}
