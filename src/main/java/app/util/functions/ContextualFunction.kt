package app.util.functions

import pt.pelranor.algorithmsvision.Contextualized

fun interface ContextualFunction<F, S, T, R> {
    /**
     * Receives a context plus two untyped values and returns Any.
     */
    fun apply(context: Contextualized, s: Any, t: Any): Any
}
