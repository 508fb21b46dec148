/*
 * Tells the member that the chosen brand cannot be paired. The screen's view model supplies
 * brandName for the title, and Continue calls onContinue. The shared WearableNotice layout puts a
 * scrolling area with the picture, title and description above a Continue button pinned to the
 * bottom. It also sends the back press to the caller's onBackAction.
 */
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
 * @param navController navigation
 * @param enrollmentViewModel [EnrollmentViewModel]
 * @param onBackAction called on back press
 * @param viewModel [WearableUnsupportedViewModel]
 */
@Composable
fun WearableUnsupported(
    navController: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableUnsupportedViewModel = run {
        // Registers the step with the enrollment flow and follows its navigation and route changes
        val stepViewModel = hiltViewModel<WearableUnsupportedViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The default argument runs on every composition that passes no viewModel, so the step is
        // bound again on each recomposition.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the instance, so observation starts once per view model.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navController)
        }
        // Re-runs when the route differs at a recomposition, so the enrollment flow learns of each
        // new route.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    }
) {
    val uiState = viewModel.state.value
    // brandName fills the title's format argument. The view model's init throws when the route's
    // brand name is null or blank, so the title never gets an empty name from the route.
    WearableNotice(
        title = stringResource(
            id = R.string.cannot_pair_wearable_with_brand,
            uiState.brandName
        ),
        description = stringResource(
            id = R.string.please_choose_compatible_wearable
        ),
        onBackAction = onBackAction,
        onContinue = viewModel::onContinue
    )
}

/**
 * A wearable step's notice (the unsupported step's, the gift step's): the wearable picture, [title] and [description]
 * above a Continue button, loading while [isLoading].
 */
@Composable
internal fun WearableNotice(
    title: String,
    description: String,
    onBackAction: () -> Unit,
    onContinue: () -> Unit,
    isLoading: Boolean = false,
) {
    // Registered inside the shared notice, so every screen using it sends back presses to its own
    // onBackAction instead of the default back behaviour.
    BackHandler(onBack = onBackAction)
    Column(
        modifier = Modifier.actionBarPadding().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column all the height the button column leaves. The button stays
        // at the bottom, and only this column scrolls when the texts are too long.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
        ) {
            Spacer(modifier = Modifier.height(Dimens.topSpacing))
            // A null contentDescription marks the picture as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.wearable),
                contentDescription = null,
                modifier = Modifier.size(Sizes.illustration)
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = LocalLargeTypography.current.bold
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = description,
                color = LocalAppColors.current.textPrimary,
                style = LocalMediumTypography.current.regular
            )
        }
        Column {
            // Padding above the button matches the screen padding, keeping it apart from the
            // scrolled content.
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
            // isLoading defaults to false, so the unsupported screen never shows the loading
            // state.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                isLoading = isLoading,
                text = stringResource(id = R.string.continue_label),
                onClick = onContinue
            )
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
        }
    }
}
