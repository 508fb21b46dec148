/*
 * Versioned enrollment record holding stored data, call preferences, the previous navigation step
 * and progress, each of which may be null.
 */
package app.enrollment.preference

import app.enrollment6.EnrollmentConfig
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class EnrollmentGardeNex(
    val version: Int,
    val data: EnrollmentGardeNexData?,
    val callPreferences: EnrollmentConfig?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?
)
