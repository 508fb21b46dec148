package enrollment.demographics

import k9.b_2

/**
 * Every field is nullable, so a partially answered form can still be built. Height and weight are
 * bare Ints that depend on heightUnit and weightUnit.
 */
data class EnrollmentDemographicsRequestBodyData(
    @b_2("gender") private val selectedGenderKey: String?,
    @b_2("vaginal_anatomy") private val zalmeZa: Boolean?,
    @b_2("race") private val selectedRaceKey: String?,
    @b_2("education") private val selectedEducationKey: String?,
    @b_2("employment_status") private val selectedEmploymentStatusKey: String?,
    @b_2("current_job") private val currentJob: String?,
    @b_2("pronoun") private val selectedPronounKey: String?,
    @b_2("work_injury") private val hadRecentWorkplaceInjury: Boolean?,
    @b_2("workers_compensation") private val hasWorkerCompensation: Boolean?,
    @b_2("pregnancy_status") private val pregnancyStatusSelectedKey: String?,
    @b_2("weeks_pregnant") private val weeksPregnant: Int?,
    @b_2("exercise_restriction") private val exerciseRestriction: Boolean?,
    @b_2("restriction_details") private val restrictionDetails: String?,
    @b_2("potential_complication") private val potentialComplication: Boolean?,
    @b_2("complication_details") private val complicationDetails: String?,
    @b_2("height_unit") private val heightUnit: String?,
    @b_2("height") private val height: Int?,
    @b_2("weight_unit") private val weightUnit: String?,
    @b_2("weight") private val weight: Int?,
    @b_2("legal") private val legal: Map<String, Any>?
) {
    /**
     * Lists all twenty fields in constructor order, including the free-text details and the legal
     * map. A field added to the constructor is left out of this string until it is added here too.
     */
    override fun toString(): String {
        return "EnrollmentDemographicsRequestBodyData(" +
                "selectedGenderKey=$selectedGenderKey, " +
                "zalmeZa=$zalmeZa, " +
                "selectedRaceKey=$selectedRaceKey, " +
                "selectedEducationKey=$selectedEducationKey, " +
                "selectedEmploymentStatusKey=$selectedEmploymentStatusKey, " +
                "currentJob=$currentJob, " +
                "selectedPronounKey=$selectedPronounKey, " +
                "hadRecentWorkplaceInjury=$hadRecentWorkplaceInjury, " +
                "hasWorkerCompensation=$hasWorkerCompensation, " +
                "pregnancyStatusSelectedKey=$pregnancyStatusSelectedKey, " +
                "weeksPregnant=$weeksPregnant, " +
                "exerciseRestriction=$exerciseRestriction, " +
                "restrictionDetails=$restrictionDetails, " +
                "potentialComplication=$potentialComplication, " +
                "complicationDetails=$complicationDetails, " +
                "heightUnit=$heightUnit, " +
                "height=$height, " +
                "weightUnit=$weightUnit, " +
                "weight=$weight, " +
                "legal=$legal" +
                ")"
    }
}
