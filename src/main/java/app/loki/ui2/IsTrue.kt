package app.loki.ui2

/**
 * True only for a non-null true; null counts as false.
 */
fun Boolean?.isTrue(): Boolean = this == true
