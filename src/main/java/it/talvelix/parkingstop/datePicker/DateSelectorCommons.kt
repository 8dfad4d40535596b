package it.talvelix.parkingstop.datePicker

import kotlin.reflect.KClass

// Runs the block, returning null if it throws
internal fun <T> secure(block: () -> T): T? {
    // Only Exception is caught; Errors still propagate, and a block that legitimately returns null
    // looks the same as a failure.
    return try {
        block()
    } catch (exception: Exception) {
        exception.printStackTrace()
        null
    }
}

// Casts the receiver to the given class, or returns null if it is not an instance of it
internal fun <T : Any> Any.castOrNull(clazz: KClass<out T>): T? {
    // javaObjectType maps primitives to their boxed class, so Int::class matches a boxed Integer
    // receiver.
    return secure { clazz.javaObjectType.cast(this) }
}
