/*
 * Keeps the title text in step with the selected period. Each state's selectedPeriod picks a
 * subtitle string resource, and every mapped string is written to titleView.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.map

internal class MappedTextCollector(
    private val activity: TicketPurchaseActivity
) {
    suspend fun collect() {
        activity.tplViewModel.uiState.map { uiState ->
            when (uiState.selectedPeriod) {
                // Only 30, 45, 60, 90 and 120 have their own subtitles. Any other period, such as
                // 15, falls back to the app name.
                30 -> activity.getString(R.string.tpl_subtitle_bologna_30_minutes)
                45 -> activity.getString(R.string.tpl_subtitle_bologna_45_minutes)
                60 -> activity.getString(R.string.tpl_subtitle_bologna_60_minutes)
                90 -> activity.getString(R.string.tpl_subtitle_bologna_90_minutes)
                120 -> activity.getString(R.string.tpl_subtitle_bologna_120_minutes)
                else -> activity.getString(R.string.app_name)
            }
        }.collect { text ->
            activity.titleView!!.text = text
        }
    }
}
