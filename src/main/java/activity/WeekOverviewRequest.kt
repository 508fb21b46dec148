package activity

import meldavel.WeekMeldaVel

class WeekOverviewRequest(
    request: BaseRequest,
    private val year: Int,
    private val week: Int
) : BaseRequestInvoker(request = request) {

    /**
     * Throws ClassCastException when the service is not a WeekMeldaVel.
     */
    suspend fun invoke() = (request.service as WeekMeldaVel)
        .getWeekOverview(
            year = year,
            week = week
        )
}
