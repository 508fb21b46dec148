/*
 * Pairs each step navigation direction with its page transition: a left slide for previous and a
 * right slide for next.
 */
package com.talratix.guarda.enrollment.ui.step

import app.navigation18.PageTransition

enum class EnrollmentStepNavigationAnimation(val transition: PageTransition) {
    PREVIOUS_STEP_ANIMATION(PageTransition.SlideInFromLeftFadedTransition),
    NEXT_STEP_ANIMATION(PageTransition.SlideInFromRightFadedTransition)
}
