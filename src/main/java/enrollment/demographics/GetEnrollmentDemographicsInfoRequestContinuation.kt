package enrollment.demographics

import app.enrollment.api.EnrollmentApi
import app.legal.documents.ServiceCodeProvider

/**
 * The cast to EnrollmentApi is unchecked, so a provider with any other source throws
 * ClassCastException.
 */
suspend fun ServiceCodeProvider.getEnrollmentDemographicsInfo(patientId: String,
                                                                 appId: String,
                                                                 lang: String) =
    (this.source as EnrollmentApi).getSchedule(patientId, appId, lang)
