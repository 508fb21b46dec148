package app.onboarding.navigation

import app.navigation18.NavRoute
import com.talratix.guarda.domain.onboarding.OnboardingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route to the onboarding screen for the given [onboardingType].
 *
 * @param onboardingType The onboarding flow to show.
 * @param startInAfterWorkout When true, start in the after-workout flow.
 * @param canGoBack Whether navigating back is allowed.
 * @param redirect Optional redirect; null when not used.
 */
@Serializable
@SerialName("com.talratix.guarda.onboarding.ui.navigation.OnboardingScreens.OnboardingRoute")
public data class OnboardingRoute(
  public val onboardingType: OnboardingType,
  public val startInAfterWorkout: Boolean,
  public val canGoBack: Boolean,
  public val redirect: String? = null,
) : NavRoute() {
  /**
   * The no-arg form gives OnboardingType.NONE, no after-workout start, back navigation disabled
   * and a null redirect. Encoded routes carry the SerialName above, so renaming the class doesn't
   * change it.
   */
  public constructor() : this(OnboardingType.NONE, false, false)
}
