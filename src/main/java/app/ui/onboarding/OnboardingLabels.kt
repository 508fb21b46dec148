package app.ui.onboarding

import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R

/** The onboarding cards' labels, as string resource ids: the onboarding call card's title. */
data class OnboardingLabels(val callTitleRes: Int)

/** The labels the onboarding cards read; the default is the app's own. */
val LocalOnboardingLabels = staticCompositionLocalOf { OnboardingLabels(R.string.onboarding_call_title) }
