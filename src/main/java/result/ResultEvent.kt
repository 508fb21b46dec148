package result

/** A result handed back to a screen, told apart by its code. */
data class ResultEvent(val code: Int)
