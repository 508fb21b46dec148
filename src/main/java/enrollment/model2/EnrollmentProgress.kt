package enrollment.model2

/**
 * Progress through the enrollment steps
 *
 * @property totalSteps Total number of steps
 * @property currentStep Current step
 */
data class EnrollmentProgress(val totalSteps: Int, val currentStep: Float)
