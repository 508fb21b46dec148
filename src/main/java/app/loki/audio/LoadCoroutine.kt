/*
 * Loads the request body and its JsonObject for an exercise moment by passing the moment, with
 * both flags false, to player.momentLoader.
 */
package app.loki.audio

import app.result.Result2 as ApiResult
import com.google.gson.JsonObject
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.moments.Moment
import okhttp3.RequestBody

internal class LoadCoroutine(private val player: LokiAudioPlayer, private val momentSource: Moment.ExerciseMoment) {
    suspend operator fun invoke(): ApiResult<Pair<RequestBody, JsonObject>> {
        return player.momentLoader.invoke(momentSource, false, false)
    }
}
