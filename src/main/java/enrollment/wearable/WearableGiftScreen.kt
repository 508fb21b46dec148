package enrollment.wearable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talratix.guarda.R
import app.ui.modifier.actionBarPadding
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalLargeTypography
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.theme.Sizes
import app.ui.button.PrimaryButton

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
    BackHandler(onBack = onBackAction)
    Column(
        modifier = Modifier.actionBarPadding().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
        ) {
            Spacer(modifier = Modifier.height(Dimens.topSpacing))
            Image(
                painter = painterResource(id = R.drawable.wearable),
                contentDescription = null,
                modifier = Modifier.size(Sizes.illustration)
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = stringResource(id = R.string.wearable_gift_title),
                color = LocalAppColors.current.textPrimary,
                style = LocalLargeTypography.current.bold
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = stringResource(id = R.string.wearable_gift_description),
                color = LocalAppColors.current.textPrimary,
                style = LocalMediumTypography.current.regular
            )
        }
        Column {
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
            // Loading while the answer is being sent.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isProcessing,
                text = stringResource(id = R.string.continue_label),
                onClick = viewModel::onContinue
            )
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
        }
    }
}
