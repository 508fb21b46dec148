package mappers

import goals.PersonalGoal
import goals.PriroVel
import goals.PriroVelResponse

/**
 * The home feed's personal goals section: each goal's description is its string-resource key and
 * its placeholder the member's own text; the flags follow PriroVelViewModel's rule (one goal left,
 * all achieved).
 */
fun PriroVelResponse.buildPersonalGoals(): PriroVel {
    val goals = goals.orEmpty().map {
        PersonalGoal(it.id, it.icon, it.descriptionKey, it.descriptionText, it.isAchieved)
    }
    return PriroVel(
        goals = goals,
        isLastPersonalGoal = goals.count { !it.isAchieved } == 1,
        arePriroVelCompleted = goals.all { it.isAchieved },
    )
}
