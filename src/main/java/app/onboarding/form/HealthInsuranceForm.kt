/*
 * Holds the health insurance form's values; the number and the selected payer may be null.
 */
package app.onboarding.form

import app.profile.Payer

data class HealthInsuranceForm(
    val insuranceNumber: String?,
    val selectedPayer: Payer?,
    val payers: List<Payer>
)
