/*
 * Suspends on the request's api.postSpecialCondition with uuid, event code and body, returning the
 * untyped result.
 */
package enrollment.specialcondition

public suspend fun submitEnrollmentSpecialCondition(
    submitEnrollmentSpecialConditionRequest: SubmitEnrollmentSpecialConditionRequest,
    uuid: String,
    eventCode: String,
    body: EnrollmentSpecialConditionRequestBody,
): Any? {
    return submitEnrollmentSpecialConditionRequest.api.postSpecialCondition(uuid, eventCode, body)
}
