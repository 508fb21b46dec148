package app.loki.ai

import api.ApiResult
import app.collections.MapBuilder
import app.coroutines.CoroutineLauncher
import app.coroutines.scheduling.DispatcherConfig
import app.ext.toResult
import app.flags.FeatureToggles
import app.loki.events.LokiEvents
import network.request.BaseRequestApiCall
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.session.model.LokiBeRequestBody
import com.talratix.guarda.loki.be.request.model.ResponseMode
import com.talratix.guarda.loki.moments.Moment
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import com.talratix.guarda.loki.moments.Moment.MindMoment
import java.util.Calendar

class GetAiRequestBodyUseCase(
    private val service: LokiMessagesService,
    private val appSharedPreferences: AppSharedPreferences,
    private val analytics: LokiEvents,
    private val lokiConfigs: FeatureToggles
) {

    suspend fun invoke(
        moment: Moment,
        textOnly: Boolean,
        responseTextOnly: Boolean
    ): ApiResult<*> {
        // Captured before the request, so the analytics timestamp marks when the request began,
        // not when it finished.
        val requestStart = Calendar.getInstance().timeInMillis
        val unitType = moment.unitType.getValue()
        val momentId = moment.moment.getValue()
        val selectedLanguage = appSharedPreferences.currentAppLanguage
        val isShadow = lokiConfigs.isLokiInShadowMode()

        // responseTextOnly alone picks the reply format. textOnly only labels the interaction type
        // in analytics.
        val responseMode = when {
            responseTextOnly -> ResponseMode.TEXT_ONLY
            else -> ResponseMode.AUDIO_AND_TEXT
        }

        val baseRequest = LokiBeRequestBody(
            messageType = momentId,
            swordVertical = unitType,
            programUuid = selectedLanguage,
            shadowModeOn = isShadow,
            responseMode = responseMode,
        )

        // Only mind and exercise moments carry exercise or session context. Any other moment
        // clears both fields.
        val exerciseRequest = when (moment) {
            is MindMoment,
            is ExerciseMoment -> {
                val currentExercise = (moment as? ExerciseMoment)?.currentExercise

                // For a MindMoment, its currentExercise is sent as currentSession, and
                // currentExercise stays null.
                val currentSession = when (moment) {
                    is MindMoment -> moment.currentExercise
                    is ExerciseMoment -> moment.currentSession
                    else -> null
                }

                baseRequest.copy(
                    currentExercise = currentExercise,

                    currentSession = currentSession
                )
            }

            else -> baseRequest.copy(currentExercise = null, currentSession = null)
        }

        // The network call runs on the IO dispatcher, and this function suspends until it returns.
        val response = CoroutineLauncher.withContext(
            DispatcherConfig.io,
            BaseRequestApiCall(
                GetAiRequestBodyInvoke(service, exerciseRequest),
                service
            )
        )

        // Both outcomes log the same event name. Only failures add the error code and message.
        when (response) {
            is ApiResult.ApiError -> {
                analytics.trackLokiEvent(
                    moment, "MA_loki_be_request",
                    MapBuilder.of(
                        "timestamp" to requestStart,
                        "outcome" to "failure",
                        "error_code" to response.errorCode,
                        "error_message" to response.errorMessage,
                        "interaction_type" to LokiEvents.modeLabel(textOnly),
                    )
                )
            }

            is ApiResult.Success -> {
                analytics.trackLokiEvent(
                    moment, "MA_loki_be_request",
                    MapBuilder.of(
                        "timestamp" to requestStart,
                        "outcome" to "success",
                        "interaction_type" to LokiEvents.modeLabel(textOnly),
                    )
                )
            }
        }

        return response.toResult()
    }
}
