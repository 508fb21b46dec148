/*
 * Bundles the pain-areas enrollment step's settings, navigation, data, option configs and
 * progress.
 */
package app.enrollment.painareas

import app.enrollment6.Navigation
import com.talratix.guarda.domain.member.MemberUnitType
import enrollment.model2.EnrollmentProgress

data class EnrollmentPainAreas(
    val unit: String,
    val version: Int,
    val previousStep: Navigation?,
    val data: EnrollmentData?,
    val enrollmentPainAreasConfigs: EnrollmentPainAreasConfigs?,
    val progress: EnrollmentProgress?
) {
    /**
     * Computed once at construction by comparing unit with BLOOM's value. copy() recomputes it
     * from the new unit.
     */
    val isBloom = unit == MemberUnitType.BLOOM.value
}
