/*
 * Draws the exercise game screen by reading the view model's game UI state and passing its flags
 * down to composables that draw the background, Lottie animations and overlays. GameScreen
 * resolves the Lottie raw resources and the header title, and forwards audio-permission and
 * signal-strength changes back to the view model through keyed effects. GameScreenLayout and
 * GameHud each choose the same height fraction from the restart and interpolation flags, so the
 * animation area and the HUD line up. GameDialogContent draws the dialog for the current overlay
 * kind and sends user actions back to the view model as callbacks.
 */
package app.game.screen

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.b2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talratix.guarda.bluetooth.model.PositionState
import app.game.ui3.LottieGameAnimation
import app.game.ui3.StateMachineTriggers
import app.game.dimens.GameDimens
import app.game.dimens.GameSizes
import app.game.feedback.TargetReachedEffect
import app.game.lottie.compositionAspectRatio
import app.game.model.GameAnimations
import app.game.model.GameUiState
import app.game.model.OverlayState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import app.game.viewmodel.GameViewModel
import app.help.ui.ConnectionRetryCard
import app.loki.ui.LokiHeader
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import app.ui.dimens11.Dimens
import app.ui.permissions.rememberPermissionState
import app.referral.ui.ResourceTimeUtils
import app.ui.shadow.shadowColor
import app.ui.surface.ElevatedSurface
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.toast.CustomToast
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun GameScreen(
    viewModel: GameViewModel,
    onTryAgainButtonClick: () -> Unit
) {
    // The UI state is read through its value property, so this composable recomposes when that
    // state object changes, while signal strength and the BLE error are collected from flows with
    // lifecycle awareness.
    val gameState = viewModel.uiState.value
    val signalStrength = viewModel.signalStrength.collectAsStateWithLifecycle().value
    val pendingBleError = viewModel.pendingBleError.collectAsStateWithLifecycle().value

    val currentAssessment = gameState.currentAssessment
    val isSensorDisabled = gameState.isSensorDisabled
    val isDualLokiOverdriveMode = gameState.isDualLokiOverdriveMode

    // Dual mode needs three separate raw animations named after the assessment, for example
    // "squat" gives "squat_body", "squat_target" and "squat_sparkles"; single mode uses the plain
    // name for the body only. With no current assessment the name is null, and the body id is
    // passed on as whatever rawResIdByName returns for null.
    val lottieAnimations = if (isDualLokiOverdriveMode) {
        GameAnimations(
            body = ResourceTimeUtils.rawResIdByName(currentAssessment?.animationName?.plus("_body")),
            target = ResourceTimeUtils.rawResIdByName(currentAssessment?.animationName?.plus("_target")),
            sparkles = ResourceTimeUtils.rawResIdByName(currentAssessment?.animationName?.plus("_sparkles"))
        )
    } else {
        GameAnimations(
            body = ResourceTimeUtils.rawResIdByName(currentAssessment?.animationName),
            target = null,
            sparkles = null
        )
    }
    // Both permission flags below serve as keys for the effect at 106, so a grant or a permanent
    // denial re-runs the view model callback.
    val audioPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    val isAudioGranted = audioPermission.isGranted()
    val isAudioPermanentlyDenied = audioPermission.isPermanentlyDenied()

    val shouldDecreaseOpacity = gameState.shouldDecreaseOpacity

    // Re-runs whenever one of the three keys changes, and also once on first composition. It
    // passes the gameState that was captured when the effect launched, not a later value.
    LaunchedEffect(isAudioGranted, isAudioPermanentlyDenied, shouldDecreaseOpacity) {
        viewModel.onAudioPermissionChanged(gameState, audioPermission)
    }
    // Runs once for the first value and again for each distinct signal strength, because the
    // effect restarts only when its key changes.
    LaunchedEffect(signalStrength) {
        viewModel.onSignalStrengthChanged(signalStrength)
    }

    val headerModifier = Modifier.fillMaxWidth().statusBarsPadding()
    // Title from the game state, falling back to the pending BLE error
    val topBarTitle = gameState.titleResName?.let { ResourceTimeUtils.stringByName(it) }
        ?: pendingBleError?.let { ResourceTimeUtils.stringByName(it) }
    // A zIndex of 1 puts the header above the game column (default 0) and below the zIndex 2
    // overlays when they share a parent. The same extra top padding as the content column is added
    // only while the sensor is enabled.
    LokiHeader(
        modifier = (if (!isSensorDisabled) headerModifier.padding(top = b2_2.a) else headerModifier).zIndex(1f),
        title = topBarTitle
    )
    FadingSurface(
        modifier = Modifier.statusBarsPadding().zIndex(2f),
        isPlaying = gameState.isOpacityVisible,
        opacity = gameState.opacity
    )

    // The content column gets the same sensor-dependent top padding as the header, so the two stay
    // aligned.
    val contentModifier = Modifier.fillMaxSize().systemBarsPadding()
    Column(
        modifier = if (!isSensorDisabled) contentModifier.padding(top = b2_2.a) else contentModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The game is drawn only when the state marks it visible and a body animation resource was
        // found, so a missing resource leaves the column empty instead of failing.
        if (gameState.isGameVisible && lottieAnimations.body != null) {
            // The position falls back to NEUTRAL when the sensor state or its position is null, so
            // PositionIndicator always receives a value.
            GameScreenLayout(
                lottieAnimations = lottieAnimations,
                spriteMarker = gameState.spriteMarker,
                spriteHeight = gameState.spriteHeight,
                spriteBaseName = gameState.spriteBaseName,
                isCorrect = gameState.isCorrect,
                isInterpolating = gameState.isInterpolating,
                shouldRestartSeq = gameState.shouldRestartSeq,
                isAnimationOverlayActive = gameState.isAnimationOverlayActive,
                isFeedbackOverlayActive = gameState.isFeedbackOverlayActive,
                isDualLokiOverdriveMode = gameState.isDualLokiOverdriveMode,
                isBodyPulsing = gameState.isBodyPulsing,
                repetitions = gameState.repetitions,
                positionState = viewModel.sensorState.collectAsStateWithLifecycle().value?.positionState
                    ?: PositionState.NEUTRAL,
                gameState = gameState.gameState
            )
        }
    }

    // The pause control and the progress counter sit in the bottom-start corner. A click is sent
    // to the view model's pause handler.
    PauseOverlay(
        modifier = Modifier.statusBarsPadding().zIndex(2f),
        isPaused = gameState.isPaused,
        isVisible = gameState.isPauseVisible,
        completed = gameState.completedCount,
        total = gameState.totalCount,
        onClick = { viewModel.onPauseButtonClick() }
    )
    GameHud(
        modifier = Modifier.zIndex(2f),
        uiState = gameState
    )
    // This picks the dialog from the view model's overlay state itself, and only the retry action
    // of the connection card comes from the caller.
    GameDialogContent(
        modifier = Modifier.zIndex(2f),
        viewModel = viewModel,
        onConnectionRetryCardTryAgainButtonClick = onTryAgainButtonClick
    )
    // Dismissing the toast asks the view model to hide it, and the toast stays visible until the
    // state changes.
    CustomToast(
        modifier = Modifier.statusBarsPadding().fillMaxWidth().zIndex(2f),
        data = gameState.toast,
        onDismiss = { viewModel.hideGameToast() }
    )
}

@Composable
fun GameScreenLayout(
    lottieAnimations: GameAnimations,
    spriteMarker: LottieClipSpec.Marker?,
    spriteHeight: Float,
    spriteBaseName: String?,
    isCorrect: Boolean,
    isInterpolating: Boolean,
    shouldRestartSeq: Boolean,
    isAnimationOverlayActive: Boolean,
    isFeedbackOverlayActive: Boolean,
    isDualLokiOverdriveMode: Boolean,
    isBodyPulsing: Boolean,
    repetitions: Int,
    positionState: PositionState,
    gameState: GameState
) {
    // Screen pixel sizes set the gradient endpoints, so the gradient spans the whole display and
    // not just this composable's bounds.
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val screenWidthPx = displayMetrics.widthPixels.toFloat()
    val screenHeightPx = displayMetrics.heightPixels.toFloat()

    // Gradient stops, endpoints and color follow the current Lottie marker
    val markerName = spriteMarker?.marker ?: spriteBaseName
    // For "secondStateStart" the first stop moves to 0.68 and, with the color at 224, both stops
    // use the accent color, so the gradient shows a solid accent color. In every other state the
    // stop eases back to 0 over 1000 ms.
    val gradientStartStop by animateFloatAsState(
        targetValue = if (markerName == "secondStateStart") 0.68f else 0f,
        animationSpec = tween(durationMillis = 1000)
    )
    // For "thirdStateStart" the gradient reaches its second color at 43% of its length instead of
    // at the end.
    val gradientEndStop by animateFloatAsState(
        targetValue = if (markerName == "thirdStateStart") 0.43f else 1f,
        animationSpec = tween(durationMillis = 1000)
    )
    // In the third state the gradient runs diagonally from the top-right corner (screenWidthPx, 0)
    // to the bottom-left corner (0, screenHeightPx). Otherwise it runs vertically down the
    // horizontal center.
    val gradientStart by animateOffsetAsState(
        targetValue = if (markerName == "thirdStateStart") {
            Offset(screenWidthPx, 0f)
        } else {
            Offset(screenWidthPx / 2f, 0f)
        },
        animationSpec = tween(durationMillis = 1000)
    )
    val gradientEnd by animateOffsetAsState(
        targetValue = if (markerName == "thirdStateStart") {
            Offset(0f, screenHeightPx)
        } else {
            Offset(screenWidthPx / 2f, screenHeightPx)
        },
        animationSpec = tween(durationMillis = 1000)
    )
    // The second color is accent only in the second state and accentSecondary in all other states,
    // animated over 1000 ms.
    val gradientColor by animateColorAsState(
        targetValue = if (markerName == "secondStateStart") {
            LocalAppColors.current.accent
        } else {
            LocalAppColors.current.accentSecondary
        },
        animationSpec = tween(durationMillis = 1000)
    )

    // The area takes 50% of the available height while idle (neither restarting nor interpolating)
    // and 58% while the sequence restarts or interpolates. GameHud uses the same 0.58 value so the
    // HUD matches this area.
    val lokiTargetScale = if (!shouldRestartSeq && !isInterpolating) {
        0.5f
    } else {
        0.58f
    }
    var backgroundModifier: Modifier = Modifier.fillMaxHeight(lokiTargetScale)
    // The animated diagonal gradient appears only during the animation overlay or a body pulse.
    // With no overlay active the area keeps no background.
    if (isAnimationOverlayActive || isBodyPulsing) {
        backgroundModifier = backgroundModifier.background(
            Brush.linearGradient(
                gradientStartStop to LocalAppColors.current.accent,
                gradientEndStop to gradientColor,
                start = gradientStart,
                end = gradientEnd
            )
        )
    }
    // Background modifiers draw in chain order, so when both overlays are active this vertical
    // gradient is painted after the diagonal one and covers it.
    if (isFeedbackOverlayActive) {
        backgroundModifier = backgroundModifier.background(
            Brush.verticalGradient(
                listOf(LocalAppColors.current.accent, LocalAppColors.current.accentSecondary)
            )
        )
    }

    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The bottom gradient strip appears only in the idle state, the same condition that
        // selects the 0.5 height.
        if (!shouldRestartSeq && !isInterpolating) {
            Box(
                modifier = Modifier
                    .padding(bottom = Dimens.bottomSpacing)
                    .fillMaxWidth()
                    .height(GameDimens.bottomGradientHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(LocalAppColors.current.gradientTop, LocalAppColors.current.gradientBottom)
                        )
                    )
            )
        }
        // Dual mode layers three animations in the bottom-centered box. The body follows the
        // sensor position, the target and the sparkles always play, and the sparkles repeat once
        // per repetition.
        if (isDualLokiOverdriveMode) {
            PositionIndicator(
                animationRes = lottieAnimations.body,
                positionState = positionState
            )
            // spriteHeight is passed as the playback speed, and the marker limits which clip of
            // the target animation plays.
            GameAnimation(
                animationRes = lottieAnimations.target,
                isPlaying = true,
                lottieAnimationOptions = spriteMarker,
                speed = spriteHeight,
                assessmentName = spriteBaseName,
                useStateMachine = isCorrect
            )
            GameAnimation(
                animationRes = lottieAnimations.sparkles,
                isPlaying = true,
                useStateMachine = isCorrect,
                iterations = repetitions
            )
        } else {
            // In single mode the body plays only while restarting or interpolating, and it stays
            // still in the idle state. Only this call passes the engine's game state, so only the
            // state-machine path here receives it.
            GameAnimation(
                animationRes = lottieAnimations.body,
                isPlaying = shouldRestartSeq || isInterpolating,
                lottieAnimationOptions = spriteMarker,
                speed = spriteHeight,
                assessmentName = spriteBaseName,
                useStateMachine = isCorrect,
                gameState = gameState
            )
        }
    }
}

/**
 * A null resource draws nothing. When useStateMachine is true the clip marker, speed and
 * iterations are ignored, because only the resource, the playing flag, the assessment name and the
 * game state reach StateMachineTriggers.
 */
@Composable
fun GameAnimation(
    animationRes: Int?,
    isPlaying: Boolean,
    lottieAnimationOptions: LottieClipSpec.Marker? = null,
    speed: Float = 1f,
    assessmentName: String? = null,
    useStateMachine: Boolean,
    iterations: Int = 1,
    gameState: GameState? = null
) {
    animationRes?.let { resId ->
        if (useStateMachine) {
            StateMachineTriggers(resId, isPlaying, assessmentName, gameState)
        } else {
            LottieGameAnimation(resId, isPlaying, lottieAnimationOptions, speed, iterations)
        }
    }
}

/**
 * Shows n as plain text that fades in and out with isPlaying, in the given color.
 */
@Composable
fun SegmentedBar(
    modifier: Modifier,
    n: Int,
    isPlaying: Boolean,
    color: Color
) {
    AnimatedVisibility(
        visible = isPlaying,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Text(text = n.toString(), color = color)
    }
}

/**
 * Fades the pulse content for count in and out with isPlaying. The modifier is applied to the
 * visibility wrapper, so alignment set by the caller still applies when hidden.
 */
@Composable
fun PulsingSurface(
    modifier: Modifier,
    count: Int,
    isPlaying: Boolean
) {
    AnimatedVisibility(
        visible = isPlaying,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PulsingSurfaceContent(n = count)
    }
}

/**
 * Instead of playing over time, the animation's progress is driven by the sensor position, so the
 * body pose follows the user. A null resource draws nothing.
 */
@Composable
fun PositionIndicator(
    animationRes: Int?,
    positionState: PositionState
) {
    animationRes?.let { resId ->
        val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
        // Each new position eases the progress toward that position's progress value over 1000 ms,
        // which smooths jumps between positions.
        val progress = animateFloatAsState(
            targetValue = positionState.getProgress(),
            animationSpec = tween(durationMillis = 1000)
        )
        // Width fills the parent and the height follows the composition's own aspect ratio, so the
        // animation is not stretched.
        LottieAnimation(
            composition = compositionResult.value,
            progress = { progress.value },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(compositionAspectRatio(compositionResult.value))
        )
    }
}

/**
 * Shows completed repetitions as a circular progress ring with the count inside, on a circular
 * shadowed surface.
 */
@Composable
fun CounterBar(
    progress: Int,
    total: Int
) {
    // The ring fraction is progress divided by total, for example 3 of 10 gives 0.3, animated
    // toward each new value.
    val animatedProgress = animateFloatAsState(progress.toFloat() / total)
    // The number counts through whole values from the previous count to the new one, not jumping
    // straight there.
    val animatedCount = animateIntAsState(progress)
    ElevatedSurface(
        modifier = Modifier
            .shadow(
                elevation = Dimens.elevation,
                shape = CircleShape,
                ambientColor = shadowColor(LocalAppColors.current),
                spotColor = shadowColor(LocalAppColors.current)
            )
            .width(GameSizes.counterWidth),
        shape = CircleShape
    ) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = { animatedProgress.value })
            Text(text = animatedCount.value.toString())
        }
    }
}

@Composable
fun FadingSurface(
    modifier: Modifier,
    isPlaying: Boolean,
    opacity: Float
) {
    AnimatedVisibility(
        visible = isPlaying,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Values below 1 keep one decimal and others are rounded to a whole number, for example
        // 0.5 gives "0.5x" and 2.0 gives "2x". The format uses the default locale, so the decimal
        // separator follows the device settings.
        val displayText = if (opacity < 1f) {
            "%.1fx".format(opacity)
        } else {
            "%.0fx".format(opacity)
        }
        Text(text = displayText)
    }
}

@Composable
fun BackIconButton(onClick: () -> Unit) {
    // The clip comes before the background and the click handler, so both the fill and the touch
    // ripple stay inside the circle.
    Box(
        modifier = Modifier
            .shadow(
                elevation = Dimens.elevation,
                shape = CircleShape,
                ambientColor = shadowColor(LocalAppColors.current),
                spotColor = shadowColor(LocalAppColors.current)
            )
            .size(GameDimens.buttonSize)
            .clip(CircleShape)
            .background(LocalAppColors.current.highlight)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(2131231323),
            contentDescription = null,
            modifier = Modifier.padding(Dimens.iconPadding),
            tint = LocalAppColors.current.onHighlight
        )
    }
}

@Composable
fun PauseOverlay(
    modifier: Modifier,
    isPaused: Boolean,
    isVisible: Boolean,
    completed: Int,
    total: Int,
    onClick: () -> Unit
) {
    // Fills the screen so the row can sit in the bottom-start corner without the caller
    // positioning it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        // The row stays shown while either flag is true, and each child below checks its own flag.
        AnimatedVisibility(
            visible = isPaused || isVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back button appears only while paused, and clicking it calls the handler
                // passed in by the caller.
                if (isPaused) {
                    BackIconButton(onClick = onClick)
                }
                if (isVisible) {
                    CounterBar(progress = completed, total = total)
                }
            }
        }
    }
}

@Composable
fun GameHud(
    modifier: Modifier,
    uiState: GameUiState
) {
    Box(modifier = modifier.systemBarsPadding()) {
        // The target-reached flag controls both the feedback effect and which of the two segment
        // bars is shown.
        val isTargetReached = uiState.isTargetReached
        val showSegments = uiState.showSegments
        TargetReachedEffect(isTargetReached)
        // This highlight-colored bar is centered on the whole HUD and appears only after the
        // target is reached. The neutral bar at 513 shows the same count before that, so at most
        // one of them is visible when segments are on.
        SegmentedBar(
            modifier = Modifier.align(Alignment.Center),
            n = uiState.segmentCount,
            isPlaying = isTargetReached && showSegments,
            color = LocalAppColors.current.highlight
        )
        // While idle, functional dynamic and hold exercises use half the height to match the 0.5
        // area of the game layout, and other exercise types use the full height. While restarting
        // or interpolating the fraction is 0.58, the same as the game layout.
        val heightFraction = if (!uiState.shouldRestartSeq && !uiState.isInterpolating) {
            val exerciseType = uiState.currentAssessment?.exerciseType
            if (exerciseType == ExerciseType.FUNCTIONAL_DYNAMIC || exerciseType == ExerciseType.FUNCTIONAL_HOLD) {
                0.5f
            } else {
                1f
            }
        } else {
            0.58f
        }
        Box(modifier = Modifier.fillMaxHeight(heightFraction)) {
            PulsingSurface(
                modifier = Modifier.align(Alignment.Center),
                count = uiState.pulseCount,
                isPlaying = uiState.showPulse
            )
            SegmentedBar(
                modifier = Modifier.align(Alignment.Center),
                n = uiState.segmentCount,
                isPlaying = !isTargetReached && showSegments,
                color = LocalAppColors.current.neutral
            )
        }
    }
}

@Composable
fun GameDialogContent(
    modifier: Modifier,
    viewModel: GameViewModel,
    onConnectionRetryCardTryAgainButtonClick: () -> Unit
) {
    val uiState = viewModel.uiState.value
    // Only the pause menu, skip exercise and connection lost overlays draw something; any other
    // overlay state draws nothing here.
    when (uiState.overlay) {
        is OverlayState.PauseMenu -> {
            // The arguments are positional, so their order must match the parameter order of
            // ConsentScaffold. Swapping two handlers of the same type would still compile.
            ConsentScaffold(
                modifier,
                uiState.isAudioInstructionsOn,
                uiState.isSoundOn,
                uiState.hasPelvicFloorInstructions,
                viewModel::onAudioInstructionsCheckedChanged,
                viewModel::onInstructionsButtonClick,
                viewModel::onCalibrationButtonClick,
                viewModel::onSkipExercise,
                viewModel::onPelvicFloorInstructionsClick,
                viewModel::onRestartExercise,
                viewModel::onResumeGame,
                viewModel::onSoundCheckedChanged
            )
        }

        is OverlayState.SkipExercise -> {
            // The lambdas send closing, confirming and changing the skip reason to the view model.
            // The selected reason is handed on only through the change callback.
            skipExerciseUiState(
                modifier,
                { viewModel.onSkipExerciseClosedButtonClick() },
                { viewModel.onSkipExerciseReasonSelected() },
                { reason -> viewModel.onSkipExerciseReasonChanged(reason) }
            )
        }

        is OverlayState.ConnectionLost -> {
            // The retry action comes from GameScreen's caller, while the connection state change
            // and the help email go to the view model.
            ConnectionRetryCard(
                modifier,
                viewModel::connectionChangeState,
                viewModel::onHelpEmailClick,
                onConnectionRetryCardTryAgainButtonClick
            )
        }

        else -> {}
    }
}
