/*
 * Turns an enrollment-recover response into the EnrollmentRecover display model, copying its
 * fields and rebuilding its navigation.
 */
package app.actions

import app.enrollment6.EnrollmentNavigation
import enrollment.recover2.EnrollmentRecoverResponse
import enrollment5.EnrollmentRecover
import sessionsetup.toNavigationOrNull

internal fun EnrollmentRecoverResponse.toDisplayModel(): EnrollmentRecover =
    EnrollmentRecover(
        enrollmentUuid = enrollmentUuid,
        enrollmentMethod = enrollmentMethod,
        redirectUrl = redirectUrl,
        flow = flow,
        enrollmentNavigation = navigation?.let {
            // A null navigation leaves enrollmentNavigation null, and a null step stays null;
            // readyToOnboard is always false here.
            EnrollmentNavigation(
                previousStep = it.previousStep?.toNavigationOrNull(),
                nextStep = it.nextStep?.toNavigationOrNull(),
                readyToOnboard = false
            )
        }
    )
