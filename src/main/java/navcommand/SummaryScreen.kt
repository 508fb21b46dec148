package navcommand

/** The session summary screen and how the session ended. */
object SummaryScreen {
    enum class Result { COMPLETED, ABANDONED }
}
