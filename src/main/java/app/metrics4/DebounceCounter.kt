package app.metrics4

/**
 * Debounces a decision: the value turns true after [requiredTrueReadings] true readings (or that
 * much time) in a row and false after [requiredFalseReadings] false readings in a row. While the
 * value is still unset, [treatNullAsFalse] lets the first reading decide at once.
 */
class DebounceCounter<T>(
    val requiredTrueReadings: Int,
    val requiredFalseReadings: Int,
    val default: T?,
    val treatNullAsFalse: Boolean
) {
    var value: T? = default
    var trueCount = 0
    var falseCount = 0
    var elapsed = 0
    var count = 0

    val initialValue: T? get() = default

    // The same counters under the names the constraint engine uses, in milliseconds.
    val leadTimeMs: Int get() = requiredTrueReadings
    val lagTimeMs: Int get() = requiredFalseReadings
    val initialDecision: T? get() = default
    val decideOnFirstUpdate: Boolean get() = treatNullAsFalse
    var decision: T?
        get() = value
        set(v) { value = v }
    var compliantTime: Int
        get() = trueCount
        set(v) { trueCount = v }
    var nonCompliantTime: Int
        get() = falseCount
        set(v) { falseCount = v }
}
