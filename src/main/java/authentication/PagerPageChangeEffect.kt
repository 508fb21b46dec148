/*
 * Suspends while collecting a flow built from the pager state, passing each emitted page index to
 * onPageChanged until cancelled.
 */
package authentication

import androidx.compose.foundation.pager.PagerState
import app.onboarding.util.OnboardingUtils
import app.callbacks2.ActionDispatchLambda

suspend fun PagerPageChangeEffect(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit,
) {
    OnboardingUtils.createFlowFromFunction(ActionDispatchLambda(pagerState, 8)).collect(PageChangeCollector(onPageChanged))
}
