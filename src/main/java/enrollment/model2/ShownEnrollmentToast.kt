package enrollment.model2

/**
 * Enrollment toast that was shown to the user
 *
 * @property accountId Account id for the user
 * @property notification Shown notification
 */
data class ShownEnrollmentToast(val accountId: String, val notification: String)
