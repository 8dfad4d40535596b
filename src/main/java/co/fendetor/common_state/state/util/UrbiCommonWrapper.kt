/*
 * Process-wide holder that resolves the Hilt entry point from the Application and forwards device
 * registration to UrbiServiceUtil. init must run first; until then registration does nothing and
 * entryPoint() returns null.
 */
package co.fendetor.common_state.state.util

import android.app.Application

import com.quaderio.android.model.v3.Location

import dagger.hilt.EntryPoints

object UrbiCommonWrapper : UrbiCommonInterface {
    private var urbiCommonEntryPoint: UrbiCommonEntryPoint? = null

    fun init(app: Application) {
        urbiCommonEntryPoint = EntryPoints.get(app, UrbiCommonEntryPoint::class.java)
    }

    suspend fun initAppAndRegisterDeviceToken(
        app: String,
        versionApp: Int,
        location: Location? = null,
    ) {
        // Before init this returns silently. No instanceId is passed, so the messaging token is
        // always fetched.
        val entryPoint = urbiCommonEntryPoint ?: return
        entryPoint.urbiServiceUtil().initAppAndRegisterDeviceToken(
            app = app,
            versionApp = versionApp,
            location = location
        )
    }

    override fun entryPoint(): UrbiCommonEntryPoint? {
        return urbiCommonEntryPoint
    }
}
