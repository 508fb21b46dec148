/*
 * Uploads a sleep request body through the version 2 endpoint for MOVE members, and through the
 * version 1 endpoint for every other member unit type.
 */
package sleep

import com.talratix.guarda.domain.member.MemberUnitType
import response.ApiResponse

suspend fun updateSleepRequest(
  memberUnitType: MemberUnitType,
  updateSleepEndpoints: SleepApiCall,
  updateSleepRequestBody: UpdateSleepRequestBody
): ApiResponse<Unit> {

  return if(memberUnitType == MemberUnitType.MOVE) {
    updateSleepEndpoints.moveHealthEndpoints.uploadSleep(updateSleepRequestBody)
  }
  else {
    updateSleepEndpoints.healthEndpoints.uploadSleep(updateSleepRequestBody)
  }
}
