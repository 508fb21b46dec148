/*
 * Wraps a result value; Value is an inline implementation of the holder.
 */
package app.database

interface ValueHolder<out T> {
    val value: T

    @JvmInline
    value class Value<out T>(override val value: T): ValueHolder<T>

    companion object {
        val UNIT = Unit
    }
}
