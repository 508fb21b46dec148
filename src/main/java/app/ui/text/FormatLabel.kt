package app.ui.text

/** [pattern] (a string resource's format) filled with [value]. */
fun formatLabel(value: String, pattern: String): String = String.format(pattern, value)
