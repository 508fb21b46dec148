package enrollment.content

import app.enrollment.data.EnrollmentDataSource

/**
 * Holds formId and region so the fetch can later be run through invoke() with no arguments.
 */
internal class GetEnrollmentPainAreasRequestInvokeContinuation(
    private val dataSource: EnrollmentDataSource,
    private val formId: String,
    private val region: String
) {
    suspend operator fun invoke(): EnrollmentPainAreasConfigsResponse {
        return dataSource.enrollmentApi.getPainAreas(
            formId = formId,
            region = region
        )
    }
}
