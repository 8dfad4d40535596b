/*
 * Serializable bound pair in which max is required and min defaults to null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Quantity (val min: Int? = null,
                     val max:Int):Serializable {

}
