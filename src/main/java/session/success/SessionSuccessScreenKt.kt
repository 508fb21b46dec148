/*
 * Shows the screen that appears after a session ends, built with Jetpack Compose. The top-level
 * composable gets its view model from Hilt and starts navigation observation. It then shows either
 * a loading screen or the content, with a bottom sheet composed on top. The content reveals its
 * sections one after another: mood development appears after a short delay, and each section's
 * onAnimationFinished callback unlocks the next present section, ending with the confirmation
 * button. A header behind the content follows the content's scroll through one shared ScrollState,
 * and the measured content height sizes the header so both can scroll the same distance.
 */
package session.success

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppSecondaryTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalMindColors
import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay

/**
 * The default argument runs during composition and starts observeNavigation once for each view
 * model instance, keyed by that instance. A caller that passes its own viewModel therefore skips
 * this navigation observation.
 */
@Composable
fun SessionSuccessScreen(
    handler: ActivityNavigationObserver,
    viewModel: SessionSuccessViewModel = hiltViewModel<SessionSuccessViewModel>().also { sessionViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(sessionViewModel) {
            sessionViewModel.observeNavigation(lifecycleOwner, handler)
        }
    },
) {
    val context = LocalContext.current
    val state = viewModel.uiState.value
    StatusBarStyle(isDarkIcons = false)
    // The context is captured here so the view model receives it when the button is clicked.
    val onDone = { viewModel.onDoneClicked(context) }
    // An empty enabled handler consumes system back presses, so back does nothing while this
    // screen is composed.
    BackHandler {}

    if (state.isLoading) {
        LoadingScreen()
    } else {
        // Resume tracking is registered only once loading has finished, not while the loading
        // screen is showing.
        OnLifecycleEvents(onResume = viewModel::trackSuccessScreenOpen)
        // onBack is passed down as the mood section's info click, so the info button opens the
        // bottom sheet.
        SessionSuccessScreenContent(
            state = state,
            onBack = viewModel::showBottomSheet,
            onDone = onDone,
        )
    }

    // The sheet is composed whether or not loading is shown. Dismissing it and tapping its button
    // both call hideBottomSheet.
    ModalSheet(enabled = state.isToShowBottomSheet, onClick = viewModel::hideBottomSheet)
}

@Composable
fun SessionSuccessScreenContent(
    state: SessionSuccessUiState,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // Holds the height in pixels measured from the scrolling Column. It is 0 until the first
    // layout, and the header spacer and the reveal sections read it.
    var contentHeight by remember { mutableIntStateOf(0) }
    // These flags form the reveal chain. This composable only ever sets them to true, so a
    // revealed section stays visible.
    var isMoodDevelopmentShown by remember { mutableStateOf(false) }
    var isToShowMoodImpact by remember { mutableStateOf(false) }
    var isToShowTip by remember { mutableStateOf(false) }
    var isToShowConfirmation by remember { mutableStateOf(false) }

    // Reveals the mood development shortly after the screen appears
    LaunchedEffect(Unit) {
        // With this 100 ms delay the first section starts hidden and animates in, rather than
        // appearing already visible.
        delay(100)
        isMoodDevelopmentShown = true
    }

    val listState = rememberLazyListState()
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemScrollOffset.toFloat() }
            .collect { scrollOffset.floatValue = it }
    }

    val navigationBars = WindowInsets.navigationBars
    // Converts the navigation bar bottom inset from pixels to dp. The result is recomputed only
    // when the insets object or the density changes.
    val bottomPadding = remember(navigationBars, density) {
        with(density) { navigationBars.getBottom(density).toDp() }
    }
    val mindColors = LocalMindColors.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(mindColors.background)
            .statusBarsPadding()
    ) {
        // Follows the content scroll without being scrollable by the user
        SuccessHeader(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState, enabled = false),
            mindColors.headerBrush,
            state.isToAnimateHeader,
            LocalMindDimensions.current.headerHeight,
            mindColors.background,
        ) {
            // The spacer height is content height plus bottom padding, so the header's scroll
            // range matches the Column's and the shared offset stays valid for both. For example,
            // 2000 px at density 2 gives 1000 dp, and adding 24 dp of padding gives 1024 dp.
            Spacer(modifier = Modifier.height(with(density) { contentHeight.toDp() } + bottomPadding))
        }

        // The bottom padding comes before verticalScroll so the viewport ends above the navigation
        // bar. onSizeChanged comes after it, so it reports the full scrolled content height rather
        // than the viewport height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomPadding)
                .verticalScroll(scrollState)
                .onSizeChanged { contentHeight = it.height }
                .padding(horizontal = Spacing.screenPadding),
            verticalArrangement = defaultVerticalArrangement(),
        ) {
            Spacer(modifier = Modifier.height(SessionSuccessDimens.topSpacing))

            // Session Summary
            SessionSummary(state.activityDuration)

            Spacer(modifier = Modifier.height(Spacing.medium))

            // Mood Development; the following sections are revealed one after another
            MoodDevelopmentSection(
                visible = isMoodDevelopmentShown,
                contentHeight = contentHeight,
                title = state.moodDevelopmentTitle,
                description = state.moodDevelopmentDescription,
                moodBeforeIcon = moodIconRes(state.moodBefore),
                moodAfterIcon = moodIconRes(state.moodAfter),
                moodBeforeLabel = state.moodBeforeLabel,
                moodAfterLabel = state.moodAfterLabel,
                moodDevelopment = state.moodDevelopment,
                onInfoClick = onBack,
                onAnimationFinished = {
                    when {
                        // The next section is chosen in priority order: mood impact, then tip,
                        // then confirmation. For example, with no mood impact but a tip, the tip
                        // is revealed and the button follows once the tip finishes animating.
                        state.hasMoodImpact -> isToShowMoodImpact = true
                        state.hasTip -> isToShowTip = true
                        else -> isToShowConfirmation = true
                    }
                },
            )

            Spacer(modifier = Modifier.height(Spacing.large))

            if (state.hasMoodImpact) {
                // Together with the spacer above the if, this leaves two Spacing.large gaps
                // between the mood development section and the impact card.
                Spacer(modifier = Modifier.height(Spacing.large))
                MoodImpactCard(
                    visible = isToShowMoodImpact,
                    contentHeight = contentHeight,
                    moodImpact = state.moodImpact,
                    onAnimationFinished = {
                        if (state.hasTip) {
                            isToShowTip = true
                        } else {
                            isToShowConfirmation = true
                        }
                    },
                )
                Spacer(modifier = Modifier.height(Spacing.large))
            }

            if (state.hasTip) {
                Spacer(modifier = Modifier.height(Spacing.large))
                TipCard(
                    visible = isToShowTip,
                    contentHeight = contentHeight,
                    tip = state.tip,
                    onAnimationFinished = { isToShowConfirmation = true },
                )
                Spacer(modifier = Modifier.height(Spacing.large))
            }

            Spacer(modifier = Modifier.height(Spacing.extraLarge))

            ConfirmationButton(
                enabled = isToShowConfirmation,
                onClick = onDone
            )
        }
    }
}

/**
 * Shows the success title above a line made of the duration label, a space and the formatted
 * duration. Only the duration is drawn in bold primary text, while the rest of the line uses the
 * secondary colour.
 */
@Composable
fun SessionSummary(activityDuration: Int) {
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current
    val durationText = buildAnnotatedString {
        append(stringResource(R.string.session_duration))
        append(" ")
        withStyle(
            SpanStyle(
                color = colors.textPrimary,
                fontSize = typography.body.fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
            )
        ) {
            // activityDuration is passed to formatDuration unchanged, together with the flag
            // false.
            append(formatDuration(activityDuration, false))
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val durationTitle = stringResource(R.string.session_success_title)

        Text(
            text = durationTitle,
            color = colors.textPrimary,
            style = typography.title,
        )

        Spacer(modifier = Modifier.height(SessionSuccessDimens.summarySpacing))

        Text(
            text = durationText,
            color = colors.textSecondary,
            style = LocalAppSecondaryTypography.current.body,
        )
    }
}

/**
 * The sheet holds only a confirmation button, enabled from the start, so it fades in as soon as
 * the sheet is composed. Dismissing the sheet and tapping the button call the same onClick.
 */
@Composable
fun ModalSheet(enabled: Boolean, onClick: () -> Unit) {
    AppBottomSheet(isVisible = enabled, onDismissRequest = onClick) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ConfirmationButton(true, onClick)
        }
    }
}

/**
 * Keeps its own visible flag that latches to true the first time enabled becomes true.
 */
@Composable
fun ConfirmationButton(enabled: Boolean, onClick: () -> Unit) {
    var visible by remember { mutableStateOf(false) }

    // Keyed on enabled, so the effect reruns on each change, but it only ever sets visible to
    // true. A later false leaves the button shown, so the fadeOut exit is never triggered from
    // here.
    LaunchedEffect(enabled) {
        if (enabled) {
            visible = true
        }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        PrimaryButton(
            buttonText = stringResource(id = R.string.success_confirmation_button),
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            shouldAnimate = false,
        )
    }
}
