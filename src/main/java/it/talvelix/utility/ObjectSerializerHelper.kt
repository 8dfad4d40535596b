/*
 * Turns a Serializable into a Base64 string through Java object serialization, and turns such a
 * string back into an object. Both methods report failure by printing the stack trace and
 * returning null, so callers must handle a null result.
 */
package it.talvelix.utility

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectSerializerHelper {

    @JvmStatic
    fun objectToString(serializable: Serializable): String? {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)

            objectOutputStream.writeObject(serializable)
            // Closing the stream before reading the buffer flushes any bytes still held by
            // ObjectOutputStream.
            objectOutputStream.close()

            val objByteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(objByteArray, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }


    @JvmStatic
    fun stringToObject(string: String): Serializable? {
        // Decoding runs outside the try, so an exception from malformed Base64 reaches the caller
        // instead of becoming null.
        val objBytes = Base64.decode(string, Base64.DEFAULT)

        try {
            return (ObjectInputStream(ByteArrayInputStream(objBytes)).readObject()) as Serializable
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
