package errorreporting

/**
 * Takes a non-fatal error that the caller has recovered from.
 */
fun interface ErrorReporter {
    fun report(exception: Throwable)
}
