/*
 * Request event that holds the AudioApi used for watched-time calls and always reports the shorts
 * watched-time service code.
 */
package academy.shorts

import app.audio.AudioApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ShortsWatchedTimeEvent(
    val service: AudioApi,
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode
        get() = ServiceCode.ACADEMY_SHORTS_WATCHED_TIME
}
