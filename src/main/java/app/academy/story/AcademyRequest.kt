/*
 * Picks the service code for an academy request from its kind: 0 selects stories, and any other
 * value selects survey-seen.
 */
package app.academy.story

import app.audio.AudioApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class AcademyRequest(val api: AudioApi, val kind: Int) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() {
            val s = when (kind) {
                0 -> ServiceCode.ACADEMY_STORIES
                else -> ServiceCode.ACADEMY_SURVEY_SEEN
            }
            return s
        }

}
