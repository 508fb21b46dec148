package enrollment.wearable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.awcore.compose.R
import app.compose.actionBarPadding
import app.compose.verticalSpacer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import enrollment.step.BaseStepViewModel
import enrollment.wearable.components.WearableTemplateContent
import enrollment.wearable.components.wearableBrandItems

@Composable
fun WearableBrand(
    navController: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableBrandViewModel = run {
        // Registers the step with the enrollment flow and follows its navigation and route changes
        val stepViewModel: BaseStepViewModel = hiltViewModel<WearableBrandViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs on every recomposition that uses the default argument, because it is outside
        // any effect.
        enrollmentViewModel.setCurrentStep(stepViewModel)
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navController)
        }
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepChanged(stepViewModel)
        }
        stepViewModel as WearableBrandViewModel
    }
) {
    // The cast fails with ClassCastException unless the state is a WearableBrandUiState, the type
    // this view model starts from and updates.
    val uiState = viewModel.uiState.value as WearableBrandUiState

    // When the other list is shown, the titles change to say that the first list holds only the
    // common brands.
    val title = if (uiState.showOtherList) {
        stringResource(R.string.select_common_wearable_brand)
    } else {
        stringResource(R.string.select_wearable_brand)
    }
    val commonBrandsTitle = if (uiState.showOtherList) {
        stringResource(R.string.common_wearable_brands)
    } else {
        stringResource(R.string.wearable_brands)
    }
    val otherBrandsTitle = stringResource(R.string.other_wearable_brands)

    BackHandler(onBack = onBackAction)
    // The primary action stays disabled until a brand is selected, either restored from the route
    // or picked by the user.
    WearableTemplateContent(
        modifier = Modifier.actionBarPadding(),
        title = title,
        enabled = uiState.selectedBrand != null,
        onClick = viewModel::onNext,
        onSecondary = viewModel::onNoWearableClick,
        content = {
            wearableBrandItems(
                commonBrandsTitle,
                uiState.commonBrands,
                uiState.selectedBrand,
                viewModel::onSelectTracker
            )
            if (uiState.showOtherList) {
                // The spacer is added only when both lists are shown, so it always sits between
                // them.
                verticalSpacer(Dimens.screenPadding)
                wearableBrandItems(
                    otherBrandsTitle,
                    uiState.otherBrands,
                    uiState.selectedBrand,
                    viewModel::onSelectTracker
                )
            }
        }
    )
}
