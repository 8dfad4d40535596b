/*
 * Lowercases a string and removes every regex \s whitespace character, for name matching.
 */
@file:JvmName("TripBookingVectorsKt")

package co.fendetor.android.tripo.models

fun String.toLowerCaseWipeOutAllWhitespaces() = lowercase().replace("\\s".toRegex(), "")
