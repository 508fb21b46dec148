/*
 * Holds the values from an address screen as one immutable value; the consent checkboxes, both
 * answers and the company name may be null.
 */
package address

import app.triage.model.Answer
import app.ui.composables.CheckBoxItem

data class AddressScreenForm(
  val addressLineOne: String,
  val addressLineTwo: String,
  val zipCode: String,
  val city: String,
  val country: String,
  val irbConsentCheckBoxItem: CheckBoxItem?,
  val wheelConsentCheckBoxItem: CheckBoxItem?,
  val companyAddressSelectedAnswer: Answer?,
  val companyName: String?,
  val internetConnectionSelectedAnswer: Answer?,
)
