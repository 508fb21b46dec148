package ui.utils

// Moved unchanged from UiUtilsKt.kt, whose other helpers are not built yet.

/**
 * The result always begins with an empty string, e.g. "a, b" gives ["", "a", " b"]. Only the whole
 * input is trimmed, not each item.
 */
fun splitCommaList(input: String): List<String> =
    if (input.isEmpty()) {
        arrayOf("").asList()
    } else {
        arrayOf("", *input.trim().split(",").toTypedArray()).asList()
    }
