/*
 * Subclasses FileProvider unchanged; the suffix matches the authority DownloadUtil builds.
 */
package com.quaderio.android.model.utility.java

import androidx.core.content.FileProvider

class UrbiFileProvider : FileProvider() {
    companion object {
        const val AUTHORITY_SUFFIX = ".tpaylib.fileprovider"
    }
}
