package app.enrollment2

import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

/**
 * Bundles the address step's nullable data, configs, previous navigation and progress with a
 * required version number.
 */
data class EnrollmentAddress(
    val data: EnrollmentAddressData?,
    val version: Int,
    val enrollmentAddressConfigs: EnrollmentAddressConfigs?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?
)
