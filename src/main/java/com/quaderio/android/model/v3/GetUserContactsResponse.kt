/*
 * Response wrapper holding the user's contacts as a non-null list.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class GetUserContactsResponse(
        val userContacts: ArrayList<UserContact>
)
