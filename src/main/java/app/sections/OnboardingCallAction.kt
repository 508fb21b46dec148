/*
 * Appends an onboarding_call entry with the stored index and the captured call's order, then
 * returns that call converted by toOnboardingCallModel.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toOnboardingCallModel

class OnboardingCallAction(
    val actions: MutableList<HomeDataInfo>,
    val index: Int,
    val call: OnboardingCallResponse?,
) : (OnboardingCallResponse) -> com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall? {
    override fun invoke(owner: OnboardingCallResponse): com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall? {
        actions.apply {
            add(
                HomeDataInfo(
                    sectionName = "onboarding_call",
                    index = index,
                    order = call?.order
                )
            )
        }
        // Returns null when no call was captured, although the entry was already added with a null
        // order.
        return call?.toOnboardingCallModel()
    }
}
