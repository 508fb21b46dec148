/*
 * Renders the session timer screen. TimerRoute gets a Hilt view model, subscribes the navigation
 * observer to its direction stream, reads the current TimerSessionUiState and picks a color set
 * based on whether an audio option is present. It then lays out a Scaffold in which TimerContent
 * draws the timer from the state's durations and a computed progress fraction. LeaveConfirmation
 * is wired to view-model callbacks that are remembered per view model instance.
 */
package app.timer.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.loki.ui2.SessionUtils
import app.metric.Metric
import app.navigation18.ActivityNavigationObserver
import app.timer2.TimerComposables
import app.ui.support.SystemBarsEffect
import app.ui.timer.TimerColors
import app.ui6.OptionalLabel
import app.compose.screen.ThemeLocals
import app.signup.ui.ErrorBanner
import app.inappmessage.ReminderActionReference
import app.navigation2.ViewModelActionInvoker
import app.workout.feedback.IndexedViewModelAction
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.timer.TimerState

/**
 * Stateless body: every value comes from parameters, and onAction is only forwarded into the
 * lambda built from CalibrationData together with text, metricCard and visible.
 */
@Composable
internal fun TimerContent(
    modifier: Modifier,
    state: TimerState,
    durationMillis: Long,
    startTime: Long?,
    progress: Float,
    text: String?,
    visible: Boolean,
    metricCard: Metric<*>?,
    colors: TimerColors,
    onAction: () -> Unit
) {

    // The raw progress fraction goes to FloatAnimation with a one-second linear tween, and the
    // timer layout receives that result rather than the raw value.
    val serializedProgress = FloatAnimation(
        progress = progress,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
    )
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two 0.1 spacers and the 0.8 box split the column's height, so the timer area takes
        // 80 percent of it and sits vertically centered.
        Spacer(modifier = Modifier.weight(0.1f))
        Box(
            modifier = Modifier.weight(0.8f),
            contentAlignment = Alignment.Center
        ) {
            // Compose resolves infinite gradient offsets to the drawing bounds, so the progress
            // brush runs from the top-right corner to the bottom-left corner.
            TimerComposables.timerLayout(
                state = state,
                durationMillis = durationMillis,
                startTimeInMillis = startTime,
                progress = serializedProgress,
                remainingTimeTextColor = colors.timerCircularProgressBackgroundColor,
                circularProgressEaseInBrush = Brush.linearGradient(
                    listOf(
                        ThemeLocals.appColors.progressGradientStart,
                        ThemeLocals.appColors.progressGradientEnd,
                    ),
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                ),
                circularProgressEaseInColor = Dimens.strokeWidth,
                circularProgressEaseInTextStyle = ThemeLocals.typography.displayLarge,
                circularProgressEaseInTextColor = colors.durationTextColor,
                circularProgressSteadyColor = colors.targetTextColor,
                earseInBrush = rememberComposableLambda(
                    1373629066,
                    true,
                    CalibrationData(text, metricCard, visible, onAction)
                )
            )
        }
        Spacer(modifier = Modifier.weight(0.1f))
    }
}

@Composable
internal fun TimerRoute(
    navigationObserver: ActivityNavigationObserver,
    viewModel: TimerSessionViewModel = run {
        // The default argument is evaluated in composition, so the Hilt view model and the
        // navigation subscription are set up only when the caller passes no view model.
        val navigationViewModel = hiltViewModel<TimerSessionViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the view model, so the observer is registered once per instance rather than on
        // every recomposition, and it is bound to the lifecycle owner.
        LaunchedEffect(navigationViewModel) {
            navigationViewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
        navigationViewModel
    },
) {
    val state = viewModel.state.value

    // This holds the screen height in dp; for an 800 dp screen, the content gets a top padding of
    // 64 dp.
    val heightPx =
        LocalConfiguration.current.screenHeightDp.toFloat()

    val colors = ThemeLocals.appColors
    // With an audio option, the screen uses inverse text colors and light navigation bar icons;
    // without one, it uses primary and secondary text colors and dark icons.
    val timeColors =
        if (state.audioOption != null)
            TimerColors(
                navigationBarDarkIcons = false,
                timerCircularProgressBackgroundColor = SessionUtils.alpha10Tertiary(colors),
                durationTextColor = colors.textInverse,
                targetTextColor = colors.textInverse,
                pauseButtonColors = ThemeLocals.primaryButtonColors,
                stopButtonColors = ThemeLocals.tertiaryButtonColors
            )
        else
            TimerColors(
                navigationBarDarkIcons = true,
                timerCircularProgressBackgroundColor = SessionUtils.alpha10Primary(colors),
                durationTextColor = colors.textPrimary,
                targetTextColor = colors.textSecondary,
                pauseButtonColors = ThemeLocals.secondaryButtonColors,
                stopButtonColors = ThemeLocals.primaryButtonColors
            )


    SystemBarsEffect.applySystemBarsAppearance(
        navigationBarDarkIcons = timeColors.navigationBarDarkIcons,
    )
    ErrorBanner.Effect {}
    OptionalLabel(state.audioOption?.imageUrl)

    // The top bar reuses one shared composable lambda instance, while the bottom bar is rebuilt
    // from the height, state, view model and colors.
    Scaffold(
        topBar = TimerScreenSingletons.cachedLambda,
        bottomBar = {
            TimerProgressContent(
                heightPx, state, viewModel, timeColors
            )
        },
        containerColor = ThemeLocals.appColors.background,
    ) { paddingValues ->
        val xy = remember(viewModel) { StateActionAdapter(viewModel) }

        // Progress example: a duration of 29000 ms and an objective of 60000 ms give (1000 +
        // 29000) / 60000 = 0.5; an objective of zero or less yields 0f and avoids dividing by
        // zero.
        TimerContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(
                    top = (heightPx * 0.08f).dp
                ),
            state = state.timerState,
            durationMillis = state.sessionDurationInMillis,
            startTime = state.sessionObjectiveInMillis,
            progress = if (state.sessionObjectiveInMillis > 0) {
                (1000L + state.sessionDurationInMillis).toFloat() / state.sessionObjectiveInMillis.toFloat()
            } else 0f,
            text = state.audioOption?.title,
            visible = state.isMuted,
            metricCard = state.metricCard,
            colors = timeColors,
            onAction = xy
        )

        // Each callback is remembered with the view model as its key, so recomposition reuses the
        // same instances and only a new view model creates new ones.
        LeaveConfirmation(
            shouldShowIcon = state.isToShowBottomSheet,
            onDismiss = remember(viewModel) { ReminderActionReference(viewModel, 2) },
            onConfirm = remember(viewModel) { IndexedViewModelAction(viewModel, 5) },
            onCancel = remember(viewModel) { ViewModelActionInvoker(viewModel, 4) }
        )
    }
}
