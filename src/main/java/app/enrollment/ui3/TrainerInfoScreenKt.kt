/*
 * Composables for the trainer steps: an avatar-and-name header, a settings bottom sheet, and two
 * screens that wire that sheet to callbacks or to TrainerVideoViewModel. On the video screen, skip
 * goes to the view model, which either continues or sets isBottomSheetVisible. The sheet then
 * offers the app settings, and either closing it or resuming with notifications on leads to
 * onContinue.
 */
package app.enrollment.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.common.startAppSettings
import app.enrollment5.EnrollmentViewModel
import app.ui.components4.OnLifecycleEvents
import app.ui.image.AsyncImageWithPlaceholder
import app.dialog.BottomSheet
import app.player2.SkipButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.enrollment.ui3.TrainerVideoViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The avatar is cropped to the medium-radius shape at avatar size, and the name is centred
 * vertically beside it.
 */
@Composable
fun TrainerHeader(imageUrl: String, name: String) {
    Row(
        Modifier.padding(top = Dimens.spacingTinyAlias),
    ) {
        AsyncImageWithPlaceholder(
            modifier = Modifier.padding(end = Dimens.sizeSixteen).size(Dimens.sizeAvatar),
            model = imageUrl,
            shape = LocalShapes.current.radiusM,
            contentScale = ContentScale.Crop,
        )

        Text(
            name,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = LocalTypography.current.bodySmall,
            color = LocalColors.current.textPrimary,
        )
    }
}

@Composable
fun GoToSettingsSheet(
    isVisible: Boolean,
    title: String,
    message: String,
    onGoToSettings: () -> Unit,
    onClosingBottomSheet: () -> Unit
) {
    // When isVisible is false nothing is composed, so the sheet is hidden by recomposing with
    // false; a dismiss calls onClosingBottomSheet, the same callback as closing from inside the
    // content.
    if (isVisible) BottomSheet(
        expandOnly = true,
        onDismiss = onClosingBottomSheet,
    ) {
        TrainerPickingContent(
            title = message,
            confirmation = title,
            onShowAppSettings = onGoToSettings,
            onClosingBottomSheet = onClosingBottomSheet,
        )
    }
}

/**
 * The trainer profile's notifications sheet ([isEnabled]): GoToSettingsSheet, the settings opened from here, and
 * "Not now" going on without them ([onDisallowPermissions]). Back is [onBack], as on the enrollment's other steps.
 */
@Composable
fun TrainerInfoScreen(
    onBack: () -> Unit,
    title: String,
    description: String,
    onDisallowPermissions: () -> Unit,
    isEnabled: Boolean,
) {
    val context = LocalContext.current
    // While this screen is composed, the system back press goes to onBack.
    BackHandler(onBack = onBack)
    // Visibility follows isEnabled directly; the settings intent is built by startAppSettings on
    // this screen's context.
    GoToSettingsSheet(
        isVisible = isEnabled,
        title = title,
        message = description,
        onGoToSettings = { context.startActivity(context.startAppSettings()) },
        onClosingBottomSheet = onDisallowPermissions,
    )
}

/**
 * Unless a view model is passed in, it is taken from Koin.
 */
@Composable
fun TrainerVideoScreen(
    navigationObserver:  ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    viewModel: TrainerVideoViewModel = koinViewModel()
) {

    val lifecycleOwner = LocalLifecycleOwner.current

    // This runs in the composable body, so it repeats on every recomposition, not just once.
    enrollmentViewModel.bindViewModel(
        viewModel = viewModel,
    )

    // Keyed on the view model instance, so navigation is observed once per instance and restarts
    // only when a different instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.observeNavigation(lifecycleOwner, navigationObserver)
    }

    // Keyed on composeRoute, so the enrollment view model is told again each time applyRoute
    // replaces the route.
    LaunchedEffect(viewModel.composeRoute) {
        enrollmentViewModel.onStepStateChanged(viewModel)
    }

    val uiState = viewModel.state.value

    val context = LocalContext.current

    // The view model's onResume runs each time the screen resumes (back from the settings).
    OnLifecycleEvents(
        onResume = viewModel::onResume,
    )


    // The video is empty until a trainer has been decoded.
    SkipButton(
        text = uiState.selectedTrainer?.videoSelected.orEmpty(),
        onSkipClick = viewModel::onSkip,
        icon = {}
    )

    // Shown while isBottomSheetVisible is set, which onSkip sets when notifications are off;
    // closing it calls onContinue. With no trainer decoded, both texts are empty strings.
    GoToSettingsSheet(
        title = uiState.selectedTrainer?.firstName ?: "",
        message = uiState.selectedTrainer?.image ?: "",
        onGoToSettings = {
                         context.startActivity(context.startAppSettings())
                         },
        onClosingBottomSheet = viewModel::onContinue,
        isVisible = uiState.isBottomSheetVisible
    )
}
