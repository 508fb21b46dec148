/*
 * Pairs a page filter form with an optional previous navigation step and enrollment progress.
 */
package lanlelix

import app.clinical.form.PageFilter
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class LanleLixInfo(
    val form: PageFilter,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?
)
