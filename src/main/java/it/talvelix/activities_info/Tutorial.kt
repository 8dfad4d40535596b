/*
 * Holds a tutorial's texts, image, optional animation and type, which toInfoData copies into
 * InfoData.
 */
package it.talvelix.activities_info

data class Tutorial(
    val id: String?,
    val type: TutorialType,
    val image: String?,
    val title: String?,
    val message: String?,
    val animation: TutorialAnimation?,
    val footer: String?,
    val button: String?,
)
