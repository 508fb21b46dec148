/*
 * Holds the navigation directions used by referral alerts. Two fixed activity directions serve as
 * the dismiss and retry buttons, both sliding in from the right.
 */
package referral.alerts

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.referral.program.logic.domain.ReferralType

object ReferralAlerts {
    val dismissButtonState = NavDirection.NavigateToActivityDirection(
        actionLabelStringRes = 2131960275,
        pageTransition = PageTransition.SlideInFromRightFadedTransition
    )

    val retryButtonState = NavDirection.NavigateToActivityDirection(
        actionLabelStringRes = 2131960190,
        pageTransition = PageTransition.SlideInFromRightFadedTransition
    )

    /**
     * Builds a new for-result direction on each call that slides up from the bottom. It carries
     * the referral type's value under "type" and the condition, which may be null, under
     * "condition".
     */
    fun referralAlert(referralType: ReferralType, condition: String?) =
        NavDirection.NavigateToActivityForResultDirection(
            titleStringRes = 2131960247,
            pageTransition = PageTransition.SlideInFromBottomTransition,
            extraData = listOf(
                Pair("type", referralType.value),
                Pair("condition", condition),
            )
        )
}
