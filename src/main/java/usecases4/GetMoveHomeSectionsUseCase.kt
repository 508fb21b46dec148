/*
 * Loads the requested move home sections with one API call and turns the response into a
 * MoveHomeSectionsResult. Each section present in the response is mapped on its own through
 * mapResult2, with reportError as the error hook, and dataOrNull turns a failed section into null
 * so the other sections are kept. Pending actions and streaks also update the local cache and
 * streak preferences, but only when their section name was requested. API errors are parsed by
 * error code, and other failures become a fallback result.
 */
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
import app.ext.dataOrNull
import app.ext.errorClassFor
import app.ext.logger
import app.ext.mapResult2
import app.ext.parseResponse
import app.preferences2.StreakPreferences
import app.result.ApiResultFallback as ErrorFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import homesections.MoveHomeSectionsResult
import homesections.StreakResponse
import app.share.ToStringHolder
import academy.shorts.ShortsWatchEvent
import app.domain.streaks.StreakSection
import tracking.event.EventType2 as EventType
import extensions.orZero
import app.badges.toSectionModel
import app.badges2.BadgesResponse
import app.kit2.RaltaRen
import app.kit2.RaltaRenResponse
import app.measure.toBelreVel
import app.report.weekly.SyteNixAvailability
import goals.PriroVelResponse
import homesections.MoveHomeSectionsRequest
import homesections.MoveHomeSectionsResponse
import kit.delivery.BelreVelResponse
import mappers.buildPersonalGoals
import mband.sdk.WorkoutHelpers
import pending.actions.toPendingActions
import retrofit2.Response
import sytenix.SyteNixAvailabilityResponse

/**
 * Calling invoke writes the pending actions cache and streak preferences as well as returning
 * data.
 */
internal class GetMoveHomeSectionsUseCase(
    private val api: ShortsWatchEvent,
    private val uuidGenerator: ToStringHolder,
    private val movePendingActionsCache: PendingActionList,
    private val streakPreference: StreakPreferences,
    private val networkEvents: ServiceErrorReporter,
) {

    suspend operator fun invoke(sections: List<String>): Result2<MoveHomeSectionsResult> {
        return try {
            // The request result is cast to Response<Any?> so apiCall sees one response type, and
            // the body is cast back to MoveHomeSectionsResponse below.
            @Suppress("UNCHECKED_CAST")
            when (val result = api.apiCall { MoveHomeSectionsRequest(api, sections)() as Response<Any?> }) {
                is ApiResult.Success -> {
                    // A null body returns ErrorFallback at once, and a body of another type makes
                    // the cast throw, which the outer catch also turns into ErrorFallback.
                    val response = result.value as MoveHomeSectionsResponse? ?: return ErrorFallback
                    // This inner try keeps mapping failures, which are logged, apart from request
                    // and cast failures, which the outer catch handles.
                    try {
                        Result2.Success(
                            MoveHomeSectionsResult(
                                badges = response.badgesResponse?.mapResult2(::reportError, BadgesResponse::toSectionModel)?.dataOrNull(),
                                priroVel = response.priroVel?.mapResult2(::reportError, PriroVelResponse::buildPersonalGoals)?.dataOrNull(),
                                pendingActions = fetchSections(
                                    sections.contains("pending_actions"),
                                    movePendingActionsCache,
                                    response.pendingActionsResponse,
                                    uuidGenerator = uuidGenerator,
                                ),
                                belreVel = response.belreVelResponse?.mapResult2(::reportError, BelreVelResponse::toBelreVel)?.dataOrNull(),
                                raltaRen = response.raltaRenInfo?.mapResult2(::reportError, ::mapRaltaRenEntityToRaltaRen)?.dataOrNull(),
                                syteNixAvailability = response.syteNixAvailabilityResponse?.mapResult2(::reportError, ::mapSyteNixAvailabilityEntityToDomain)?.dataOrNull(),
                                streakSection = getStreaks(sections.contains("streaks_info"), response = response.streakResponse),
                            ),
                        )
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        MappingFailure
                    }
                }
                is ApiResult.ApiError -> parseResponse(errorClassFor(result.errorCode), result.errorData)
            }
        } catch (e: Exception) {
            // Reached when apiCall, the body cast or error parsing throws, while mapping
            // exceptions are handled by the inner catch instead.
            ErrorFallback
        }
    }

    /**
     * Maps pending actions whether or not they were requested. The cache is replaced only when
     * they were requested, and it becomes null if the section is absent or fails to map.
     */
    private fun fetchSections(
        requestPendingActions: Boolean,
        cache: PendingActionList,
        response: PendingActionsResponse?,
        uuidGenerator: ToStringHolder,
    ): PendingActions? {
        val pendingActions = response
            ?.mapResult2(::reportError) { it.toPendingActions(uuidGenerator) }
            ?.dataOrNull()
        // Example: mapped actions of Renravo with subCategory mini, Renravo with another
        // subCategory, and Nps leave the first and third in the cache.
        if (requestPendingActions) {
            // Only mini reassessments and NPS actions are kept in the cache
            cache.actions = pendingActions
                ?.actions
                ?.filterTo(ArrayList()) {
                    (it.type == EventType.Renravo && it.data?.form?.subCategory == "mini") ||
                    it.type == EventType.Nps
                }
        }
        // The returned value keeps every mapped action, not just the cached subset.
        return pendingActions
    }

    @Suppress("ReturnCount")
    private suspend fun getStreaks(isStreaksRequested: Boolean, response: StreakResponse?): StreakSection? {
        val streakDomainModel = response
            ?.mapResult2(::reportError, ::streakMapper)
            ?.dataOrNull()

        if (!isStreaksRequested) return streakDomainModel

        // A requested but missing or unmappable section still writes preferences: the count falls
        // back through orZero and the status becomes NOT_UNLOCKED, overwriting stored values.
        streakPreference.currentStreak.set(value = streakDomainModel?.currentStreak.orZero())
        streakPreference.streakStore.setStatus(streakDomainModel?.currentStatus ?: StreakStatus.NOT_UNLOCKED)
        return streakDomainModel
    }

    /**
     * The API message is appended to the HOME type value with no separator, and the code is sent
     * as its decimal string under HOMEPAGE.
     */
    private fun reportError(errorCode: Int, apiMessage: String) {
        networkEvents.reportServiceError(
            serviceCode = ServiceCode.HOMEPAGE,
            errorCode = errorCode.toString(),
            errorType = ErrorType.HOME.value + apiMessage,
        )
    }

    /**
     * Only the arrived and date fields are carried over.
     */
    private fun mapRaltaRenEntityToRaltaRen(response: RaltaRenResponse) = RaltaRen(response.arrived, response.date)

    /**
     * Keeps just the available flag of the response.
     */
    private fun mapSyteNixAvailabilityEntityToDomain(response: SyteNixAvailabilityResponse) =
        SyteNixAvailability(response.available)

    // An unknown status string maps to a null status.
    private fun streakMapper(response: StreakResponse) = StreakSection(
        endDate = response.endDate,
        nextReward = response.nextReward,
        currentStreak = response.currentStreak,
        currentStatus = WorkoutHelpers.findStreakStatusById(response.currentStatus),
    )
}
