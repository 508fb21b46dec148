/*
 * Binds an AcademyApi repository to the PREVENTION_EPISODES service code, with Episode as the
 * BaseRequest type.
 */
package app.episode

import academy.api.AcademyApi
import academy3.Episode
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class EpisodeRequest(val repository: AcademyApi) : BaseRequest<Episode>() {
    override val serviceCode: ServiceCode get() {
        return ServiceCode.PREVENTION_EPISODES
    }
}
