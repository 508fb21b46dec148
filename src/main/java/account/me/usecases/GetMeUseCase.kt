package account.me.usecases

import app.drararo.phase.PhaseDetailsRequest
import app.ext.getLogger
import app.ext.toResult
import app.me.MeResponse
import app.me.MeResult
import app.me.fetchMe
import app.preferences2.MemberPreferences
import app.preferences2.RenravoPreferences
import app.result.ApiResultFallback
import app.result.Result2
import com.google.gson.Gson
import retrofit2.Response

/**
 * Fetches the member's "me" data (GET v4/me, include = the joined names or none) through the
 * request's apiCall. On success it stores the member's user id (analytics, session metrics and
 * RevenueCat read it), her name (the homes' greetings read it), the injury area and the session
 * numbers that trigger a mini renravo, which the session screens read back after calling it, and
 * returns the data as a MeResult. A body that does not map (a required field missing) gives
 * ApiResultFallback.
 */
class GetMeUseCase(
    private val request: PhaseDetailsRequest,
    private val renravoPreferences: RenravoPreferences,
    private val memberPreferences: MemberPreferences,
) {
    suspend fun execute(include: List<String>?): Result2<MeResult> {
        val result = request.apiCall { fetchMe(request, include) as Response<Any> }
            .toResult() as Result2<MeResponse>
        return when (result) {
            is Result2.Success -> try {
                val me = result.data
                memberPreferences.userId = me.userId
                memberPreferences.memberFirstName = me.user.displayName
                memberPreferences.showWizard = me.showWizard == true
                renravoPreferences.injuryArea.set(me.injuryArea.orEmpty())
                renravoPreferences.zenraLorSessionsToTrigger.set(
                    Gson().toJson(me.zenraLor?.sessionNumbersToTrigger.orEmpty())
                )
                Result2.Success(me.toMeResult())
            } catch (e: Exception) {
                getLogger().error("failed to map result: ${e.message}")
                ApiResultFallback
            }
            is Result2.ErrorResult -> result
            is Result2.Loading -> result
        }
    }

    private fun MeResponse.toMeResult() = MeResult(
        user = user,
        userId = userId,
        accountId = accountId,
        segmentIdentifier = segmentIdentifier,
        sendBird = sendBird,
        stepCountLastSyncDate = stepCount?.lastSyncDate,
        iterable = iterable,
        showWizard = showWizard,
        moveConfiguration = moveConfiguration,
        fitbit = fitbit,
        programUuid = programUuid,
        injuryArea = injuryArea,
        isNativeReassessmentsEnabled = isNativeReassessmentsEnabled,
        isKitDelivered = isKitDelivered,
        streaks = streaks,
        therapistInfo = therapistInfo,
        ptoInfo = ptoInfo,
        activationJourney = activationJourney,
        zenraLor = zenraLor,
        toggles = toggles,
        cvInApp = cvInApp,
        showWalkthrough = showWalkthrough,
    )
}
