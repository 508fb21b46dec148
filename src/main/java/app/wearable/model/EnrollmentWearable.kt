/*
 * Groups the wearable enrollment data with a version, the previous navigation step and progress.
 */
package app.wearable.model

import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class EnrollmentWearable(
  val version: Int,
  val data: WelreRel,
  val previousStep: Navigation?,
  val progress: EnrollmentProgress?
)
