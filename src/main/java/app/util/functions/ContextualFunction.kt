package app.util.functions

fun interface ContextualFunction<F, S, T, R> {
    /**
     * Receives a context plus two values and returns the result.
     */
    operator fun invoke(context: F, s: S, t: T): R

    /** The same call in indexing form, fn[context, s, t]. */
    operator fun get(context: F, s: S, t: T): R = invoke(context, s, t)
}
