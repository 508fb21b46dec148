package app.metric

/** A session's live metric card: what it shows (an intensity level, or an empty state) and its value. */
data class Metric<T>(val value: T, val amount: Int)
