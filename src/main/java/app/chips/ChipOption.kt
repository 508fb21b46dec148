/*
 * Plain data for one chip: key, label, optional icon, selection state.
 */
package app.chips

data class ChipOption(
    val key: String?,
    val label: String,
    val iconUrl: String?,
    val isSelected: Boolean
)
