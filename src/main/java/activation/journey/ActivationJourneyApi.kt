package activation.journey

import com.talratix.guarda.activation.journey.logic.assign.AssignActivationJourneyBody
import hO.D_2
import jO.a_2
import jO.f_2
import jO.n_2
import jO.p_2

/**
 * Only getActivationJourney returns data. The other calls return D_2<Unit>.
 */
interface ActivationJourneyApi {

    @f_2("v1/activation-journey")
    suspend fun getActivationJourney(): D_2<ActivationJourneyResponse>

    @p_2("v1/user/info/kit-video-viewed")
    suspend fun markKitVideoViewed(): D_2<Unit>

    @n_2("v1/activation-journey/assign")
    suspend fun assignActivationJourney(
        @a_2 body: AssignActivationJourneyBody
    ): D_2<Unit>

    @n_2("v1/activation-journey/viewed")
    suspend fun markViewed(): D_2<Unit>

    @n_2("v1/activation-journey/pt-video-watched")
    suspend fun markPtVideoWatched(): D_2<Unit>
}
