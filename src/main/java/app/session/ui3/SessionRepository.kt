package app.session.ui3

import app.ext.toResult
import app.model4.SessionDetailsResponse
import app.network.request.BaseRequest
import app.result.Result2
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.network.events.ServiceCode
import exercise.results.SessionDetails
import exercise.results.SessionsContainer
import session.mapping.SessionApi
import session.mapping.toSessionDetail
import session.mapping.toSessionResults
import sessions.AllSessionsResponse

/**
 * A member's session results, as the session details view models load them: her past sessions by date
 * (GET v2/results/all-sessions-date) and one session's details (GET v2/results/session-details/{id}).
 */
class SessionRepository(private val api: SessionApi) {

    /** The two calls' requests (the DI gives each the error handling a failed call needs). */
    val sessionDates = object : BaseRequest<AllSessionsResponse>() {
        override val serviceCode: ServiceCode = ServiceCode.RESULTS_ALL_SESSIONS_DATE
    }

    val sessionDetails = object : BaseRequest<SessionDetailsResponse>() {
        override val serviceCode: ServiceCode = ServiceCode.RESULTS_SESSION_DETAILS
    }

    suspend fun loadAllSessions(): Result2<SessionsContainer> =
        when (val result = sessionDates.apiCall { api.fetchSessionDates() }.toResult()) {
            is Result2.Success -> Result2.Success(result.data.toSessionResults())
            else -> result as Result2<Nothing>
        }

    /** The details of the session of this id, mapped for the member's unit. */
    suspend fun loadMemberResult(unitType: MemberUnitType, sessionId: String): Result2<SessionDetails> =
        when (val result = sessionDetails.apiCall { api.fetchSessionDetails(sessionId, unitType.value) }.toResult()) {
            is Result2.Success -> Result2.Success(result.data.toSessionDetail(unitType))
            else -> result as Result2<Nothing>
        }
}
