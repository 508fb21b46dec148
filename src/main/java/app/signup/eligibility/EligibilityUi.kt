/*
 * Immutable snapshot of the values entered in the sign-up form; every field is null or empty by
 * default, so EligibilityUi() stands for a blank form.
 */
package app.signup.eligibility

import app.ui.composables.CheckBoxItem
import client.ClientData
import client.ClientState
import java.util.Date

data class EligibilityUi(
    val clientData: ClientData? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val selectedDate: Date? = null,
    val state: ClientState? = null,
    val zipCode: String? = null,
    val checkBoxList: List<CheckBoxItem> = emptyList(),
)
