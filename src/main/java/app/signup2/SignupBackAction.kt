/*
 * Handles back in the sign-up flow by popping the navigation back stack. Only when there is
 * nothing left to pop does it ask the activity's sign-up view model to finish the activity, with
 * result 1001 when shouldReturnResult is set.
 */
package app.signup2

import androidx.navigation.NavHostController
import app.navigation18.NavDirection
import com.talratix.guarda.sign.up.ui.SignupActivity

/** SignupActivity's back action (moved out of SignupEffectAction, whose other cases belong to other screens). */
class SignupBackAction(
    private val target: NavHostController,
    private val argument: SignupActivity,
) : () -> Unit {
    override fun invoke() {
                val navController = target
                val activity = argument
                // popBackStack returns false when no entry can be popped, so this finish path runs
                // only from the start destination.
                if (!navController.popBackStack()) {
                    val viewModel = activity.getSignupViewModel()
                    viewModel.navigateTo(
                        if (viewModel.shouldReturnResult.value) {
                            NavDirection.FinishActivityWithResultDirection(1001)
                        } else {
                            NavDirection.FinishActivity
                        }
                    )
                }
    }
}
