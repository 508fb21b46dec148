package monalisa

import app.activity.MonaLisaActivityDetailsResponse
import app.network.request.BaseRequest
import chat.manager.ActivityScreenApi
import com.talratix.guarda.network.events.ServiceCode

/** An AI chat activity's details (GET v1/screens/activity/{uuid}), as MindfulnessRepository.fetchResult asks for them. */
class MonaLisaRemoteDataSource(private val api: ActivityScreenApi) : BaseRequest<MonaLisaActivityDetailsResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.SCREENS_ACTIVITY_PER_ID

    suspend fun getActivityDetails(uuid: String) = api.fetchActivityScreen(uuid)
}
