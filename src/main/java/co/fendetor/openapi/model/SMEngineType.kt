/*
 * Defines the engine kinds, with the JSON names Gson reads and writes, and helpers that convert
 * between an enum instance or loose text and the type.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Engine type
 * Values: ELECTRIC,MANUAL,COMBUSTION
 */
@Suppress("unused")
enum class SMEngineType(val value: kotlin.String){

    @SerializedName(value = "ELECTRIC") ELECTRIC("ELECTRIC"),
    @SerializedName(value = "MANUAL") MANUAL("MANUAL"),
    @SerializedName(value = "COMBUSTION") COMBUSTION("COMBUSTION");

   override fun toString(): kotlin.String {
       return value
   } 

   companion object {
      fun encode(data: kotlin.Any?): kotlin.String? = if (data is SMEngineType) "$data" else null

      fun decode(data: kotlin.Any?): SMEngineType? {
          var result: SMEngineType? = null
          val temp = "$data".toLowerCase(Locale.ROOT)
          values().forEach { 
              // Matches an enum instance directly or its value ignoring case, so "electric" yields
              // ELECTRIC; null becomes "null" and matches nothing.
              if (data == it || temp == "$it".toLowerCase(Locale.ROOT)) {result = it}
          }
          return result
      }
   }
}
