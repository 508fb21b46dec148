package mapper

import app.consent.ui.toDescriptor
import app.enrollment.wearable.toConditionInfo
import app.enrollment2.EnrollmentAddress
import enrollment.shipaddress.ShipAddressUi
import enrollment.shipaddress.ShipAddressUiState
import enrollment.step.EnrollmentEvent

/**
 * The loaded address step as the ship-address screen shows it: the kept address, the countries with the kept one
 * picked, the yes/no questions with their kept answers and the consents with their kept values. The second address
 * line shows on the "address" step only.
 */
internal fun EnrollmentAddress.toShipAddressUiState(route: EnrollmentEvent): ShipAddressUiState {
    val configs = enrollmentAddressConfigs
    val address = data
    fun Boolean?.answerKey() = this?.let { if (it) "yes" else "no" }
    return ShipAddressUiState(
        shipAddressUi = ShipAddressUi(
            addressLineOne = address?.address1,
            addressLineTwo = address?.address2,
            zipCode = address?.zipCode,
            city = address?.city,
            wheelConsentCheckBoxItem = configs?.wheelConsent?.toDescriptor(address?.wheelConsent ?: false, true),
            irbConsentCheckBoxItem = configs?.irbConsent?.toDescriptor(address?.irbConsent ?: false, true),
            countryList = configs?.countries.orEmpty(),
            selectedCountry = configs?.countries?.firstOrNull { it.value == address?.country },
            isToShowCountryBottomSheet = false,
            wifiQuestionAnswer = configs?.wifiQuestion?.let {
                it.options.toConditionInfo(it.title, it.isRequired, address?.hasWifiAccess.answerKey())
            },
            companyAddressQuestionAnswer = configs?.isCompanyAddress?.let {
                it.options.toConditionInfo(it.title, it.isRequired, address?.isCompany.answerKey())
            },
            companyName = address?.companyName,
            isToShowAddressLineTwo = route.navigationKey == "address",
            isWifiQuestionRequired = configs?.wifiQuestion?.isRequired ?: false,
            isCompanyAddressRequired = configs?.isCompanyAddress?.isRequired ?: false,
        )
    )
}
