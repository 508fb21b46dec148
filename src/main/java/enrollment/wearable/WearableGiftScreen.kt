package enrollment.wearable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talratix.guarda.R
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver

/**
 * The gift step: the member goes on without a wearable of their own.
 *
 * @param navController navigation
 * @param enrollmentViewModel [EnrollmentViewModel]
 * @param onBackAction called on back press
 * @param viewModel [WearableGiftViewModel]
 */
@Composable
fun WearableGift(
    navController: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableGiftViewModel = run {
        // Registers the step with the enrollment flow and follows its navigation and route changes
        val stepViewModel = hiltViewModel<WearableGiftViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.bindViewModel(stepViewModel)
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navController)
        }
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    }
) {
    val uiState = viewModel.state.value
    // Loading while the answer is being sent.
    WearableNotice(
        title = stringResource(id = R.string.wearable_gift_title),
        description = stringResource(id = R.string.wearable_gift_description),
        onBackAction = onBackAction,
        onContinue = viewModel::onContinue,
        isLoading = uiState.isProcessing
    )
}
