/*
 * Animation settings; toInfoData converts start and stop to Float and rounds size to integers.
 */
package it.talvelix.activities_info

data class TutorialAnimation(
    val id: String?,
    val url: String?,
    val animated: Boolean,
    val loop: Boolean,
    val start: Double,
    val stop: Double,
    val size: Size,
    val message: String?
)
