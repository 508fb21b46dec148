package errorreporting

/**
 * Where code that runs outside a screen reports the errors it recovers from. The application sets
 * the reporter once at start-up.
 */
object ErrorReporting {
    lateinit var errorState: ErrorReporter
}
