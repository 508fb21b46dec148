/*
 * Bundles a condition step's version with optional selected data, condition config, previous
 * navigation step and progress; every field except version may be null.
 */
package app.enrollment.condition

import app.enrollment6.EnrollmentConfig
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class EnrollmentConditionInfo(
    val version: Int,
    val data: EnrollmentConditionDataInfo?,
    val conditions: EnrollmentConfig?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?
)
