package app.loki.ui2

import extensions.orFalse

/**
 * The nullable-Boolean helpers as one class, the name the Java and Kotlin callers use.
 */
object BooleanUtils {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value.isTrue()

    /** The value, or false when it is null. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value.orFalse()
}
