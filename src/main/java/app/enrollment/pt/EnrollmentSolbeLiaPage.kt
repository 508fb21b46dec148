/*
 * Holds the data for one enrollment page: a version, therapist options to show, and optional back
 * navigation and progress.
 */
package app.enrollment.pt

import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress
import therapist.PhysicalTherapistOption

data class EnrollmentSolbeLiaPage(
    val version: Int,
    val physicalTherapistOptions: List<PhysicalTherapistOption>,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?,
)
