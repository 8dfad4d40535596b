package com.quaderio.android.model.tutorial

/**
 * The changelog pages shown after an update, for a city and a range of versions.
 */
data class TutorialResponse(val pages: List<TutorialPage>?) {
    data class TutorialPage(val title: String?, val text: String?, val image: String?)
}
