package com.quaderio.android.core.config.retrofit

import com.quaderio.android.model.shop.ticket.JsonInfoAbstract
import com.quaderio.android.model.shop.ticket.Metadata
import com.quaderio.android.model.shop.ticket.TerravisionMetadata
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Deserialize / Serialize the metadata object in TicketDatum based on the data it returns
 */

class TicketDatumMetadataTypeConverter :
    JsonSerializer<JsonInfoAbstract?>, JsonDeserializer<JsonInfoAbstract?> {

    override fun serialize(
        src: JsonInfoAbstract?,
        typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement? {
        TODO("not implemented")
    }

    /**
     * A null json or context yields null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?, context: JsonDeserializationContext?
    ): JsonInfoAbstract? {

        /* use the key 'from' to decide whether to deserialize the metadata in json as a
           Metadata object or TerravisionMetadata object */
           val jsonObject = json?.asJsonObject
              return jsonObject?.run {
            // The presence of a "from" key, whatever its value, selects TerravisionMetadata;
            // otherwise Metadata.
            if (get("from") != null) context?.deserialize(jsonObject, TerravisionMetadata::class.java)
            else context?.deserialize(jsonObject, Metadata::class.java)
        }
    }
}
