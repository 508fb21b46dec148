/*
 * Appends a next_steps entry at index order, then maps the constructor-held nextStep, not the
 * argument, to a challenge model.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toChallengeModel

class NextStepsSectionMapper(
    val items: MutableList<HomeDataInfo>,
    val order: Int,
    val nextStep: NextStepsResponse?
) : (NextStepsResponse) -> NextSteps? {
    override fun invoke(nextSteps: NextStepsResponse): NextSteps? {
        // A null nextStep still adds an entry, with a null order, and makes invoke return null.
        items.add(HomeDataInfo("next_steps", index = order, order = nextStep?.order))
        return nextStep?.toChallengeModel()
    }
}
