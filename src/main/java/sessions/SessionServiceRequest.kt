package sessions

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import region.links.RegionLinksApi
import reschedule.RescheduleApi
import retrofit2.Response

class SessionServiceRequest(
  val service: Any?,
  val kind: Int
) : BaseRequest<Any>() {

  /**
   * Kind 1 selects MEMBER_REGION_LINKS below.
   */
  constructor(regionApiService: RegionLinksApi) : this(regionApiService, 1)

  /**
   * Any kind besides 0 and 1 falls back to GET_APPOINTMENTS_RESCHEDULE.
   */
  override val serviceCode: ServiceCode
    get() = when (kind) {
      0 -> ServiceCode.RESULTS_ALL_SESSIONS_DATE
      1 -> ServiceCode.MEMBER_REGION_LINKS
      else -> ServiceCode.GET_APPOINTMENTS_RESCHEDULE
    }

  /**
   * Kind 2: an appointment's reschedule page (GET v1/appointments/{uuid}/reschedule), its free slots
   * with the same therapist ([keepPt]) or any, in [timezone].
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun getRescheduleInformation(uuid: String, keepPt: Boolean, timezone: String) =
    (service as RescheduleApi).getRescheduleInformation(uuid, keepPt, timezone) as Response<Any>
}
