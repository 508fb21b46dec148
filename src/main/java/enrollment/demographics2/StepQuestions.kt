/*
 * Carries nineteen non-null switches whose names line up one to one with the fields of
 * EnrollmentDemographicsData, such as raceEnabled for selectedRaceKey and zalmeZaEnabled for
 * hasZalmeZa. There are no defaults, so every switch must be passed when an instance is built. The
 * parameters are listed in a different order from the data class, which makes named arguments the
 * safer way to construct it. Equality, hashing and printing cover all nineteen switches in
 * declaration order.
 */
package enrollment.demographics2

/**
 * The class does no checking across switches, so, for example, weeksPregnantEnabled can be true
 * while pregnancyStatusEnabled is false.
 */
class StepQuestions(
    val complicationDetailsEnabled: Boolean,
    val currentJobEnabled: Boolean,
    val educationEnabled: Boolean,
    val employmentStatusEnabled: Boolean,
    val exerciseRestrictionEnabled: Boolean,
    val genderEnabled: Boolean,
    val zalmeZaEnabled: Boolean,
    val heightEnabled: Boolean,
    val irbConsentEnabled: Boolean,
    val potentialComplicationEnabled: Boolean,
    val pregnancyStatusEnabled: Boolean,
    val pronounEnabled: Boolean,
    val raceEnabled: Boolean,
    val restrictionDetailsEnabled: Boolean,
    val weightEnabled: Boolean,
    val weeksPregnantEnabled: Boolean,
    val wheelConsentEnabled: Boolean,
    val workInjuryEnabled: Boolean,
    val workersCompensationEnabled: Boolean
) {
    /**
     * Compares the nineteen switches with plain ==. None can be null, so there is no null case,
     * and two instances differing in any single switch are unequal.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepQuestions) return false
        return this.complicationDetailsEnabled == other.complicationDetailsEnabled &&
                this.currentJobEnabled == other.currentJobEnabled &&
                this.educationEnabled == other.educationEnabled &&
                this.employmentStatusEnabled == other.employmentStatusEnabled &&
                this.exerciseRestrictionEnabled == other.exerciseRestrictionEnabled &&
                this.genderEnabled == other.genderEnabled &&
                this.zalmeZaEnabled == other.zalmeZaEnabled &&
                this.heightEnabled == other.heightEnabled &&
                this.irbConsentEnabled == other.irbConsentEnabled &&
                this.potentialComplicationEnabled == other.potentialComplicationEnabled &&
                this.pregnancyStatusEnabled == other.pregnancyStatusEnabled &&
                this.pronounEnabled == other.pronounEnabled &&
                this.raceEnabled == other.raceEnabled &&
                this.restrictionDetailsEnabled == other.restrictionDetailsEnabled &&
                this.weightEnabled == other.weightEnabled &&
                this.weeksPregnantEnabled == other.weeksPregnantEnabled &&
                this.wheelConsentEnabled == other.wheelConsentEnabled &&
                this.workInjuryEnabled == other.workInjuryEnabled &&
                this.workersCompensationEnabled == other.workersCompensationEnabled
    }

    /**
     * Folds the switches in declaration order with the 31 multiplier and no null branch. Example:
     * complicationDetailsEnabled true gives 1231, then currentJobEnabled false gives 31*1231+1237
     * = 39398. Over nineteen steps the Int wraps around on overflow, which still yields a stable
     * hash.
     */
    override
    fun hashCode(): Int {
        var result = complicationDetailsEnabled.hashCode()
        result = 31 * result + currentJobEnabled.hashCode()
        result = 31 * result + educationEnabled.hashCode()
        result = 31 * result + employmentStatusEnabled.hashCode()
        result = 31 * result + exerciseRestrictionEnabled.hashCode()
        result = 31 * result + genderEnabled.hashCode()
        result = 31 * result + zalmeZaEnabled.hashCode()
        result = 31 * result + heightEnabled.hashCode()
        result = 31 * result + irbConsentEnabled.hashCode()
        result = 31 * result + potentialComplicationEnabled.hashCode()
        result = 31 * result + pregnancyStatusEnabled.hashCode()
        result = 31 * result + pronounEnabled.hashCode()
        result = 31 * result + raceEnabled.hashCode()
        result = 31 * result + restrictionDetailsEnabled.hashCode()
        result = 31 * result + weightEnabled.hashCode()
        result = 31 * result + weeksPregnantEnabled.hashCode()
        result = 31 * result + wheelConsentEnabled.hashCode()
        result = 31 * result + workInjuryEnabled.hashCode()
        result = 31 * result + workersCompensationEnabled.hashCode()
        return result
    }

    /**
     * Lists every switch by name, in the same order as the constructor.
     */
    override
    fun toString(): String {
        return "StepQuestions(" +
                "complicationDetailsEnabled=" + this.complicationDetailsEnabled + ", " +
                "currentJobEnabled=" + this.currentJobEnabled + ", " +
                "educationEnabled=" + this.educationEnabled + ", " +
                "employmentStatusEnabled=" + this.employmentStatusEnabled + ", " +
                "exerciseRestrictionEnabled=" + this.exerciseRestrictionEnabled + ", " +
                "genderEnabled=" + this.genderEnabled + ", " +
                "zalmeZaEnabled=" + this.zalmeZaEnabled + ", " +
                "heightEnabled=" + this.heightEnabled + ", " +
                "irbConsentEnabled=" + this.irbConsentEnabled + ", " +
                "potentialComplicationEnabled=" + this.potentialComplicationEnabled + ", " +
                "pregnancyStatusEnabled=" + this.pregnancyStatusEnabled + ", " +
                "pronounEnabled=" + this.pronounEnabled + ", " +
                "raceEnabled=" + this.raceEnabled + ", " +
                "restrictionDetailsEnabled=" + this.restrictionDetailsEnabled + ", " +
                "weightEnabled=" + this.weightEnabled + ", " +
                "weeksPregnantEnabled=" + this.weeksPregnantEnabled + ", " +
                "wheelConsentEnabled=" + this.wheelConsentEnabled + ", " +
                "workInjuryEnabled=" + this.workInjuryEnabled + ", " +
                "workersCompensationEnabled=" + this.workersCompensationEnabled +
            ")"
    }
}
