/*
 * Shows the wearable brand picker step. It gets the step's view model, ties it to the enrollment
 * flow and draws the common brand list, plus a second list of other brands when the state says to
 * show one. Tapping a brand goes to onSelectTracker, and Next stays disabled until a brand is
 * selected.
 */
package enrollment.wearable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talratix.guarda.R
import app.ui.modifier.actionBarPadding
import app.pair.itemSpacer as verticalSpacer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import app.compose.lambda.OptionsSection as wearableBrandItems
import app.compose.lambda.WearableSetupScreen as WearableTemplateContent

@Composable
fun WearableBrand(
    navController: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableBrandViewModel = run {
        // Registers the step with the enrollment flow and follows its navigation and route changes
        val stepViewModel = hiltViewModel<WearableBrandViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The default argument is evaluated on every composition that gets no viewModel, so this
        // binding call repeats on each recomposition.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so navigation observation starts once per instance and
        // is not restarted by recompositions.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navController)
        }
        // Re-runs whenever composeRoute differs at a recomposition, for example after applyRoute
        // swaps the route, so the enrollment flow hears about each new route.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    }
) {
    // All values below come from this one state snapshot.
    val uiState = viewModel.state.value

    // With showOtherList true there are two lists, so the title asks for a common brand and the
    // first heading says common brands. With it false there is one list, and both texts use the
    // generic wording.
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
    WearableTemplateContent(
        modifier = Modifier.actionBarPadding(),
        title = title,
        enabled = uiState.selectedBrand != null,
        onNext = viewModel::onNext,
        onNoWearableClick = viewModel::onNoWearableClick,
        list = {
            wearableBrandItems(
                commonBrandsTitle,
                uiState.commonBrands,
                uiState.selectedBrand,
                viewModel::onSelectTracker
            )
            if (uiState.showOtherList) {
                // Separates the common list from the other list. The spacer appears only when that
                // second list is drawn.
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
