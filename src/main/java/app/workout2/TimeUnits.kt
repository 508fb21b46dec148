package app.workout2

/** Seconds to whole milliseconds, truncated: 1.2345 s gives 1234 ms. */
fun Double.toMillis(): Long = (this * 1000).toLong()
