/*
 * Builds the JSON request for a moment with the configured Gson and returns the OkHttp body paired
 * with the moment's properties as a JsonObject. Any exception during mapping or serialization is
 * logged and turned into ApiResultFallback rather than thrown.
 */
package app.loki.audio

import app.chipper2.EventLogger
import app.common.ApiResult
import app.result.ApiResultFallback
import app.loki.request.LokiAiBodyRequest
import com.google.gson.JsonObject
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.be.request.model.ResponseMode
import com.talratix.guarda.loki.moments.Moment
import evtaro.EvtaRoMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class DirectLoadCoroutine(private val player: LokiAudioPlayer, private val moment: Moment) {
    suspend operator fun invoke(): ApiResult<Pair<RequestBody, JsonObject>> {
        with(player.lokiConfigs) {
            with(moment) {
                return try {
                    // serializeNulls keeps null fields as explicit JSON nulls, in both the body
                    // and the returned object, instead of dropping them.
                    val requestGson = gson
                        .newBuilder()
                        .serializeNulls()
                        .create()
                    val serialization = requestGson
                        .toJsonTree(EvtaRoMapper.toProperties(this@with))
                        .asJsonObject
                    // this@with resolves to the innermost receiver, the moment, so every field
                    // here is read from it; context repeats the same property map that is returned
                    // as serialization.
                    val requestBody = requestGson.toJson(
                        LokiAiBodyRequest(
                            lokiMoment = this@with.moment.value,
                            shadowModeOn = shadowModeProvider.isEnabled(),
                            vertical = this@with.unitType.value,
                            lokiHistoryUuid = this@with.label,
                            responseMode = ResponseMode.AUDIO_AND_TEXT,
                            context = EvtaRoMapper.toProperties(this@with),
                        ),
                    ).toRequestBody("application/json".toMediaType())
                    ApiResult.Success(requestBody to serialization)
                } catch (e: Exception) {
                    EventLogger.error(
                        throwable = e,
                        message = "Error getting request body from moment",
                    )
                    ApiResultFallback
                }
            }
        }
    }
}
