/*
 * Wraps throwing code so any Exception prints its stack and yields null; castOrNull relies on
 * this.
 */
package it.talvelix.ui.ext

import kotlin.reflect.KClass

fun <T> secure(block: () -> T?): T? {
    return try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T : Any> Any.castOrNull(clazz: KClass<out T>): T? {
    return secure { clazz.javaObjectType.cast(this) }
}
