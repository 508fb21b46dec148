/*
 * Renders the enrollment step where the user picks a personal trainer by swiping a horizontal
 * pager of trainer cards. The screen composable registers its step view model with the shared
 * enrollment view model and forwards toast, error-elevation and step-state changes to it. It then
 * shows a loading indicator, an error screen with retry, or the pager content. The content owns
 * one pager state that the pager, the arrow row and the select button all read, so they agree on
 * the current page. Page moves requested through the state's scrollMovement are animated and then
 * reset to zero by writing back into the view model's state.
 */
package app.enrollment.ui3

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import loading.FullScreenLoading as TrainingPlanEnrollmentLoadingIndicator
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver as Navigator
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.ui.image.RemoteImage
import app.ui.testing.automationTag
import app.ui.modifier.testTagsAsResourceId
import com.google.accompanist.pager.HorizontalPagerIndicator
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import trainer2.PersonalTrainer

@Composable
internal fun TrainerPickingScreen(
    navigator: Navigator,
    enrollmentViewModel: EnrollmentViewModel,
    viewModel: TrainerPickingViewModel = hiltViewModel<TrainerPickingViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs inside the default-argument expression, so it is evaluated during composition
        // whenever the caller does not pass a view model.
        enrollmentViewModel.setCurrentStep(stepViewModel)
        // Keyed on the view model instance, so navigation observation starts once per instance and
        // is cancelled when the screen leaves composition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigator)
        }
        // Restarts only when stepState differs from its value at the previous composition, so the
        // enrollment view model is told once per change.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    val uiState = viewModel.state.value

    val isToShowToast = uiState.isToShowToast
    // Keyed on the flag alone: a new activeToast arriving while isToShowToast stays true is not
    // forwarded until the flag changes.
    LaunchedEffect(isToShowToast) {
        enrollmentViewModel.toShowToast(isToShowToast, uiState.activeToast)
    }

    uiState.hasError.let { hasError ->
        LaunchedEffect(hasError) {
            // Runs on every change of hasError, including the switch back to false after a
            // successful retry.
            enrollmentViewModel.updateElevation(hasError)
        }
    }

    Box(modifier = Modifier.testTagsAsResourceId()) {
        // Order matters: while loading or submitting, the loading indicator wins even if hasError
        // is also set.
        when {
            // Example: isLoading true and hasError true shows the loading indicator, not the error
            // screen.
            uiState.isSubmitting || uiState.isLoading -> {
                TrainingPlanEnrollmentLoadingIndicator()
            }

            uiState.hasError -> {
                ErrorScreen(
                    title = stringResource(id = 2131958665),
                    description = stringResource(id = 2131958848),
                    buttonText = stringResource(id = 2131958978),
                    onButtonClick = viewModel::onRetry,
                )
            }

            else -> {
                TrainerPickingScreenContent(
                    state = uiState,
                    viewModel = viewModel,
                )
            }
        }
    }
}

/**
 * Lays out the trainer pager, the arrow row and the select button in a column over the primary
 * background, all driven by one remembered pager state.
 */
@Composable
internal fun TrainerPickingScreenContent(
    state: TrainerPickingUiState,
    viewModel: TrainerPickingViewModel,
) {
    val backgroundColor = LocalAppColors.current.backgroundPrimary
    // The page count is a lambda, so the pager re-reads the list size when the trainer list
    // changes, while the current page survives recomposition.
    val pagerState = rememberPagerState { state.availableTrainers.size }

    BoxWithConstraints(modifier = Modifier.background(backgroundColor)) {
        // Scrolls by the page offset requested in the state, then clears the request.
        LaunchedEffect(state.scrollMovement) {
            // Example: on page 2 with scrollMovement 1 the pager animates to page 3. After the
            // reset to 0 the effect restarts and scrolls to the current page, which does nothing.
            // Because the key passes through 0, repeating the same offset still triggers a new
            // scroll.
            pagerState.animateScrollToPage(pagerState.currentPage + state.scrollMovement)
            // If a new scrollMovement cancels the animation, this line is not reached and the
            // newer request performs the reset instead.
            viewModel.state.value = viewModel.state.value.copy(scrollMovement = 0)
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the pager all height left after the arrows and the button.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                TrainerCard(
                    trainer = state.availableTrainers[page],
                    fullProfileClick = { viewModel.onFullProfileClick(state.availableTrainers[page]) },
                )
            }
            PagerArrows(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                pagerState = pagerState,
                backClick = viewModel::onBackClick,
                forwardClick = { viewModel.onForwardClick(pagerState) },
            )
            TrainButton(
                enabled = !state.isSubmitting,
                availableTrainers = state.availableTrainers,
                pagerState = pagerState,
                onSelectedTrainer = state::trainerAt,
                onSelectTrainer = viewModel::onSelectTrainer,
            )
        }
    }
}

/**
 * Used as the full size of the profile icon in TrainerDetails, including its end padding.
 */
val ContentSpacing = 16.dp

/**
 * Tints the back arrow disabled on the first page and the forward arrow disabled on the last page.
 * Only the tint changes: tapping either arrow still calls its callback.
 */
@Composable
fun PagerArrows(
    modifier: Modifier,
    pagerState: PagerState,
    backClick: () -> Unit,
    forwardClick: () -> Unit,
) {
    // The transition targets the current page, so each page change fades both arrow colors with a
    // default tween, e.g. moving from page 0 to 1 fades the back arrow from disabled to primary.
    val transition = updateTransition(targetState = pagerState.currentPage, label = "colorTransition")
    val backArrowColor by transition.animateColor(transitionSpec = { tween() }) { page ->
        if (page == 0) LocalAppColors.current.iconDisabled else LocalAppColors.current.iconPrimary
    }
    val forwardArrowColor by transition.animateColor(transitionSpec = { tween() }) { page ->
        if (page == pagerState.pageCount - 1) {
            LocalAppColors.current.iconDisabled
        } else {
            LocalAppColors.current.iconPrimary
        }
    }

    Row(
        modifier = modifier,
    ) {
        // The outer padding spaces the arrow from the indicator without being tappable, while the
        // padding after clickable enlarges the tap area.
        Icon(
            painter = painterResource(id = 2131231263),
            contentDescription = null,
            modifier = Modifier
                .automationTag("move_enrollment_personal_trainer_picking_left_arrow_button")
                .padding(end = Dimens.spacingLarge)
                .clickable(onClick = backClick)
                .padding(Dimens.spacingSmall)
                .align(Alignment.CenterVertically),
            tint = backArrowColor,
        )
        // Shares the pager state, so the highlighted dot follows swipes as well as arrow taps.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            modifier = Modifier.align(Alignment.CenterVertically),
            activeColor = LocalAppColors.current.indicatorActive,
            inactiveColor = LocalAppColors.current.indicatorInactive,
        )
        Icon(
            painter = painterResource(id = 2131231266),
            contentDescription = null,
            modifier = Modifier
                .automationTag("move_enrollment_personal_trainer_picking_right_arrow_button")
                .padding(start = Dimens.spacingLarge)
                .clickable(onClick = forwardClick)
                .padding(Dimens.spacingSmall)
                .align(Alignment.CenterVertically),
            tint = forwardArrowColor,
        )
    }
}

/**
 * Labels the button with the current trainer's name and, on tap, passes the trainer at the current
 * page to onSelectTrainer. availableTrainers must contain an entry at currentPage, so an empty
 * list fails on page 0.
 */
@Composable
fun TrainButton(
    enabled: Boolean,
    availableTrainers: List<PersonalTrainer>,
    pagerState: PagerState,
    onSelectedTrainer: (Int) -> PersonalTrainer,
    onSelectTrainer: (PersonalTrainer) -> Unit,
) {
    Box {
        val text = stringResource(
            id = 2131964658,
            availableTrainers[pagerState.currentPage].name,
        )
        // currentPage is read when the button is tapped, not when it is composed, so a tap during
        // a swipe selects the page current at that moment.
        val onClick = {
            onSelectTrainer(onSelectedTrainer(pagerState.currentPage))
        }
        PrimaryButton(
            modifier = Modifier
                .automationTag("move_enrollment_personal_trainer_picking_train_button")
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingLarge),
            text = text,
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * Reports its measured size into the caller's state. onSizeChanged comes before padding, so the
 * reported size includes the inner padding.
 */
@Composable
fun TrainerDetails(
    modifier: Modifier,
    trainer: PersonalTrainer,
    size: MutableState<IntSize>,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .background(LocalAppColors.current.surfacePrimary, LocalAppShapes.current.large)
            .onSizeChanged { size.value = it }
            .padding(
                start = Dimens.spacingMedium,
                top = Dimens.spacingMedium,
                end = Dimens.spacingMedium,
                bottom = Dimens.spacingSmall,
            ),
    ) {
        Text(
            text = trainer.name,
            style = LocalTypography.current.titleMedium,
        )
        Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        // A null biography omits both the text and its trailing spacer. Longer text is cut to four
        // lines with an ellipsis.
        trainer.shortBiography?.let { description ->
            Text(
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = LocalSecondaryTypography.current.bodySmall,
            )
            Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        }
        // The whole row, icon and label, is the tap target for the full-profile action.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(vertical = Dimens.spacingSmall),
        ) {
            // The end padding sits inside the fixed ContentSpacing size, so the drawn icon is
            // narrower than ContentSpacing.
            Icon(
                painter = painterResource(id = 2131231296),
                contentDescription = null,
                modifier = Modifier
                    .size(ContentSpacing)
                    .padding(end = Dimens.spacingSmall),
                tint = LocalAppColors.current.iconPrimary,
            )
            Text(
                text = stringResource(id = 2131964659),
                modifier = Modifier.automationTag("move_enrollment_personal_trainer_picking_full_profile_button"),
                style = LocalTypography.current.labelMedium,
            )
        }
    }
}

/**
 * Stacks the trainer's optional selection image behind a details panel anchored to the bottom,
 * padding the image by half the panel's measured height.
 */
@Composable
fun TrainerCard(
    trainer: PersonalTrainer,
    fullProfileClick: () -> Unit,
) {
    // Remembered per card and starting at zero, so on the first frame the image has no bottom
    // padding until the details report their size.
    val cardSize = remember { mutableStateOf(IntSize.Zero) }

    Box(modifier = Modifier.fillMaxSize()) {
        val imageUrl = trainer.selectionImage
        // Without a selection image the card shows only the details panel.
        if (imageUrl != null) {
            // Keeps the image clear of the lower half of the details card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = with(LocalDensity.current) { (cardSize.value.height / 2).toDp() }),
            ) {
                RemoteImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter),
                    url = imageUrl,
                    shape = AppShapes.Default.imageShape,
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Drawn after the image, so the panel overlaps its lower edge. Example: a 400 px tall
        // panel gives the image 200 px of bottom padding, converted to dp.
        TrainerDetails(
            modifier = Modifier.align(Alignment.BottomCenter),
            trainer = trainer,
            size = cardSize,
            onClick = fullProfileClick,
        )
    }
}
