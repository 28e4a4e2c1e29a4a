/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, when the object
 * is initialized, and leaves addSuppressedMethod null if no such method exists.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSupport {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" &&
                it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
