/*
 * List helpers that treat the last element as a stack's top; pop and peek return null on an empty
 * list.
 */
@file:JvmName("SpyNavigationUrbiManagerKt")

package co.fendetor.composenavigation

fun <T> MutableList<T>.push(item: T) = add(item)
fun <T> MutableList<T>.pop() = if (isNotEmpty()) removeAt(lastIndex) else null
fun <T> List<T>.peek() = if (isNotEmpty()) this[lastIndex] else null
