package app.profile2

import app.network.request.BaseRequest
import retrofit2.Response
import com.talratix.guarda.network.events.ServiceCode

/**
 * Request whose service code is picked by [serviceType].
 */
class ServiceCodeSelector(val request: Any, private val serviceType: Int) : BaseRequest<Any>() {
    /**
     * Any serviceType other than 0 or 1, including negatives, maps to PROGRAM_INTEREST.
     */
    override val serviceCode get() = when(serviceType){
        1 -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
        0 -> ServiceCode.PROFILE
        else -> ServiceCode.PROGRAM_INTEREST
    }

    /** The profile fetch (GET v2/profile) of service type 0; GetProfileRequestCoroutine is its body. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getProfile(): Response<Any> = GetProfileRequestCoroutine(this)() as Response<Any>
}
