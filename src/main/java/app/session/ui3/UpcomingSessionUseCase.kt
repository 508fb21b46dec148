package app.session.ui3

import api.ApiResult
import app.ext.mapResponseOrEmpty
import app.ext.toResult
import app.network.request.BaseRequest
import app.result.Result2
import app.sessiondetails.upcoming.UpcomingSessionDetailsResponse
import com.talratix.guarda.network.events.ServiceCode
import exercise.results.UpcomingSessionDetails
import session.mapping.SessionApi
import session.mapping.toUpcomingSession

/**
 * The member's upcoming PT session (GET v1/physical-therapy/upcoming-session), as the other units' session details
 * load it: its details, or null data when she has none (an answer with no body).
 */
class UpcomingSessionUseCase(private val api: SessionApi) {

    /** The call's request (the DI gives it the error handling a failed call needs). */
    val upcomingSession = object : BaseRequest<UpcomingSessionDetailsResponse>() {
        override val serviceCode: ServiceCode = ServiceCode.PHYSICAL_THERAPY_UPCOMING_SESSION
    }

    suspend fun fetchSections(): Result2<UpcomingSessionDetails?> =
        when (val result = upcomingSession.apiCall { api.fetchUpcomingSessions() }) {
            is ApiResult.Success -> mapResponseOrEmpty<UpcomingSessionDetailsResponse, UpcomingSessionDetails?>(result.value) {
                it.toUpcomingSession()
            }
            else -> result.toResult() as Result2<Nothing>
        }
}
