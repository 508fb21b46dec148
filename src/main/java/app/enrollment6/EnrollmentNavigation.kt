/*
 * Previous and next enrollment steps, either possibly null, plus an onboarding-readiness flag.
 */
package app.enrollment6

data class EnrollmentNavigation(
    val previousStep: Navigation?,
    val nextStep: Navigation?,
    val readyToOnboard: Boolean
)
