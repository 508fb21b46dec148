/*
 * Holds the identifiers and current step of an enrollment that is still in progress.
 */
package enrollment5

data class EnrollmentOnGoingRecover(
    val enrollmentUuid: String,
    val currentStep: String,
    val clientReference: String,
    val unit: String
)
