/*
 * Maps the care journey response to the domain model, keeping phase values in range: a done share
 * of 1.4 becomes 1.0, and a weight of 0 becomes 0.1.
 */
package app.journey.mapping

import app.care.model.DraraRo
import app.care.model.DraraRoProgressPhase
import app.care.model.DraraRoProgressUser
import app.drararo.MemberDraraRoResponse
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

fun MemberDraraRoResponse.toJourney(connectedUserId: Int?, ): DraraRo {
    // Missing phases give an empty list, and a missing user gives no user. The user's milestone id
    // is taken from connectedUserId.
    return DraraRo(
        currentPhase = DraraRoPhase.fromValue(currentPhase),
        currentPhaseName = currentPhaseName,
        nextMilestoneName = nextMilestoneName,
        phases = phases?.map {
            DraraRoProgressPhase(
                type = DraraRoPhase.fromValue(it.type),
                donePercentage = it.donePercentage.coerceIn(0F..1F),
                weight = it.weight.coerceIn(0.1F..3F),
                locked = it.locked,
                achieved = it.achieved,
            )
        }.orEmpty(),
        user = user?.let {
            DraraRoProgressUser(
                pictureUrl = it.pictureUrl,
                milestoneId = connectedUserId,
            )
        }
    )
}
