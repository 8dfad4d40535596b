/*
 * Declares the Tripo SDK entry points: initialize with an activity and view model, launch the main
 * or ticket-detail screen, and log out.
 */
package it.talvelix.feature.tripo

import androidx.appcompat.app.AppCompatActivity
import co.fendetor.android.tripo.models.conf.TripoProvider

interface TripoSDKWrapper {
    fun initializeTripoSDK(activity: AppCompatActivity, tripoViewModel: TripoViewModel, onError: (Throwable) -> Unit, completion: () -> Unit)
    fun launchTripoSDKActivity()
    fun launchTripoSDKDetailActivity(tripoItemId: Int, provider: TripoProvider, activity: AppCompatActivity, tripoViewModel: TripoViewModel)
    fun logoutTripoSDK()
}
