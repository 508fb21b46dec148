package app.plan.ui

import app.home.data.HomeDataInfo
import app.sections.CbtSessionsResponse
import com.talratix.guarda.dashboard.home.logic.sections.toHomeModel

// Shared body of two lambdas: variant 0 builds the initial plan state, any other variant maps a CBT sessions response.
public class OnboardingStateUpdater(public val list: MutableList<Any?>, public val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // every step index starts out enabled
                val initialSteps: Map<Int, Boolean> = list.indices.associateWith { true }
                // value is ignored. A list of 3 gives keys 0, 1 and 2.
                return PlanUiState(list, initialSteps)
            }
            else -> {
                // Throws ClassCastException if value is not a CbtSessionsResponse.
                val cbtSessionsResponse = value as CbtSessionsResponse
                // Appends to the shared list before mapping, so repeated calls add repeated
                // entries.
                list.add(HomeDataInfo("cbt_sessions", 0, cbtSessionsResponse.order))
                return cbtSessionsResponse.toHomeModel()
            }
        }
    }
}
