package app.profile.mapper

import app.profile.Insurance
import app.profile.User
import profile.ui.state.HealthInsuranceUi
import profile.ui.state.PersonalInfoUi

/** The edit screen's personal info form filled from the member's stored profile. */
fun User.mapToEditProfileState(): PersonalInfoUi = PersonalInfoUi(
    preferredName = preferredName,
    email = email,
    phoneNumber = phoneNumber,
    address = address,
    city = city,
    state = state,
    zipCode = zipCode,
    currentJob = currentJob,
    countries = countries,
    country = countries?.find { it.dialCode == countryCode },
)

/** The edit screen's health insurance form filled from the member's insurance and its payers. */
fun Insurance.mapToProfileSelector(): HealthInsuranceUi = HealthInsuranceUi(
    memberId = data?.insuranceNumber,
    selectedPayer = data?.payer,
    payers = configs?.payers.orEmpty(),
)
