/*
 * Groups a versioned special-condition step's saved selection, offered options, previous
 * navigation step and progress.
 */
package app.enrollment3

import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

internal data class EnrollmentSpecialConditionInfo(
  val version: Int,
  val data: EnrollmentSpecialConditionDataInfo?,
  val specialConditionOptions: SpecialConditionConfigs?,
  val previousStep: Navigation?,
  val progress: EnrollmentProgress?,
)
