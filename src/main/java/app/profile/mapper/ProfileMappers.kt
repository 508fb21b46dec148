package app.profile.mapper

import app.model3.Option
import app.profile.Insurance
import app.profile.User
import app.measure.formatHeight
import app.measure.formatWeight
import app.measure.toHeightParts
import app.measure.toWeightParts
import app.selectorwheel.SelectorWheelBottomSheetState
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues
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
    // The height and weight wheels in the member's units, with her values picked (as the demographics step fills them).
    heightBottomSheetState = SelectorWheelBottomSheetState(
        id = SelectorWheelBottomSheetIds.HEIGHT,
        values = listOf(SelectorWheelValues.FT, SelectorWheelValues.CM),
        defaultThirdSelectedValue = height?.unit?.label,
        selectedValues = toHeightParts(height?.unit?.label, height?.value)?.map { it.orEmpty() },
        formattedSelectedValue = height?.value?.let { formatHeight(height.unit.label, it) }.orEmpty(),
    ),
    weightBottomSheetState = SelectorWheelBottomSheetState(
        id = SelectorWheelBottomSheetIds.WEIGHT,
        values = listOf(SelectorWheelValues.LBS, SelectorWheelValues.KG),
        defaultThirdSelectedValue = weight?.unit?.label,
        selectedValues = toWeightParts(weight?.unit?.label, weight?.value)?.map { it.orEmpty() },
        formattedSelectedValue = weight?.value?.let { formatWeight(weight.unit.label, it) }.orEmpty(),
    ),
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
