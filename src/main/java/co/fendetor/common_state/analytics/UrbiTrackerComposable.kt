/*
 * Logs a screen-view event tagged with AppName.urbi when the composable enters composition.
 */
package co.fendetor.common_state.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.model.utility.java.AppName

@Composable
fun ScreenViewEvent(screenName: String) {
    // A constant key means recompositions do not log again.
    LaunchedEffect(true) {
        UAnalyticsTracker.logSimpleScreenViewEvent(listOf(AppName.urbi), screenName)
    }
}
