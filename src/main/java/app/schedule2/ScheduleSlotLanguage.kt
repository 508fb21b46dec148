/*
 * Immutable entry for one language with its key, name, iconUrl, and checked flag.
 */
package app.schedule2

data class ScheduleSlotLanguage(
    val key: String,
    val name: String,
    val iconUrl: String,
    val isChecked: Boolean
)
