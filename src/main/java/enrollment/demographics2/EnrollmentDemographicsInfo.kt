/*
 * Bundles what the demographics step carries at once: a version number, the current values as
 * EnrollmentDemographicsData, step properties, an EnrollmentConfig for each of eight questions,
 * SelectorWheelValues for the height and weight units, two Consent records, the previous
 * navigation step and the enrollment progress. Only version is non-null, and every other part may
 * be absent. equals, hashCode and toString each walk the same seventeen fields in the same order,
 * delegating to each part's own equality, hash and text, so a new field has to be added to all
 * three.
 */
package enrollment.demographics2

import app.consent.model.Consent
import app.enrollment6.EnrollmentConfig
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress
import com.talratix.guarda.domain.form.SelectorWheelValues

class EnrollmentDemographicsInfo(
    val version: Int,
    val data: EnrollmentDemographicsData?,
    val properties: EnrollmentDemographicsProperties?,
    val gender: EnrollmentConfig?,
    val race: EnrollmentConfig?,
    val educationLevel: EnrollmentConfig?,
    val employmentStatus: EnrollmentConfig?,
    val pronouns: EnrollmentConfig?,
    val workInjury: EnrollmentConfig?,
    val workersCompensation: EnrollmentConfig?,
    val pregnancyStatus: EnrollmentConfig?,
    val heightUnit: SelectorWheelValues?,
    val weightUnit: SelectorWheelValues?,
    val irbConsent: Consent?,
    val wheelConsent: Consent?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?,
) {
    /**
     * Compares version directly as a non-null Int and the rest with null-safe ==. Two infos
     * holding distinct but field-equal EnrollmentDemographicsData objects are therefore equal,
     * while one with data null never equals one with data present.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentDemographicsInfo) return false
        return this.version == other.version &&
                this.data == other.data &&
                this.properties == other.properties &&
                this.gender == other.gender &&
                this.race == other.race &&
                this.educationLevel == other.educationLevel &&
                this.employmentStatus == other.employmentStatus &&
                this.pronouns == other.pronouns &&
                this.workInjury == other.workInjury &&
                this.workersCompensation == other.workersCompensation &&
                this.pregnancyStatus == other.pregnancyStatus &&
                this.heightUnit == other.heightUnit &&
                this.weightUnit == other.weightUnit &&
                this.irbConsent == other.irbConsent &&
                this.wheelConsent == other.wheelConsent &&
                this.previousStep == other.previousStep &&
                this.progress == other.progress
    }

    /**
     * Seeds the fold with version itself, then adds each part after multiplying by 31, with a null
     * part counting as 0. Example: version 2 and data null gives 2, then 31*2+0 = 62 before
     * properties is folded in.
     */
    override
    fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (race?.hashCode() ?: 0)
        result = 31 * result + (educationLevel?.hashCode() ?: 0)
        result = 31 * result + (employmentStatus?.hashCode() ?: 0)
        result = 31 * result + (pronouns?.hashCode() ?: 0)
        result = 31 * result + (workInjury?.hashCode() ?: 0)
        result = 31 * result + (workersCompensation?.hashCode() ?: 0)
        result = 31 * result + (pregnancyStatus?.hashCode() ?: 0)
        result = 31 * result + (heightUnit?.hashCode() ?: 0)
        result = 31 * result + (weightUnit?.hashCode() ?: 0)
        result = 31 * result + (irbConsent?.hashCode() ?: 0)
        result = 31 * result + (wheelConsent?.hashCode() ?: 0)
        result = 31 * result + (previousStep?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    /**
     * Embeds the nested data's own text, so the output repeats every demographics value as well.
     */
    override
    fun toString(): String {
        return "EnrollmentDemographicsInfo(" +
                "version=" + this.version + ", " +
                "data=" + this.data + ", " +
                "properties=" + this.properties + ", " +
                "gender=" + this.gender + ", " +
                "race=" + this.race + ", " +
                "educationLevel=" + this.educationLevel + ", " +
                "employmentStatus=" + this.employmentStatus + ", " +
                "pronouns=" + this.pronouns + ", " +
                "workInjury=" + this.workInjury + ", " +
                "workersCompensation=" + this.workersCompensation + ", " +
                "pregnancyStatus=" + this.pregnancyStatus + ", " +
                "heightUnit=" + this.heightUnit + ", " +
                "weightUnit=" + this.weightUnit + ", " +
                "irbConsent=" + this.irbConsent + ", " +
                "wheelConsent=" + this.wheelConsent + ", " +
                "previousStep=" + this.previousStep + ", " +
                "progress=" + this.progress +
            ")"
    }
}
