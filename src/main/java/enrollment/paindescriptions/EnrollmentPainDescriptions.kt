/*
 * Bundles one pain-descriptions enrollment step: version, previous navigation, the member's data,
 * activity configs and progress, all but version nullable.
 */
package enrollment.painDescriptions

import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class EnrollmentPainDescriptions(
    val version: Int,
    val previousStep: Navigation?,
    val data: EnrollmentPainDescriptionsData?,
    val enrollmentPainDescriptionConfigs: EnrollmentPainDescriptionsConfigs?,
    val progress: EnrollmentProgress?
)
