/*
 * Describes one TextList entry: a format string, its arguments and optional hyperlinks.
 */
package app.ui.text

data class OrderedTextItem (
    val text: String,
    val formatArgs: List<String>,
    val hyperlinks: Map<String, String>?
)
