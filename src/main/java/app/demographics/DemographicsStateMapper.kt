/*
 * Turns a loaded EnrollmentDemographicsInfo and a set of feature flags into the demographics
 * step's DemographicsInfoUi. Each question pairs the step's config, meaning its title and options,
 * with the member's saved answer from data, matched by key. Yes/no questions use the default
 * answer options and the saved Boolean passed through toYesNo. createBottomSheetState builds
 * list-style questions, and createDemographicsState uses it for race, education and employment
 * status. All sheets start hidden, and a missing config or missing data yields empty or null parts
 * instead of failing.
 */
package app.demographics

import app.consent.model.toConsentState
import app.consent.ui.toDescriptor
import app.enrollment.answers.defaultAnswerOptions
import app.enrollment.questions.mapConditions
import app.enrollment.wearable.toYesNo
import app.enrollment6.EnrollmentConfig
import app.measure.formatHeight
import app.measure.formatWeight
import app.measure.toHeightParts
import app.measure.toWeightParts
import app.selectorwheel.SelectorWheelBottomSheetState
import demographics.BottomSheetState
import demographics.DemographicsInfoUi
import enrollment.demographics2.EnrollmentDemographicsInfo
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType

// The demographics step's state built from the loaded step (moved out of BottomSheetUtils).

fun createBottomSheetState(
    config: EnrollmentConfig?,
    bottomSheetId: BottomSheetIds,
    selectedValue: String?,
): BottomSheetState {
    // A null config gives an empty value list and no selection.
    val options = config?.options
    // For example, options keyed "a" and "b" with selectedValue "b" preselect option "b". A key
    // not found in options, or a null key, leaves the selection null.
    return BottomSheetState(
        id = bottomSheetId,
        isToShowBottomSheet = false,
        selectedValue = options?.firstOrNull { it.key == selectedValue },
        values = options ?: emptyList(),
    )
}

/**
 * The flags only set interactivity or visibility on what they are passed to. Each optional
 * question exists whenever its config has options.
 */
fun EnrollmentDemographicsInfo.createDemographicsState(
    currentStepKey: String,
    isPregnancyQuestionVisible: Boolean,
    isPronounEnabled: Boolean,
    isWorkInjuryEnabled: Boolean,
    isWorkerCompensationEnabled: Boolean,
    isIrbVisible: Boolean,
    requiresWheelConsent: Boolean,
    additionalDemographicQuestions: List<Pair<StepQuestionType, Boolean>>,
): DemographicsInfoUi {
    val heightUnit = this.heightUnit
    val weightUnit = this.weightUnit
    val demographicsData = this.data
    val gender = this.gender
    // A missing gender config gives an empty title and no options rather than a null state.
    val genderTitle = gender?.title ?: ""
    // Matched the same way as createBottomSheetState, but built inline because the gender config
    // also supplies the title.
    val genderSheetState =
        BottomSheetState(
            id = BottomSheetIds.GENDER,
            isToShowBottomSheet = false,
            selectedValue =
            gender?.options?.firstOrNull { it.key == demographicsData?.selectedGenderKey },
            values = gender?.options ?: emptyList(),
        )
    // Here the nullable saved Boolean itself goes to toYesNo, including when data is missing.
    val zalmeZaQuestion =
        mapConditions(
            items = defaultAnswerOptions(),
            formatter = "",
            selectedValueKey = (demographicsData?.hasZalmeZa).toYesNo(),
        )

    // Only the exact key "demographics_with_pregnancy_details" selects the first value; every
    // other step key gets the second.
    val pregnancyQuestionTitle =
        if (currentStepKey ==
            "demographics_with_pregnancy_details"
        ) {
            2131968245
        } else {
            2131968244
        }

    // This is null when the config has no options. isPregnancyQuestionVisible only sets
    // interactivity and does not drop the question.
    val pregnancyQuestion =
        this.pregnancyStatus?.options?.let { options ->
            mapConditions(
                items = options,
                formatter =
                "onboarding_demographics_screen_pregnant_option_%1d",
                isInteractive =
                isPregnancyQuestionVisible,
                selectedValueKey = demographicsData?.selectedPregnancyStatusKey,
            )
        }

    // Weeks, restriction details, complication details and the current job are copied straight
    // from data and are null when data is missing.
    val pregnancyWeeks = demographicsData?.weeksPregnant
    val exerciseRestrictionQuestion =
        mapConditions(
            items = defaultAnswerOptions(),
            formatter = "onboarding_demographics_screen_restrictions_option_%1d",
            selectedValueKey = (demographicsData?.exerciseRestriction).toYesNo(),
        )
    val exerciseRestrictionDetails = demographicsData?.restrictionDetails
    val complicationQuestion =
        mapConditions(
            items = defaultAnswerOptions(),
            formatter = "onboarding_demographics_screen_complications_option_%1d",
            selectedValueKey = (demographicsData?.potentialComplication).toYesNo(),
        )
    val complicationDetails = demographicsData?.complicationDetails
    // Null when the pronoun config has no options. isPronounEnabled only decides whether the
    // question can be answered.
    val pronounQuestion =
        this.pronouns?.options?.let { options ->
            mapConditions(
                items = options,
                formatter =
                "onboarding_demographics_screen_pronouns_option_%1d",
                isInteractive = isPronounEnabled,
                selectedValueKey = demographicsData?.selectedPronounKey,
            )
        }
    val raceSheetState =
        createBottomSheetState(
            config = this.race,
            bottomSheetId = BottomSheetIds.RACE,
            selectedValue = demographicsData?.selectedRaceKey,
        )
    val educationSheetState =
        createBottomSheetState(
            config = this.educationLevel,
            bottomSheetId = BottomSheetIds.EDUCATION,
            selectedValue = demographicsData?.selectedEducationKey,
        )
    val employSheetState =
        createBottomSheetState(
            config = this.employmentStatus,
            bottomSheetId = BottomSheetIds.EMPLOYMENT_STATUS,
            selectedValue = demographicsData?.selectedEmploymentStatusKey,
        )
    val currentJob = demographicsData?.currentJob
    // Unlike the zalmeZa question, a null hadWorkInjury stays null through let, so toYesNo runs
    // only on a stored value.
    val workRelatedInjuryQuestion =
        this.workInjury?.options?.let { options ->
            mapConditions(
                items = options,
                formatter =
                "onboarding_demographics_screen_work_related_injury_option_%1d",
                isInteractive =
                isWorkInjuryEnabled,
                selectedValueKey = demographicsData?.hadWorkInjury?.let { it.toYesNo() },
            )
        }
    // Built like the work-injury question, with the same null handling, from the compensation
    // config and isWorkerCompensationEnabled.
    val workerCompensationQuestion =
        this.workersCompensation?.options?.let { options ->
            mapConditions(
                items = options,
                formatter = "onboarding_demographics_screen_compensation_option_%1d",
                isInteractive = isWorkerCompensationEnabled,
                selectedValueKey = demographicsData?.hasWorkersCompensation?.let { it.toYesNo() },
            )
        }

    // Offers feet and centimetres, defaulting to the step's height unit label. The stored height
    // is split into parts for that unit, with null parts shown as empty strings. No stored height
    // gives empty formatted text.
    val heightSheetState =
        SelectorWheelBottomSheetState(
            id = SelectorWheelBottomSheetIds.HEIGHT,
            values = listOf(SelectorWheelValues.FT, SelectorWheelValues.CM),
            defaultThirdSelectedValue = heightUnit?.label,
            selectedValues = toHeightParts(heightUnit?.label, demographicsData?.height)?.map { it.orEmpty() },
            formattedSelectedValue = demographicsData?.height?.let { formatHeight(heightUnit?.label, it) }
                ?: "",
        )
    // Built like the height sheet with pounds and kilograms, the weight unit label and the stored
    // weight.
    val weightSheetState =
        SelectorWheelBottomSheetState(
            id = SelectorWheelBottomSheetIds.WEIGHT,
            values = listOf(SelectorWheelValues.LBS, SelectorWheelValues.KG),
            defaultThirdSelectedValue = weightUnit?.label,
            selectedValues = toWeightParts(weightUnit?.label, demographicsData?.weight)?.map { it.orEmpty() },
            formattedSelectedValue = demographicsData?.weight?.let { formatWeight(weightUnit?.label, it) } ?: "",
        )
    // Null without an IRB consent config. Otherwise the saved consent goes through toConsentState,
    // together with isIrbVisible.
    val irbConsentUi =
        this.irbConsent?.toDescriptor(toConsentState(demographicsData?.irbConsent), isIrbVisible)
    // Same as the IRB consent, but with the wheel consent config, saved value and
    // requiresWheelConsent.
    val wheelConsentUi =
        this.wheelConsent?.toDescriptor(toConsentState(demographicsData?.wheelConsent), requiresWheelConsent)

    // properties and the additional questions pass through unchanged; the latter become
    // customFieldsQuestions.
    return DemographicsInfoUi(
        genderQuestionTitle = genderTitle,
        genderBottomSheetState = genderSheetState,
        zalmeZaQuestion = zalmeZaQuestion,
        pregnancyQuestionTitleRes = pregnancyQuestionTitle,
        pregnancyQuestion = pregnancyQuestion,
        weeksPregnant = pregnancyWeeks,
        restrictionsQuestion = exerciseRestrictionQuestion,
        restrictionsDetails = exerciseRestrictionDetails,
        complicationsQuestion = complicationQuestion,
        complicationsDetails = complicationDetails,
        pronounQuestion = pronounQuestion,
        raceBottomSheetState = raceSheetState,
        educationLevelBottomSheetState = educationSheetState,
        employmentStatusBottomSheetState = employSheetState,
        currentJob = currentJob,
        workRelatedInjuryQuestion = workRelatedInjuryQuestion,
        workCompensationQuestion = workerCompensationQuestion,
        heightBottomSheetState = heightSheetState,
        weightBottomSheetState = weightSheetState,
        wheelConsentCheckBoxItem = wheelConsentUi,
        irbConsentCheckBoxItem = irbConsentUi,
        properties = this.properties,
        customFieldsQuestions = additionalDemographicQuestions,
    )
}
