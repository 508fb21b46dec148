/*
 * Fetches only the "next_session" home section, converts it into its pelvic, mindfulness and
 * movement sessions, and returns those still to do. API errors go through ErrorMapper, and a
 * missing body or a mapping exception gives the generic fallback.
 */
package session.transition

import api.ApiResult
import app.ext.logger
import app.logging.error
import app.network.ApiClient
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ErrorFallback
import app.result.Result2 as Result
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionState
import com.talratix.guarda.dashboard.home.logic.sections.Session
import com.talratix.guarda.dashboard.home.logic.sections.Session.PelvicSession
import com.talratix.guarda.dashboard.home.logic.sections.toPelvicModel

class GetPendingSessionsUseCase(
    private val apiClient: ApiClient,
) {
    suspend operator fun invoke(): Result<List<Session>> {
        val sections = listOf("next_session")
        val result = apiClient.apiCall { apiClient.fetchHomeSections(sections) }
        return when (result) {
            is ApiResult.Success -> {
                result.value?.let {
                    try {
                        Result.Success(
                            it.nextSession?.let { nextSession ->
                                nextSession.toPelvicModel().run {
                                    // listOfNotNull drops absent sessions, so the list holds
                                    // between zero and three items.
                                    listOfNotNull(pelvicSession, mindfulnessSession, movementSession)
                                }.filter { session -> session is PelvicSession && session.state == PelvicSessionState.PENDING || !session.isCompleted }
                            }.orEmpty()
                        )
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        ErrorFallback
                    }
                } ?: ApiResultFallback
            }
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
