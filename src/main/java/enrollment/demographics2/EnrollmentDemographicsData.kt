/*
 * Holds nineteen optional values for the demographics enrollment step: option keys, yes/no flags,
 * free text and integer measurements. Each one is nullable and defaults to null, so an unset value
 * stays distinct from false, zero or blank text. Equality, hashing and printing are written by
 * hand over all nineteen fields in one fixed order, so the three methods must be edited together
 * whenever a field is added, removed or renamed.
 */
package enrollment.demographics2

/**
 * A plain class rather than a data class, so there is no generated copy or component functions.
 * Changing a value means constructing a new instance with every argument passed again, and any
 * argument left out falls back to null.
 */
class EnrollmentDemographicsData(
    val selectedGenderKey: String? = null,
    val hasZalmeZa: Boolean? = null,
    val selectedRaceKey: String? = null,
    val selectedEducationKey: String? = null,
    val selectedEmploymentStatusKey: String? = null,
    val currentJob: String? = null,
    val selectedPronounKey: String? = null,
    val hadWorkInjury: Boolean? = null,
    val hasWorkersCompensation: Boolean? = null,
    val selectedPregnancyStatusKey: String? = null,
    val weeksPregnant: Int? = null,
    val exerciseRestriction: Boolean? = null,
    val restrictionDetails: String? = null,
    val potentialComplication: Boolean? = null,
    val complicationDetails: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val irbConsent: Boolean? = null,
    val wheelConsent: Boolean? = null,
) {
    /**
     * Checks identity first as a shortcut, then rejects any other type, then compares field by
     * field with ==. That comparison is null-safe, so two instances with every field null are
     * equal, while one with weeksPregnant null differs from one with weeksPregnant 0.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentDemographicsData) return false
        return this.selectedGenderKey == other.selectedGenderKey &&
                this.hasZalmeZa == other.hasZalmeZa &&
                this.selectedRaceKey == other.selectedRaceKey &&
                this.selectedEducationKey == other.selectedEducationKey &&
                this.selectedEmploymentStatusKey == other.selectedEmploymentStatusKey &&
                this.currentJob == other.currentJob &&
                this.selectedPronounKey == other.selectedPronounKey &&
                this.hadWorkInjury == other.hadWorkInjury &&
                this.hasWorkersCompensation == other.hasWorkersCompensation &&
                this.selectedPregnancyStatusKey == other.selectedPregnancyStatusKey &&
                this.weeksPregnant == other.weeksPregnant &&
                this.exerciseRestriction == other.exerciseRestriction &&
                this.restrictionDetails == other.restrictionDetails &&
                this.potentialComplication == other.potentialComplication &&
                this.complicationDetails == other.complicationDetails &&
                this.height == other.height &&
                this.weight == other.weight &&
                this.irbConsent == other.irbConsent &&
                this.wheelConsent == other.wheelConsent
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 before each add and counting
     * a null field as 0, so equal instances always hash alike. Example: with selectedGenderKey
     * null and hasZalmeZa true, result goes 0, then 31*0+1231 = 1231, since a true Boolean hashes
     * to 1231 on the JVM. The Int may wrap silently on overflow, which is harmless for hashing.
     */
    override
    fun hashCode(): Int {
        var result = selectedGenderKey?.hashCode() ?: 0
        result = 31 * result + (hasZalmeZa?.hashCode() ?: 0)
        result = 31 * result + (selectedRaceKey?.hashCode() ?: 0)
        result = 31 * result + (selectedEducationKey?.hashCode() ?: 0)
        result = 31 * result + (selectedEmploymentStatusKey?.hashCode() ?: 0)
        result = 31 * result + (currentJob?.hashCode() ?: 0)
        result = 31 * result + (selectedPronounKey?.hashCode() ?: 0)
        result = 31 * result + (hadWorkInjury?.hashCode() ?: 0)
        result = 31 * result + (hasWorkersCompensation?.hashCode() ?: 0)
        result = 31 * result + (selectedPregnancyStatusKey?.hashCode() ?: 0)
        result = 31 * result + (weeksPregnant?.hashCode() ?: 0)
        result = 31 * result + (exerciseRestriction?.hashCode() ?: 0)
        result = 31 * result + (restrictionDetails?.hashCode() ?: 0)
        result = 31 * result + (potentialComplication?.hashCode() ?: 0)
        result = 31 * result + (complicationDetails?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (irbConsent?.hashCode() ?: 0)
        result = 31 * result + (wheelConsent?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the free-text ones, and a null field appears as the word null
     * through string concatenation.
     */
    override
    fun toString(): String {
        return "EnrollmentDemographicsData(" +
                "selectedGenderKey=" + this.selectedGenderKey + ", " +
                "hasZalmeZa=" + this.hasZalmeZa + ", " +
                "selectedRaceKey=" + this.selectedRaceKey + ", " +
                "selectedEducationKey=" + this.selectedEducationKey + ", " +
                "selectedEmploymentStatusKey=" + this.selectedEmploymentStatusKey + ", " +
                "currentJob=" + this.currentJob + ", " +
                "selectedPronounKey=" + this.selectedPronounKey + ", " +
                "hadWorkInjury=" + this.hadWorkInjury + ", " +
                "hasWorkersCompensation=" + this.hasWorkersCompensation + ", " +
                "selectedPregnancyStatusKey=" + this.selectedPregnancyStatusKey + ", " +
                "weeksPregnant=" + this.weeksPregnant + ", " +
                "exerciseRestriction=" + this.exerciseRestriction + ", " +
                "restrictionDetails=" + this.restrictionDetails + ", " +
                "potentialComplication=" + this.potentialComplication + ", " +
                "complicationDetails=" + this.complicationDetails + ", " +
                "height=" + this.height + ", " +
                "weight=" + this.weight + ", " +
                "irbConsent=" + this.irbConsent + ", " +
                "wheelConsent=" + this.wheelConsent +
            ")"
    }
}
