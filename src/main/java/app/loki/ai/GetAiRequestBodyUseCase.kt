/*
 * Builds the Loki backend request for a moment, posts it on the IO dispatcher and records one
 * analytics event for a success or a failure. The request combines the moment id, the unit type,
 * the program UUID from preferences, the shadow-mode flag and a response mode. Mind and exercise
 * moments also add their current session, and exercise moments add their current exercise. A
 * successful response comes back twice: as a JSON request body and as a parsed JsonObject.
 */
package app.loki.ai

import api.ApiResult
import app.ext.toResult
import app.result.Result2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.flags.FeatureToggles
import app.loki.events.LokiEvents
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.session.model.LokiBeRequestBody
import com.talratix.guarda.loki.be.request.model.ResponseMode
import com.talratix.guarda.loki.moments.Moment
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import com.talratix.guarda.loki.moments.Moment.MindMoment
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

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
    ): Result2<Pair<RequestBody, JsonObject>> {
        // Taken before the call, so both analytics events carry the moment the request started,
        // not when it ended.
        val requestStart = Calendar.getInstance().timeInMillis
        val unitType = moment.unitType.value
        val momentId = moment.moment.value
        val programUuid = appSharedPreferences.programUuid
        val isShadow = lokiConfigs.isLokiInShadowMode()

        // Only responseTextOnly picks the mode; textOnly just sets the interaction_type label in
        // analytics.
        val responseMode = when {
            responseTextOnly -> ResponseMode.TEXT_ONLY
            else -> ResponseMode.AUDIO_AND_TEXT
        }

        val baseRequest = LokiBeRequestBody(
            sessionMoment = momentId,
            swordVertical = unitType,
            programUuid = programUuid,
            isShadowModeOn = isShadow,
            responseMode = responseMode,
        )

        val exerciseRequest = when (moment) {
            is MindMoment,
            is ExerciseMoment -> {
                // The safe cast yields null for a MindMoment.
                val currentExercise = (moment as? ExerciseMoment)?.currentExercise

                // For a MindMoment, only its currentSession is sent, and currentExercise stays
                // null.
                val currentSession = when (moment) {
                    is MindMoment -> moment.currentSession
                    is ExerciseMoment -> moment.currentSession
                    else -> null
                }

                // The copy keeps every base field and sets only the two moment-specific ones; for
                // other moment kinds both stay null.
                baseRequest.copy(
                    currentExercise = currentExercise,

                    currentSession = currentSession
                )
            }

            else -> baseRequest.copy(currentExercise = null, currentSession = null)
        }

        val response = service.apiCall(Dispatchers.IO) {
            GetAiRequestBodyInvoke(service, exerciseRequest).invoke()
        }

        // Only ApiError and Success are tracked; any other result passes without an analytics
        // event.
        when (response) {
            is ApiResult.ApiError -> {
                analytics.trackLokiEvent(
                    moment, "MA_loki_be_request",
                    hashMapOf<String, Any?>(
                        "timestamp" to requestStart,
                        "outcome" to "failure",
                        "error_code" to response.errorCode,
                        "error_message" to response.errorMessage,
                        "interaction_type" to LokiEvents.modeLabel(textOnly),
                    )
                )
            }

            is ApiResult.Success<*> -> {
                analytics.trackLokiEvent(
                    moment, "MA_loki_be_request",
                    hashMapOf<String, Any?>(
                        "timestamp" to requestStart,
                        "outcome" to "success",
                        "interaction_type" to LokiEvents.modeLabel(textOnly),
                    )
                )
            }
        }

        // The answer is the body of the moment's stream request, and its context.
        return when (val result = response.toResult()) {
            is Result2.Success -> {
                // The body is read once into a string, so the same text feeds both the new request
                // body and the parsed object.
                val json = result.data.string()
                // Parsing throws if the text is not valid JSON or is not a JSON object, such as a
                // bare array.
                Result2.Success(json.toRequestBody("application/json".toMediaType()) to JsonParser.parseString(json).asJsonObject)
            }
            is Result2.ErrorResult -> result
            is Result2.Loading -> result
        }
    }
}
