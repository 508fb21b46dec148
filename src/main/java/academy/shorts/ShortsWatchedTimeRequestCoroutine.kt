/*
 * Sends the seconds watched for one short through the AudioApi held by the watched-time event.
 */
package academy.shorts

import app.academy.watchedtime.WatchedTimeBody

class ShortsWatchedTimeRequestCoroutine(
    val watchedTimeEvent: ShortsWatchedTimeEvent,
    val shortId: Int,
    val watchedSeconds: Int?,
) {

    suspend operator fun invoke(): Any? {
        // A null watchedSeconds goes into the body as is, without a default.
        return watchedTimeEvent.service.sendWatchedTime(
            shortId,
            WatchedTimeBody(watchedSeconds)
        )
    }
}
