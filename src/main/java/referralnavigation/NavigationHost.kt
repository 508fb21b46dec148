/*
 * Hosts the referral program details in a one-route NavHost, where ReferralProgramDetailsRoute is
 * both the start and the only destination. Each composition reads the view model's state, passes
 * the action's how-to into ReferralProgramContent and lays the toast over it at the bottom.
 */
package referralnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.referral.navigation.ReferralProgramDetailsRoute
import app.ui.components4.CustomToast
import referral.program.details.ReferralProgramContent
import referral.program.details.ReferralProgramDetailsViewModel

/**
 * The referral program details' nav host: one destination, the details of the action the screen was opened for (its
 * how-to's title, steps, eligibility tips and invite button, from [viewModel]'s state), with the error toast over it.
 */
@Composable
fun NavigationHost(navController: NavHostController, viewModel: ReferralProgramDetailsViewModel) {
    NavHost(navController = navController, startDestination = ReferralProgramDetailsRoute()) {
        composable<ReferralProgramDetailsRoute> {
            val state = viewModel.state.value
            // When there is no action or no how-to, the title and label become empty strings and
            // the steps become an empty list, while details stays null.
            val howTo = state.action?.howTo
            Box(Modifier.fillMaxSize()) {
                ReferralProgramContent(
                    isLoading = state.isLoading,
                    enabled = state.isSubmitting,
                    title = howTo?.title.orEmpty(),
                    label = howTo?.ctaText.orEmpty(),
                    steps = howTo?.steps.orEmpty(),
                    details = howTo?.eligibilityTipsInfo,
                    onInviteButtonClick = viewModel::onInviteButtonClick,
                )
                // The toast shows only while toastDataConfig is set. Dismissing it clears that
                // field, which removes the toast on the next composition.
                state.toastDataConfig?.let { toast ->
                    CustomToast(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        config = toast,
                        onDismiss = { viewModel.updateState { copy(toastDataConfig = null) } },
                    )
                }
            }
        }
    }
}
