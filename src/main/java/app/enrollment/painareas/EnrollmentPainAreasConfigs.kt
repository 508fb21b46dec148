/*
 * Groups two option sets: symptom options and pain-area options.
 */
package app.enrollment.painareas

data class EnrollmentPainAreasConfigs(
    val symptoms: KeyOptionConfigs,
    val painAreas: KeyOptionConfigs
)
