/*
 * Combines a version with optional selection data, option config, previous navigation step and
 * enrollment progress.
 */
package enrollment2

import app.enrollment6.EnrollmentConfig
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class EnrollmentZalmeZaInfo(
    val version: Int,
    val data: EnrollmentZalmeZaDataInfo?,
    val zalmeZaOptions: EnrollmentConfig?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?
)
