/*
 * Adds and reads suppressed exceptions through reflection, looking up the Throwable methods once;
 * when a method is absent, adding does nothing and reading returns an empty list.
 */
package exception.util

import java.lang.reflect.Method

internal open class ThrowableSuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        return SuppressedMethods.getSuppressedMethod?.invoke(exception)
            ?.let { it as Array<Throwable> }
            ?.toList().orEmpty()
    }

    object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Requires exactly one Throwable parameter, so only addSuppressed(Throwable) matches.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
            }

            getSuppressedMethod = throwableMethods.firstOrNull {
                // Matched by name alone, because getSuppressed takes no parameters.
                it.name == "getSuppressed"
            }
        }
    }
}
