/*
 * Pairs a place key with a v3 Location. Equality looks at the key alone, ignoring the value.
 */
package com.quaderio.android.model.urbipay

import com.quaderio.android.model.v3.Location

class UserFavNew {
    var key: String? = null

    var value: Location? = null

    override fun equals(other: Any?): Boolean {
        return if (other is UserFavNew) {
            this.key == other.key
        } else {
            false
        }
    }


}
