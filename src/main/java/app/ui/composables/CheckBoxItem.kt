/*
 * Immutable data for one checkbox: key, label, flags and optional hyperlinks.
 */
package app.ui.composables

data class CheckBoxItem(
val checkBoxKey: String,
val checkBoxText: String,
val isChecked: Boolean = false,
val isMandatory: Boolean = false,
val isVisible: Boolean = true,
val hyperlinks: Map<String, String>? = null
)
