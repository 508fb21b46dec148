/*
 * Holds a single composable lambda instance, created once when the object initializes.
 */
package app.ui.compose2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.ui.OnboardingSlot

object FaqLambdaHolder {
    val faqLambda = composableLambdaInstance(402665539, false, OnboardingSlot(1))
}
