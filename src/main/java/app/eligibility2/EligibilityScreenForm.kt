/*
 * Immutable state of the eligibility form: every text field defaults to null, and the checkbox
 * items default to an empty list.
 */
package app.eligibility2

import app.ui.composables.CheckBoxItem

data class EligibilityScreenForm(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val birthDate: String? = null,
    val zipCode: String? = null,
    val checkBoxList: List<CheckBoxItem> = emptyList()
)
