/*
 * Looks up an enum constant by exact, case-sensitive name, returning null when none matches.
 */
@file:JvmName("EnumExtKt")

package it.talvelix.utility

inline fun <reified T : Enum<*>> enumValueOrNull(name: String): T? =
    T::class.java.enumConstants?.find { it.name == name }
