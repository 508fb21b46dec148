/*
 * Pairs the MFA method question with the consent checkbox shown during setup.
 */
package app.ui.auth

import app.ui.composables.CheckBoxItem
import app.triage.model.QuestionAnswer

data class MFASetupUi(
    val mfaMethodQuestion: QuestionAnswer,
    val consentCheckBox: CheckBoxItem
)
