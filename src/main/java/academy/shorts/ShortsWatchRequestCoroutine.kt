/*
 * Records a watch of one short through the AudioApi carried as the event's payload.
 */
package academy.shorts

import app.audio.AudioApi

class ShortsWatchRequestCoroutine(
    val event: ShortsWatchEvent,
    val shortId: Int,
) {

    suspend operator fun invoke(): Any? {
        // A payload that is not an AudioApi throws ClassCastException here.
        val api = event.payload as AudioApi
        return api.watchShort(shortId)
    }
}
