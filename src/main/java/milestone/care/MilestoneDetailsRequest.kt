/*
 * Holds the repository that fetchMilestoneDetails uses to get one milestone and reports
 * CARE_JOURNEY_MILESTONES_BY_ID as its service code.
 */
package milestone.care

import app.drararo.DraraRoApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

internal class MilestoneDetailsRequest(
  internal val repository: DraraRoApi
) : BaseRequest<MilestoneDetailsResponse>() {
  override val serviceCode: ServiceCode
    get() = ServiceCode.CARE_JOURNEY_MILESTONES_BY_ID
}
