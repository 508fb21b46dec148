package app.onboarding6

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import com.talratix.guarda.domain.onboarding.OnboardingType

/**
 * Creates a navigation direction to the onboarding of the given [type].
 */
fun newOnboardingDialog(
    type: OnboardingType,
    descriptions: Boolean = false,
    awaitInput: Boolean = false,
    onComplete: NavDirection.NavigateToActivityDirection? = null,
    skipPending: Boolean = false,
): NavDirection.NavigateToActivityDirection {
    // The type and both flags are handed over as string arguments, the path of the onboarding route's three
    // fields (onboardingType, startInAfterWorkout, canGoBack); onComplete travels as the route's redirect.
    val args = listOf(type.name, descriptions.toString(), awaitInput.toString())
    // The list is positional, so reordering type name, descriptions and awaitInput changes which
    // value each index carries; the type travels as its enum constant name, so renaming a constant
    // changes the string.
    return NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960235,
        paths = args,
        toCloseActivity = skipPending,
        animationType = PageTransition.SlideInFromBottomTransition,
        redirect = onComplete,
    )
}

/**
 * Creates a navigation direction to the wearable onboarding.
 */
fun newWearableOnboardingDialog(
    awaitInput: Boolean = false,
    skipPending: Boolean = false,
): NavDirection.NavigateToActivityDirection =
    newOnboardingDialog(
        type = OnboardingType.WEARABLE,
        awaitInput = awaitInput,
        skipPending = skipPending,
    )
