/*
 * Base class for enrollment step view models; each subclass supplies its own route and decides how
 * an incoming route is applied. Forward, back and link requests become NavDirection values passed
 * to the inherited navigateTo. Before forward and back moves, the class sets one animation value
 * shared by every step. Forward moves map a StepDestination to a route, use defaultRoute when
 * there is none, and pop the back stack up to the current route. Progress reaches the UI through
 * the onProgressChanged callback, and directions reach it through observeNavigation.
 */
package enrollment.step

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.enrollment5.EnrollmentViewModel
import extensions.orZero
import uistate.UiState
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation18.create
import androidx.navigation.navOptions
import app.pair.isValidUrl
import app.pair.urlEncode
import app.preferences2.MemberPreferences
import com.talratix.guarda.R
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepNavigationAnimation
import app.enrollment6.Navigation as StepDestination
import enrollment.model2.EnrollmentProgress

abstract class BaseStepViewModel<T : UiState> : BaseStateViewModel<T>() {

    companion object {
        /**
         * The companion var is one value for all step instances, so whichever navigation method
         * ran last sets the animation.
         */
        @JvmField
        var navigationAnimation = EnrollmentStepNavigationAnimation.NEXT_STEP_ANIMATION
    }

    /**
     * When true, back navigation only calls onPreviousStep and leaves the animation and back stack
     * as they are.
     */
    var shouldFinishOnBack: Boolean = false

    var currentStepIndex = -1
    /**
     * Does nothing until assigned; onProgressUpdate passes total steps first and current step
     * second.
     */
    var onProgressChanged: (Int, Float) -> Unit = { _, _ -> }

    /**
     * NEW_TASK combined with CLEAR_TOP launches the target in a new task and clears activities
     * above an existing instance of it.
     */
    val backButtonConfig = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960167,
        toCloseActivity = true,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    )

    val continueButtonConfig = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        toCloseActivity = true
    )

    /**
     * Fallback target when a destination maps to no known step.
     */
    val defaultRoute = EnrollmentEvent.UnknownStep().create()

    fun onAppSharedPreferencesReady(appSharedPreferences: MemberPreferences) {
        // The session is cleared first, so the continue target opens with no session.
        appSharedPreferences.clearSession()
        navigateTo(continueButtonConfig)
    }

    fun navigateToDestination(destination: StepDestination?) {
        return navigateToKey(composeRoute.navigationKey, destination)
    }

    fun navigateToKey(navigationKey: String, destination: StepDestination?) {
        navigationAnimation = EnrollmentStepNavigationAnimation.NEXT_STEP_ANIMATION

        // The route registered under navigationKey takes over the current route's type
        val type = composeRoute.type
        // An unknown key gives null, and the safe call on the next line then skips setting the
        // type.
        val toRoute = EnrollmentEvent.fromKey(navigationKey)

        toRoute?.type = type
        // If the destination maps to no step, the code goes to defaultRoute and leaves
        // currentDestination unchanged.
        val nextRoute = EnrollmentEvent.fromStep(destination) ?: return navigateTo(defaultRoute)

        EnrollmentViewModel.currentDestination = toRoute
        val route = composeRoute
        // popUpTo keeps the current route but removes entries above it before the next route is
        // pushed.
        navigateTo(nextRoute.create(navOptions {
            popUpTo(route)
        }))
    }

    fun navigateWith(action: NavDirection.NavigateToComposeRouteDirection) {
        navigationAnimation = EnrollmentStepNavigationAnimation.NEXT_STEP_ANIMATION
        navigateTo(action)
    }

    /**
     * Finishes the activity when there is no destination or the destination has the current
     * route's key. Otherwise it navigates back to the destination, popping up to the current
     * route.
     */
    open fun onBackNavigation(destination: EnrollmentEvent?) {
        if (shouldFinishOnBack) {
            return onPreviousStep()
        }

        navigationAnimation = EnrollmentStepNavigationAnimation.PREVIOUS_STEP_ANIMATION
        if (destination == null || composeRoute.navigationKey == destination.navigationKey) {
            return navigateTo(NavDirection.FinishActivity)
        }

        val route = composeRoute
        navigateTo(destination.create(navOptions {
            popUpTo(route)
        }))
    }

    open fun onPreviousStep() = Unit

    fun showLink(url: String) {
        // Invalid URLs are dropped silently; the encoded URL goes in the first path slot, followed
        // by two "false" strings.
        if (!url.isValidUrl()) return
        url.urlEncode().let {
            navigateTo(
                NavDirection.NavigateToActivityDirection(
                    schemeResource = R.string.deeplink_scheme,
                    hostResource = 2131960278,
                    paths = listOf(it, "false", "false"),
                    animationType = PageTransition.SlideInFromBottomTransition
                )
            )
        }
    }

    fun showLinkDialog(url: String?) {
        if (!url.isValidUrl()) return
        // The !! relies on isValidUrl returning false for null; these path flags are Booleans, not
        // strings.
        url!!.urlEncode().let {
            navigateTo(
                NavDirection.NavigateToActivityForResultDirection(
                    hostResource = 2131960278,
                    paths = listOf(it, true, false),
                    animationType = PageTransition.SlideInFromBottomTransition
                )
            )
        }
    }

    /**
     * Subclasses override this and submitStep; the base versions do nothing.
     */
    open suspend fun requestStep() = Unit
    open suspend fun submitStep() = Unit

    fun handleStep(destination: EnrollmentEvent?) {
        // A null destination is ignored.
        destination?.let { applyRoute(it) }
    }

    fun onProgressUpdate(progress: EnrollmentProgress?) {
        // A null progress passes 0 for both (orZero). Steps comes
        // first and currentStep second, as a float.
        onProgressChanged(progress?.totalSteps.orZero(), progress?.currentStep.orZero())
    }

    /** The step's current UI state; the step screens key their onStepStateChanged effect on it. */
    val stepState: T get() = state.value

    /** Hands this step's directions to [observer] while [lifecycleOwner] is active. */
    fun observeNavigation(lifecycleOwner: LifecycleOwner, observer: Observer<NavDirection>) {
        direction.observe(lifecycleOwner, observer)
    }

    abstract val composeRoute: EnrollmentEvent

    abstract fun applyRoute(destination: EnrollmentEvent)
}
