package enrollment.content

import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest

/**
 * Holds the enrollment uuid and the step type so the fetch can later be run through invoke() with no arguments.
 */
internal class GetEnrollmentPainAreasRequestInvokeContinuation(
    private val dataSource: GetEnrollmentSpecialConditionRequest,
    private val formId: String,
    private val region: String
) {
    suspend operator fun invoke() = dataSource.api.getPainAreas(
        uuid = formId,
        type = region
    )
}
