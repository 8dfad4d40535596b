/*
 * Tutorial kinds, each mapped one-to-one onto an InfoData.GenericTutorialType of the same name.
 */
package it.talvelix.activities_info

enum class TutorialType {
    DEFAULT,
    COMPLETE_PROFILE
}
