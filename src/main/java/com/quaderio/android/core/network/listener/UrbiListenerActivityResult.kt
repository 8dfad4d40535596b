/*
 * Callback contract for passing an activity's request code, result code and intent data to a
 * listener.
 */
package com.quaderio.android.core.network.listener

import android.content.Intent

interface UrbiListenerActivityResult {
    fun onUrbiListenerActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
