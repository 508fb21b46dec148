/*
 * Groups questions under pageId; title must be passed even when null, and submitted defaults to
 * false.
 */
package app.clinical.form

data class Page(
    val pageId: String,
    val title: String?,
    val subtitle: String? = null,
    val context: String? = null,
    val tip: String? = null,
    val questions: List<Question>,
    val submitted: Boolean = false,
)
