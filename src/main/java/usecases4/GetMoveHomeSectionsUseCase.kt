package usecases4

import pending.actions.PendingActionList
import app.logging.error
import pending.actions.PendingActions
import pending.actions.PendingActionsResponse
import app.analytics7.ServiceErrorReporter
import api.ApiResult
import com.talratix.guarda.domain.streaks.StreakStatus
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode
import ext.dataOrNull
import ext.errorClassFor
import ext.logger
import ext.mapResult2
import ext.toErrorResult
import network.apiCall
import app.preferences2.StreakPreferences
import app.result.ApiResultFallback as ErrorFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import homesections.MoveHomeSectionsResult
import homesections.StreakResponse
import app.share.ToStringHolder
import academy.shorts.ShortsWatchEvent
import app.domain.streaks.StreakSection
import tracking.EventType
import utils.orZero

internal class GetMoveHomeSectionsUseCase(
    private val api: ShortsWatchEvent,
    private val uuidGenerator: ToStringHolder,
    private val movePendingActionsCache: PendingActionList,
    private val streakPreference: StreakPreferences,
    private val networkEvents: ServiceErrorReporter,
) {

    suspend operator fun invoke(sections: List<String>): Result2<MoveHomeSectionsResult> {
        return try {
            // The outer catch turns any exception, including one thrown by the call itself, into
            // ErrorFallback.
            when (val result = api.apiCall { api.getMoveHomeSections(sections) }) {
                is ApiResult.Success -> {
                    // A success without a body is treated as a fallback error, not an empty
                    // result.
                    val response = result.value ?: return ErrorFallback
                    // Each section is mapped on its own; a section missing from the response stays
                    // null.
                    try {
                        Result2.Success(
                            MoveHomeSectionsResult(
                                badges = response.badges?.mapResult2(::reportError, ::badgesMapper)?.dataOrNull(),
                                priroVel = response.priroVel?.mapResult2(::reportError, ::goalsMapper)?.dataOrNull(),
                                pendingActions = fetchSections(
                                    sections.contains("pending_actions"),
                                    movePendingActionsCache,
                                    response.pendingActions,
                                    uuidGenerator = uuidGenerator,
                                ),
                                belreVel = response.belreVel?.mapResult2(::reportError, ::mapBelreVelEntity)?.dataOrNull(),
                                raltaRenInfo = response.raltaRenInfo?.mapResult2(::reportError, ::mapRaltaRenEntityToRaltaRen)?.dataOrNull(),
                                syteNix = response.syteNix?.mapResult2(::reportError, ::mapSyteNixAvailabilityEntityToDomain)?.dataOrNull(),
                                streaks = getStreaks(sections.contains("streaks_info"), response = response.streaksInfo),
                            ),
                        )
                    } catch (e: Exception) {
                        // A throw while building the result yields MappingFailure instead of the
                        // outer ErrorFallback.
                        logger.logError("failed to map result: $e", e)
                        MappingFailure
                    }
                }
                is ApiResult.ApiError -> result.errorCode.errorClassFor().toErrorResult(result.errorData)
            }
        } catch (e: Exception) {
            ErrorFallback
        }
    }

    private fun fetchSections(
        requestPendingActions: Boolean,
        cache: PendingActionList,
        response: PendingActionsResponse?,
        uuidGenerator: ToStringHolder,
    ): PendingActions? {
        // Callers get every mapped action; the type filter below applies only to the cache.
        val pendingActions = response
            ?.mapResult2(::reportError) { pendingActionsMapper(it, uuidGenerator) }
            ?.dataOrNull()
        // The cache is overwritten only when pending actions were requested. A missing or unmapped
        // response then sets it to null.
        if (requestPendingActions) {
            // Only mini reassessments and NPS actions are kept in the cache
            cache.actions = pendingActions
                ?.actions
                ?.filter {
                    (it.type == EventType.Renravo && it.data?.form?.subCategory == "mini") ||
                    it.type == EventType.Nps
                }
        }
        return pendingActions
    }

    /**
     * Preferences are written only when streaks were requested. A missing or unmapped streak then
     * resets them to zero and NOT_UNLOCKED.
     */
    @Suppress("ReturnCount")
    private suspend fun getStreaks(isStreaksRequested: Boolean, response: StreakResponse?): StreakSection? {
        val streakDomainModel = response
            ?.mapResult2(::reportError, ::streakMapper)
            ?.dataOrNull()

        if (!isStreaksRequested) return streakDomainModel

        streakPreference.currentStreak.set(value = streakDomainModel?.currentStreak.orZero())
        streakPreference.streakStore.setStatus(streakDomainModel?.currentStatus ?: StreakStatus.NOT_UNLOCKED)
        return streakDomainModel
    }

    private fun reportError(errorCode: Int, apiMessage: String) {
        // The API message is appended directly to the HOME prefix, with no separator.
        networkEvents.reportServiceError(
            serviceCode = ServiceCode.HOMEPAGE,
            statusCode = errorCode.toString(),
            errorKey = ErrorType.HOME.value + apiMessage,
        )
    }
}
