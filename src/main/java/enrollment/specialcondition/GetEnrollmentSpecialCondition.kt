/*
 * Suspends on the request's api.getSpecialCondition with uuid and event code, returning the
 * untyped result.
 */
package enrollment.specialcondition

public suspend fun getEnrollmentSpecialCondition(
    getEnrollmentSpecialConditionRequest: GetEnrollmentSpecialConditionRequest,
    uuid: String,
    eventCode: String,
): Any? {
    return getEnrollmentSpecialConditionRequest.api.getSpecialCondition(uuid, eventCode)
}
