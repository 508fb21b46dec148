/*
 * Bundles a version number, an optional trainerId, a list of PersonalTrainer, an optional
 * Navigation step and an optional EnrollmentProgress. equals and hashCode cover all five fields.
 * It is not Parcelable, unlike the trainers it holds.
 */
package trainer2

import enrollment.model2.EnrollmentProgress
import app.enrollment6.Navigation

internal class EnrollmentTrainers(
    val version: Int,
    val trainerId: String?,
    val data: List<PersonalTrainer>,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentTrainers) return false

        if (version != other.version) return false
        if (trainerId != other.trainerId) return false
        if (data != other.data) return false
        if (previousStep != other.previousStep) return false
        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, so null and non-null values still fold into the
        // hash in a fixed order.
        var result = version
        result = 31 * result + (trainerId?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        result = 31 * result + (previousStep?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EnrollmentTrainers(version=$version, trainerId=$trainerId, data=$data, previousStep=$previousStep, progress=$progress)"
}
