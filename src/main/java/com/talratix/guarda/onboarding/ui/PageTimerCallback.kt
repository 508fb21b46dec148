/*
 * Runs on each elapsed-time update for one page. It shows the CTA once the page's ctaMsToAppear is
 * reached, then passes the time through the page list and the workout list, each with its own
 * start and end handlers.
 */
package com.talratix.guarda.onboarding.ui

import com.talratix.guarda.domain.onboarding.OnboardingPage

class PageTimerCallback(
    val page: OnboardingPage,
    val viewModel: OnboardingViewModel,
    val pages: List<*>,
    val workoutPages: List<*>
) : (Long) -> Unit {
    override fun invoke(timeMs: Long) {
        // With ctaMsToAppear at 3000, a tick at 2990 leaves the CTA hidden, and every tick from
        // 3000 on sets it visible again.
        if (timeMs >= page.ctaMsToAppear) {
            viewModel.updateState { copy(isCtaVisible = true) }
        }
        viewModel.forEachPage(timeMs, pages, { viewModel.startEvent(it) }, { viewModel.endEvent(it) })
        viewModel.forEachPage(timeMs, workoutPages, { viewModel.startWorkoutEvent(it) }, { viewModel.endWorkoutEvent(it) })
    }
}
