/*
 * Carries the configured painful-activity options for the pain-descriptions step.
 */
package enrollment.painDescriptions

data class EnrollmentPainDescriptionsConfigs(
    val painfulActivities: ArrayList<PainfulActivityConfig>
)
