/*
 * Carries one set of demographics answers for Gson to write under the snake_case keys in the
 * annotations, so renaming a Kotlin property does not change the JSON. Every field is nullable.
 * Single choices such as gender, race, education, employment status, pronoun and pregnancy status
 * are sent as selection keys. Free-text details sit beside the yes/no flags for exercise
 * restriction and potential complication. Height and weight are whole numbers, each with its own
 * unit string, and legal is a free-form string-keyed map.
 */
package enrollment.demographics

import com.google.gson.annotations.SerializedName

data class EnrollmentDemographicsRequestBodyData(
    @SerializedName("gender") private val selectedGenderKey: String?,
    @SerializedName("vaginal_anatomy") private val zalmeZa: Boolean?,
    @SerializedName("race") private val selectedRaceKey: String?,
    @SerializedName("education") private val selectedEducationKey: String?,
    @SerializedName("employment_status") private val selectedEmploymentStatusKey: String?,
    @SerializedName("current_job") private val currentJob: String?,
    @SerializedName("pronoun") private val selectedPronounKey: String?,
    @SerializedName("work_injury") private val hadRecentWorkplaceInjury: Boolean?,
    @SerializedName("workers_compensation") private val hasWorkerCompensation: Boolean?,
    @SerializedName("pregnancy_status") private val pregnancyStatusSelectedKey: String?,
    @SerializedName("weeks_pregnant") private val weeksPregnant: Int?,
    @SerializedName("exercise_restriction") private val exerciseRestriction: Boolean?,
    @SerializedName("restriction_details") private val restrictionDetails: String?,
    @SerializedName("potential_complication") private val potentialComplication: Boolean?,
    @SerializedName("complication_details") private val complicationDetails: String?,
    @SerializedName("height_unit") private val heightUnit: String?,
    @SerializedName("height") private val height: Int?,
    @SerializedName("weight_unit") private val weightUnit: String?,
    @SerializedName("weight") private val weight: Int?,
    @SerializedName("legal") private val legal: Map<String, Any>?
) {
    // Lists each field by its Kotlin property name rather than its JSON key, so this text differs
    // from the body Gson sends. A field added to the constructor must also be added here by hand,
    // or it will not appear in the output.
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
