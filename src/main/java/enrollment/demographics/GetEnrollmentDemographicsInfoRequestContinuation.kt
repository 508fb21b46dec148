package enrollment.demographics

import app.enrollment.api.EnrollmentApi
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest

/** The demographics step's GET (v2/enrollment/{uuid}/{type}/{key}). */
suspend fun EnrollmentUuidTypeKeyRequest.getEnrollmentDemographicsInfo(uuid: String, type: String, key: String) =
    repository.getDemographics(uuid, type, key)
