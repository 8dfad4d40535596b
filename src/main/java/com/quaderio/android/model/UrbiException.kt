package com.quaderio.android.model

import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.error.UrbiBaseException

/**
 * A backend answer that was not successful, carrying the error the server sent.
 */
class UrbiException(val errorServer: ErrorServer = ErrorServer()) : UrbiBaseException(errorServer.message)
