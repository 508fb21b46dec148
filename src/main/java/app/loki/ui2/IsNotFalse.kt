package app.loki.ui2

/**
 * False only for a non-null false; null counts as true.
 */
fun Boolean?.isNotFalse(): Boolean = this != false
