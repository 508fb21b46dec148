/*
 * Request tagged with the academy-audio-open service code, holding the audio API it calls.
 */
package app.academy3

import app.network.request.BaseRequest
import audio.AudioApi
import com.talratix.guarda.network.events.ServiceCode

class OpenAudioRequest(val audioRepository: AudioApi) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode = ServiceCode.ACADEMY_AUDIOS_OPEN

}
