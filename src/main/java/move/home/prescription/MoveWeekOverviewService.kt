/*
 * Fetches the default prescription week overview by calling getDefaultPrescriptionOverview(true)
 * inside apiCall, and reports MOVE_WEEK_OVERVIEW as its service code.
 */
package move.home.prescription

import com.talratix.guarda.network.events.ServiceCode
import meldavel.WeekMeldaVel
import app.network.request.BaseRequest
import activity.WeekOverviewResponse

class MoveWeekOverviewService(
    private val moveHomeApiService: WeekMeldaVel,
) : BaseRequest<WeekOverviewResponse>() {

    override val serviceCode: ServiceCode
        get() = ServiceCode.MOVE_WEEK_OVERVIEW

    suspend operator fun invoke() = apiCall {
        moveHomeApiService.getDefaultPrescriptionOverview(true)
    }
}
