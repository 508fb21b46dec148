/*
 * Dispatches on kind and casts its three captured values separately in each branch. Kind 0 handles
 * a name field's focus change: gaining focus clears the error, losing focus validates only once a
 * name was selected, and the new focus is then stored. Every other kind registers the
 * notifications destination on the given NavScope. That destination gets a deep link built from a
 * string resource and content holding the view model and back callback.
 */
package app.compose.screens2

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.R
import app.common.AppUtils
import app.game.components.buildRouteDeepLink
import app.navigation.NavScope
import app.navigation.composable
import app.navigation18.ActivityNavigationObserver
import app.navigation7.ComposableContent
import app.navigation8.NavComposable
import app.navigation.routes4.NotificationsRoute
import app.signup.ui.EligibilityRoute
import app.signup.ui.EmptyNavLambda
import app.signup.ui.GuardianFirstStepContent
import app.signup.ui.GuardianDetailsRoute
import app.signup.ui.GuardianNavRoute
import app.signup.ui.GuardianRouteTitle
import app.signup.ui.GuardianSignUpRoute
import app.signup.ui.GuardianSummaryRoute
import app.signup.ui.NavigationScreenContent
import app.signup.ui.ScreenRouteContent
import app.signup.ui.SignupScreenContent
import app.signup.ui.ViewModelScreenLambda
import app.state.MutableState2
import app.textfield.TextFieldValidationState
import notifications5.NotificationsViewModel

// Shared lambda; `kind` selects which of the captured-value combinations is used.
internal class GuardianScreenLambda(
    private val context: Any,
    private val state: Any,
    private val action: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * The type of p1 depends on kind: a Boolean focus flag for 0, a NavScope for 1 and any other
     * value. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Only 0 is matched; every other value, including 1, 2 or a negative number, takes the
        // else branch.
        return when (kind) {
            0 -> {
                val nameValidationState = context as TextFieldValidationState
                val onNameSelectedState = state as MutableState2<Boolean>
                val nameSelectedState = action as MutableState2<Boolean>
                val newIsFocused = p1 as Boolean
                if (newIsFocused) {
                    nameValidationState.clearError()
                } else {
                    // Losing focus before any name was selected returns early, skipping both
                    // validation and the update below, so nameSelectedState keeps its old value.
                    if (!onNameSelectedState.value) return Unit
                    nameValidationState.validate(true)
                }
                // Reached on focus gain or after validation; for example, gaining focus clears the
                // error and stores true.
                nameSelectedState.value = newIsFocused
                return Unit
            }

            // Kind 1, the sign-up graph, stands as NavGraphBuilder.guardianScreen (GuardianScreenGraph.kt).
            // Kind 2, the mood slider's tap, stands in brarolio.DragPointerHandler.
            else -> {
                val navScope = p1 as NavScope
                val context = context as Context
                val viewModel = state as NotificationsViewModel
                val onBackButtonClick = action as () -> Unit
                val routeTitleDeepLink = AppUtils.buildDeepLink(context, R.string.home_notifications)
                // The empty map means no custom argument types; the same map goes to both the deep
                // link and the destination.
                val typeMap = mapOf<String, NavType<*>>()
                val deepLinksGuide = listOf(buildRouteDeepLink<NotificationsRoute>(routeTitleDeepLink, typeMap, {}))
                val notificationsContent = NavComposable(viewModel, onBackButtonClick)
                composable<NotificationsRoute>(navScope, typeMap, deepLinksGuide, null, null, null, null, null, composableLambdaInstance(-2069615106, true, notificationsContent))
                return Unit
            }
        }
    }
}
