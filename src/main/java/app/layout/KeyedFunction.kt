package app.layout

/**
 * Holds the function that computes a key's value.
 */
abstract class KeyedFunction<T> {
    @JvmField
    val computeFn: () -> T

    constructor(computeFn: () -> T) {
        this.computeFn = computeFn
    }

    // Always fails; instances must be given a compute function.
    constructor() {
        throw NullPointerException()
    }
}
