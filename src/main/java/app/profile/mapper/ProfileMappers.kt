package app.profile.mapper

import app.model3.Option
import app.profile.Insurance
import app.profile.User
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.BottomSheetState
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
    pronounBottomSheetState = bottomSheetState(BottomSheetIds.PRONOUN, pronoun, pronounOptions),
    raceBottomSheetState = bottomSheetState(BottomSheetIds.RACE, race, raceOptions),
    educationLevelBottomSheetState = bottomSheetState(BottomSheetIds.EDUCATION_LEVEL, educationLevel, educationLevelOptions),
    employmentStatusBottomSheetState = bottomSheetState(BottomSheetIds.EMPLOYMENT_STATUS, employmentStatus, employmentStatusOptions),
)

/** A sheet's options as the profile offers them, the member's answer (matched by its code) selected. */
private fun bottomSheetState(id: BottomSheetIds, selected: String?, options: List<Option>?) =
    BottomSheetState(id = id, selectedValue = options?.find { it.code == selected }, values = options.orEmpty())

/** The edit screen's health insurance form filled from the member's insurance and its payers. */
fun Insurance.mapToProfileSelector(): HealthInsuranceUi = HealthInsuranceUi(
    memberId = data?.insuranceNumber,
    selectedPayer = data?.payer,
    payers = configs?.payers.orEmpty(),
)
