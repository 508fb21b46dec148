package app.layout

/**
 * Holds the function that computes a key's value.
 */
abstract class KeyedFunction<T>(
    @JvmField
    val computeFn: () -> T
) {

    // Always fails; instances must be given a compute function.
    constructor() : this(throw NullPointerException())
}
