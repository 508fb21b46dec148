/*
 * Holds an immutable snapshot of the shipping-address screen: address text, consent checkboxes,
 * the country list and selection, two question answers, the company name, and flags for what to
 * show or require.
 */
package enrollment.shipaddress

import app.ui.composables.CheckBoxItem
import app.enrollment2.Country
import app.triage.model.QuestionAnswer

/**
 * No property has a default, so all fifteen must be supplied, and equality compares every one of
 * them.
 */
internal data class ShipAddressUi(
    val addressLineOne: String?,
    val addressLineTwo: String?,
    val zipCode: String?,
    val city: String?,
    val wheelConsentCheckBoxItem: CheckBoxItem?,
    val irbConsentCheckBoxItem: CheckBoxItem?,
    val countryList: List<Country>,
    val selectedCountry: Country?,
    val isToShowCountryBottomSheet: Boolean,
    val wifiQuestionAnswer: QuestionAnswer?,
    val companyAddressQuestionAnswer: QuestionAnswer?,
    val companyName: String?,
    val isToShowAddressLineTwo: Boolean,
    val isWifiQuestionRequired: Boolean,
    val isCompanyAddressRequired: Boolean
)
