/*
 * Builds the whole exercise game screen from the view model's UI state. It derives limits, images
 * and step sizes from the current exercise and configuration, and builds long-lived elements
 * (background, progress bar, targets, ball, strength levels) inside remember blocks so they
 * survive recomposition. View-model methods are wrapped in callback objects handed to those
 * elements, which is how element events reach the view model. LaunchedEffect blocks keyed on
 * exercise, configuration, progress positions and event ids push fresh state into the built
 * elements. The animated values are handed to a per-frame canvas renderer, and overlays are
 * composed after the canvas.
 */
package game.viewmodel

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ballanimations.rememberBallAnimation

import ballelements.GameBall
import ballelements.rememberBallTrail

import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType

import app.compose.screen.ThemeLocals.LocalAppColors

import app.ui.dimens11.Dimens

import exercisekinds.usesTargetValues

import fonts.loadTypeface

import gamecallbacks.ExerciseEndedCallback
import gamecallbacks.StrengthLevelChangedCallback

import gamecanvas.GameCanvas
import gamecanvas.rememberFrameClock

import gamedimens.GameDimens

import gameelements.ExerciseProgressBar
import gameelements.GameBackground
import gameelements.GameImages
import gameelements.GameTargets
import gameelements.StrengthLevels

import gameimages.BallImages
import gameimages.SparkleImages

import gamelisteners.TargetProgressFinishedListener

import gameoverlays.GameOverlays

import gamestart.NotStartedContent

import floatsetters.FloatStateSetter

import levelmissed.StrengthLevelMissedCallback

import levelreached.StrengthLevelReachedCallback

import lifecycleevents.LifecycleEventEffects

import logging.AppLogger

import modifiers.layerAlpha

import numbers.intOrDefault

import painters.intrinsicWidth

import passedcallbacks.TargetPassedCallback

import progresslisteners.ProgressFinishedListener

import relaxcallbacks.RelaxPointAchievedCallback

import statesetters.IntStateSetter

import strengthcallbacks.StrengthProgressCallback

import strengthstyle.StrengthLevelsStyle

import targetcallbacks.NewAchievableTargetCallback
import targetcallbacks.TargetHitWithoutRelaxingCallback

import targetproviders.TargetsProvider

import touchcallbacks.IsTouchingCallback

import units.dpToPx

/**
 * The state is read through uiState.value, so any new state object recomposes the screen. Game
 * events are collected with lifecycle awareness, so collection pauses while the screen is in the
 * background. closeOnBack is used only by the exit action passed to the overlays.
 */
@Composable
fun GameScreen(viewModel: GameViewModel, closeOnBack: Boolean) {
    val uiState = viewModel.uiState.value
    val hasTransparentBackground = uiState.hasTransparentBackground
    val progressPosition = uiState.progressPosition
    val progressAnimationState = uiState.progressAnimationState
    val isTrackingActive = uiState.isTrackingActive
    val exerciseIndex = uiState.exerciseIndex
    val gameState = uiState.gameState
    val secondaryProgressPosition = uiState.secondaryProgressPosition
    val gameEvent = viewModel.gameEvents.collectAsStateWithLifecycle().value

    LifecycleEventEffects(
        onForeground = viewModel::onFirstScreenOpenOrAppComesFromBackground,
        onBackground = viewModel::onAppGoesToBackground,
    )

    // The not-started content is composed in addition to the rest of the screen, not instead of
    // it, so the canvas and overlays below still compose in this state.
    if (gameState == GameState.NOT_STARTED) {
        Box(Modifier.fillMaxSize()) {
            NotStartedContent(viewModel)
        }
    }

    val gameConfigs = viewModel.gameSettings.gameConfigs
    val ballScale = uiState.ballScale
    val isStrengthExercise = uiState.isStrengthExercise
    val exercise = uiState.exercise
    val exerciseType = exercise?.type
    // Only the two functional types count here; a null exercise is not functional. That gives
    // stepCount 5 for functional exercises and 10 for everything else, including no exercise.
    val isFunctional = exerciseType == ExerciseType.FUNCTIONAL_DYNAMIC || exerciseType == ExerciseType.FUNCTIONAL_HOLD
    val useAlternativeLimit = uiState.useAlternativeLimit
    val exerciseCode = exercise?.code
    // A null exercise yields false, because a null code matches none of the three codes.
    val isAgilityOrPlank = exerciseCode == ExerciseCode.AGILITY_CONTRACTION ||
        exerciseCode == ExerciseCode.AGILITY_LENGTHENING ||
        exercise?.code == ExerciseCode.FRONT_PLANK
    val stepCount = if (isFunctional) 5 else 10

    // The simplified ball replaces both target images with a single vector.
    val isSimplifiedBall = uiState.isSimplifiedBall
    // When the simplified ball is on, this one vector is used for both the target and target-hit
    // painters, and target sparkles are left null below.
    val simplifiedTargetVector = if (isSimplifiedBall) ImageVector.vectorResource(2131231560) else null
    val targetPainter = rememberVectorPainter(simplifiedTargetVector ?: ImageVector.vectorResource(2131231558))
    val targetHitPainter = rememberVectorPainter(simplifiedTargetVector ?: ImageVector.vectorResource(2131231559))
    val firstSparkle = rememberVectorPainter(ImageVector.vectorResource(2131231522))
    val secondSparkle = rememberVectorPainter(ImageVector.vectorResource(2131231523))
    val thirdSparkle = rememberVectorPainter(ImageVector.vectorResource(2131231524))
    val ballSparkleImages = SparkleImages(firstSparkle, secondSparkle, thirdSparkle, dpToPx(GameDimens.ballSparkleSize))
    val targetSparkleImages = if (!isSimplifiedBall) {
        SparkleImages(firstSparkle, secondSparkle, thirdSparkle, dpToPx(GameDimens.targetSparkleSize))
    } else {
        null
    }
    val ballPainter = rememberVectorPainter(ImageVector.vectorResource(2131231205))
    val ballBackPainter = rememberVectorPainter(ImageVector.vectorResource(2131231206))
    val ballImages = BallImages(ballPainter, ballBackPainter, LocalAppColors.current.ballTint)
    // The remember has no keys, so this GameImages instance is built from the painters of the
    // first composition and kept for the lifetime of this composable.
    val gameImages = remember {
        GameImages(targetPainter, targetHitPainter, targetSparkleImages, ballImages, ballSparkleImages)
    }
    val targetBackground = gameImages.targetBackground
    val ballImageResources = gameImages.ballImageResources
    val targetHitButNotAchievedBackground = gameImages.targetHitButNotAchievedBackground
    // Dividing by 0.5 doubles the width before truncating. For example, a 40.3 px width gives
    // 80.6, which becomes a step of 80.
    val backgroundStep = (intrinsicWidth(targetBackground) / 0.5).toInt()

    val isHighlightedBackground = uiState.isHighlightedBackground
    // The setup and calibration states share one bitmap. Every later state picks a highlighted or
    // plain bitmap from isHighlightedBackground.
    val backgroundBitmap = when (gameState) {
        GameState.NOT_STARTED,
        GameState.STARTED,
        GameState.CALIBRATION_INSTRUCTIONS,
        GameState.CALIBRATION,
        GameState.CALIBRATION_IN_BACKGROUND,
        GameState.LOKI_INITIAL_CALIBRATION -> ImageBitmap.imageResource(2131231011)
        else -> if (isHighlightedBackground) {
            ImageBitmap.imageResource(2131231013)
        } else {
            ImageBitmap.imageResource(2131231010)
        }
    }
    // The background is rebuilt only when the bitmap or the step changes, so switching highlight
    // swaps the element.
    val background = remember(backgroundBitmap, backgroundStep) { GameBackground(backgroundBitmap, backgroundStep) }
    val ballTrail = rememberBallTrail()

    val lowerLimit = remember(gameConfigs?.lowerLimit) { intOrDefault(gameConfigs?.lowerLimit) }
    // Strength exercises pick their upper limit from the alternative or functional configuration.
    val upperLimit = remember(gameConfigs, isFunctional, isStrengthExercise, useAlternativeLimit) {
        val isFunctionalStrength = isFunctional && isStrengthExercise
        val limit = if (useAlternativeLimit && isStrengthExercise) {
            gameConfigs?.alternativeUpperLimit
        } else if (isFunctionalStrength) {
            gameConfigs?.functionalUpperLimit
        } else {
            gameConfigs?.upperLimit
        }
        intOrDefault(limit)
    }

    // The height truncates before doubling, while the step doubles before truncating. With a 40.6
    // px width the height is 80 but the step is 81, so the two can differ by one.
    val progressBarHeight = intrinsicWidth(targetBackground).toInt() * 2
    val progressBarStep = (intrinsicWidth(targetBackground) / 0.5).toInt()
    val onExerciseStarted = viewModel::startExerciseProgressBar
    val onExerciseEnded = viewModel::onExerciseLastInteractionEnd
    val onHurdlesMovement = viewModel::onHurdlesMovement
    val progressEnd = remember(gameConfigs?.progressEnd) { intOrDefault(gameConfigs?.progressEnd) }
    val progressStart = remember(gameConfigs?.progressStart) { intOrDefault(gameConfigs?.progressStart) }
    val progressBrush = Brush.verticalGradient(
        0.3f to LocalAppColors.current.progressGradientStart,
        1.0f to LocalAppColors.current.progressGradientMiddle,
    )
    val completedProgressBrush = Brush.verticalGradient(
        0.0f to LocalAppColors.current.progressGradientMiddle,
        0.75f to LocalAppColors.current.progressGradientEnd,
    )
    // exerciseIndex is a key, so repeating the same exercise at a new index still builds a fresh
    // bar. The brushes and callbacks are captured at build time.
    val exerciseProgressBar = remember(
        progressBarHeight, lowerLimit, gameConfigs, isFunctional, progressStart, progressEnd, stepCount,
        exercise, progressBarStep, exerciseIndex,
    ) {
        ExerciseProgressBar(
            progressBarHeight, progressBrush, completedProgressBrush, lowerLimit, upperLimit, progressStart,
            progressEnd, stepCount, progressBarStep, onExerciseStarted, onExerciseEnded, onHurdlesMovement,
        )
    }
    // Restarts the exercise-change work whenever the exercise or its index changes; an unchanged
    // exercise across recompositions does not rerun it.
    LaunchedEffect(
        uiState.exercise,
        exerciseIndex,
        ExerciseChangeEffect(uiState, exerciseProgressBar, viewModel, gameConfigs, null),
    )

    // Recomputed only when the exercise changes. With targetValues [3.0, null, 7.5] the result is
    // 7 in target-value or short-target mode. With no values, target-value mode falls back to 10
    // and short-target mode falls back to 5. Any other mode is always 10.
    val maxTargetValue = remember(exercise) {
        val highestTargetValue = viewModel.currentExercise()?.targetValues?.filterNotNull()?.maxOrNull()?.toInt()
        if (usesTargetValues(viewModel.currentExerciseMode())) {
            highestTargetValue ?: 10
        } else if (viewModel.usesShortTargets()) {
            highestTargetValue ?: 5
        } else {
            10
        }
    }

    // Starts false and is handed to the frame renderer. Until it flips, the ball sits at the
    // default offset. After that, the offset is the ball margin in px plus half the ball image
    // width, and animateFloatAsState eases between the two.
    val isBallPositioned = remember { mutableStateOf(false) }
    val ballOffset = if (isBallPositioned.value) {
        val halfBallWidth = intrinsicWidth(ballImageResources.ball) / 2
        dpToPx(GameDimens.ballMargin) + halfBallWidth
    } else {
        dpToPx(Dimens.defaultBallOffset)
    }
    val animatedBallOffset = animateFloatAsState(ballOffset)
    // Seeded with lowerLimit only on first composition. Later values come from IntStateSetter and
    // TargetMissedHandler, which share this state.
    val ballYPosition = remember { mutableIntStateOf(lowerLimit) }
    val targetAchievedProgress = remember { mutableFloatStateOf(0f) }
    val targetWidth = intrinsicWidth(targetBackground).toInt()
    val targetSparkles = gameImages.targetSparkles
    val targetStep = (intrinsicWidth(targetBackground) / 0.5).toInt()

    val onTargetsExerciseEnded = ExerciseEndedCallback(viewModel)
    val onTargetHitWithoutRelaxing = TargetHitWithoutRelaxingCallback(viewModel)
    val onTargetPassed = TargetPassedCallback(viewModel)
    val onNewAchievableTarget = NewAchievableTargetCallback(viewModel)
    // targets() is called only inside the remember below, so targets are produced again only when
    // one of those keys changes.
    val targets = TargetsProvider(6, viewModel, exercise)
    val onTargetAchieved = TargetAchievedHandler(uiState, viewModel, targetAchievedProgress)
    val onTargetMissed = TargetMissedHandler(viewModel, ballYPosition)
    val gameTargets = remember(
        targetBackground, targetHitButNotAchievedBackground, targetWidth, lowerLimit, gameConfigs, isFunctional,
        exercise, stepCount, isAgilityOrPlank, targetStep, targetSparkles, exerciseIndex,
    ) {
        GameTargets(
            targetBackground, targetHitButNotAchievedBackground, targetWidth, lowerLimit, upperLimit, targets(),
            stepCount, isAgilityOrPlank, onTargetsExerciseEnded, onTargetAchieved, onTargetMissed,
            onTargetHitWithoutRelaxing, onTargetPassed, onNewAchievableTarget, targetStep, targetSparkles,
        )
    }

    val ballSparkles = gameImages.ballSparkles
    val onAgilityRelaxPointAchieved = RelaxPointAchievedCallback(gameTargets)
    // During EXERCISE_PREPARE the ball receives no event. The value is captured when the ball is
    // built, and the ball is rebuilt only when its remember keys change.
    val ballGameEvent = when (gameState) {
        GameState.EXERCISE_PREPARE -> null
        else -> gameEvent
    }
    val onNewBallYPosition = IntStateSetter(ballYPosition, 7)
    val gameBall = remember(ballImageResources, stepCount, isAgilityOrPlank, ballScale, exercise, ballSparkles) {
        GameBall(
            ballImageResources, stepCount, isAgilityOrPlank, ballScale, ballGameEvent, onAgilityRelaxPointAchieved,
            onNewBallYPosition, ballSparkles,
        )
    }
    // These are assigned on every recomposition, so the remembered ball sees current limits and
    // trail setting without being rebuilt. The trail shows only when it is enabled and tracking is
    // active.
    gameBall.lowerLimit = lowerLimit
    gameBall.upperLimit = upperLimit
    gameBall.showTrail = uiState.isBallTrailEnabled && isTrackingActive
    // Reconfigures the ball and targets whenever tracking, configuration, strength mode, limits,
    // maximum target value, agility/plank mode or ball scale changes.
    LaunchedEffect(
        isTrackingActive,
        gameConfigs,
        isStrengthExercise,
        upperLimit,
        maxTargetValue,
        isAgilityOrPlank,
        ballScale,
        block = GameElementsConfigEffect(
            gameBall, gameTargets, gameConfigs, uiState, isStrengthExercise, upperLimit, maxTargetValue, null,
        ),
    )
    val ballAnimation = rememberBallAnimation(ballImageResources, lowerLimit)
    // The animated offset is a key, so the effect reruns for each new offset value while the
    // animation runs.
    LaunchedEffect(animatedBallOffset.value, gameBall, BallOffsetEffect(gameBall, animatedBallOffset, null))

    // Written by the strength progress callback and the finish setter. The displayed value
    // animates toward it over 500 ms.
    val strengthProgress = remember { mutableFloatStateOf(0f) }
    val strengthProgressValue = strengthProgress.floatValue
    val onStrengthAnimationFinished = FloatStateSetter(strengthProgress, 5)
    val context = LocalContext.current
    val strengthText = LocalAppColors.current.strengthText
    val strengthBackground = LocalAppColors.current.strengthBackground
    val accent = LocalAppColors.current.accent
    val strengthHighlight = LocalAppColors.current.strengthHighlight
    val strengthShadow = LocalAppColors.current.strengthShadow
    val typeface = loadTypeface(2131296257, context)
    val strengthTitle = stringResource(2131969123)
    val strengthSubtitle = stringResource(2131969124)
    val animatedStrengthProgress = animateFloatAsState(
        strengthProgressValue,
        tween(500),
        finishedListener = onStrengthAnimationFinished,
    )
    val strengthLevelsStyle = StrengthLevelsStyle(
        strengthText, strengthBackground, accent, strengthHighlight, strengthShadow, typeface, strengthTitle,
        strengthSubtitle, animatedStrengthProgress,
    )
    // Built only for strength exercises with strength levels shown. A null config or an empty
    // level list is logged, with a different message for each case, and yields null, which the
    // renderer and event effect then receive.
    val strengthLevels = if (isStrengthExercise && uiState.showStrengthLevels) {
        remember(strengthLevelsStyle, gameConfigs, lowerLimit, upperLimit, exerciseIndex) {
            // orEmpty makes a null config and an empty list take the same branch, so the !! below
            // runs only when gameConfigs is non-null.
            if ((gameConfigs?.strengthLevels).orEmpty().isEmpty()) {
                AppLogger.log(if (gameConfigs == null) "gameConfigs is null" else "strengthLevels is empty. $gameConfigs")
                null
            } else {
                StrengthLevels(
                    strengthLevelsStyle,
                    gameConfigs!!.strengthLevels,
                    upperLimit,
                    lowerLimit,
                    gameConfigs.strengthStep,
                    exercise?.targetLevel,
                    StrengthLevelChangedCallback(viewModel),
                    StrengthProgressCallback(3, strengthProgress, viewModel),
                    StrengthLevelReachedCallback(viewModel),
                    StrengthLevelMissedCallback(viewModel),
                )
            }
        }
    } else {
        null
    }

    // FORWARDS animates toward 1 over 1000 ms with linear easing. BACKWARDS animates toward 0 over
    // 800 ms. Any other state snaps straight to 0, and the finished listener reports to the view
    // model in each case.
    val progressTarget = when (progressAnimationState) {
        ProgressAnimationState.FORWARDS -> 1f
        else -> 0f
    }
    val progressAnimationSpec: AnimationSpec<Float> = when (progressAnimationState) {
        ProgressAnimationState.FORWARDS -> tween(durationMillis = 1000, easing = LinearEasing)
        ProgressAnimationState.BACKWARDS -> tween(800)
        else -> snap()
    }
    val progressAnimation = animateFloatAsState(
        progressTarget,
        progressAnimationSpec,
        finishedListener = ProgressFinishedListener(viewModel, 8),
    )
    val targetProgressValue = targetAchievedProgress.floatValue
    // The spec is chosen from the current target. A reset to 0 snaps instantly, while any nonzero
    // target eases over 500 ms, so progress grows visibly but clears at once.
    val targetProgressSpec: AnimationSpec<Float> = if (targetAchievedProgress.floatValue == 0f) {
        snap()
    } else {
        tween(durationMillis = 500, easing = LinearEasing)
    }
    val targetProgressAnimation = animateFloatAsState(
        targetProgressValue,
        targetProgressSpec,
        finishedListener = TargetProgressFinishedListener(viewModel, 10),
    )
    // These holders start empty, are filled by the indicator effects below, and are read by the
    // frame renderer.
    val progressIndicator = remember { mutableStateOf<Any?>(null) }
    val secondaryProgressIndicator = remember { mutableStateOf<Any?>(null) }
    val progressTrack = LocalAppColors.current.progressTrack
    val progressFill = LocalAppColors.current.accent
    LaunchedEffect(secondaryProgressPosition, ProgressPositionEffect(targetAchievedProgress, null))
    // The animated value is a key, so the indicator is rebuilt on every animation frame value as
    // well as on each position change.
    LaunchedEffect(
        progressPosition,
        progressAnimation.value,
        ProgressIndicatorEffect(
            progressIndicator, uiState, progressAnimation, progressTrack, progressFill, lowerLimit, upperLimit, null,
        ),
    )
    LaunchedEffect(
        secondaryProgressPosition,
        targetProgressAnimation.value,
        SecondaryProgressIndicatorEffect(
            secondaryProgressIndicator, uiState, targetProgressAnimation, progressTrack, progressFill, lowerLimit,
            upperLimit, gameImages, null,
        ),
    )
    // Keyed on the event id rather than the event itself. A new event reruns the handler, while
    // recomposing with the same id does not.
    LaunchedEffect(
        gameEvent?.id,
        GameEventEffect(
            gameEvent, viewModel, uiState, gameBall, strengthLevels, background, gameTargets, exerciseProgressBar,
            null,
        ),
    )

    // Inactive tracking fades the game to 0.3 alpha over 700 ms instead of hiding it.
    val trackingAlpha = animateFloatAsState(if (isTrackingActive) 1f else 0.3f, tween(700))
    val overlayAlpha = animateFloatAsState(if (uiState.isOverlayVisible) 1f else 0f, tween(500))
    // The value oscillates between 0.5 and 1, taking 500 ms each way and reversing at each end.
    val pulse = rememberInfiniteTransition().animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
        label = "",
    )
    // A null or TOP position targets the upper limit; BOTTOM targets the lower limit. The change
    // is animated.
    val progressLimit = animateIntAsState(
        if (progressPosition == null || progressPosition == CircleProgressPosition.TOP) upperLimit else lowerLimit,
    )
    // The two branches differ only for a null secondary position. Null follows the upper limit
    // when the target is at the top, and the lower limit otherwise.
    val secondaryLimit = when (uiState.targetPosition) {
        CircleProgressPosition.TOP -> when (secondaryProgressPosition) {
            null, CircleProgressPosition.TOP -> upperLimit
            CircleProgressPosition.BOTTOM -> lowerLimit
        }
        else -> when (secondaryProgressPosition) {
            null -> lowerLimit
            CircleProgressPosition.TOP -> upperLimit
            CircleProgressPosition.BOTTOM -> lowerLimit
        }
    }
    val secondaryProgressLimit = animateIntAsState(secondaryLimit)
    // Progress fades in and out over 800 ms rather than toggling.
    val progressVisibility = animateFloatAsState(if (uiState.isProgressVisible) 1f else 0f, tween(800))
    val frameClock = rememberFrameClock()
    val onIsTouching = IsTouchingCallback(viewModel)

    // With a transparent background, strength exercises also get layerAlpha(1f) on the canvas
    // modifier.
    val backgroundColor = if (hasTransparentBackground) {
        Color.Transparent
    } else {
        LocalAppColors.current.gameBackground
    }
    var canvasModifier = t0.E0_2.c.fillMaxSize().background(backgroundColor, RectangleShape)
    if (hasTransparentBackground && isStrengthExercise) {
        canvasModifier = canvasModifier.layerAlpha(1f)
    }
    // The renderer receives every element and animated state and reads them on each tick of the
    // frame clock. isBallPositioned is passed in here too.
    GameCanvas(
        canvasModifier,
        GameFrameRenderer(
            frameClock, hasTransparentBackground, uiState, isStrengthExercise, background, progressVisibility,
            strengthLevels, trackingAlpha, exerciseProgressBar, gameTargets, ballTrail, ballAnimation, ballYPosition,
            overlayAlpha, progressIndicator, progressLimit, secondaryProgressIndicator, secondaryProgressLimit,
            gameBall, pulse, isBallPositioned, viewModel,
        ),
    )
    // Composed after the canvas so the overlays draw above it. The exit action carries
    // closeOnBack.
    GameOverlays(viewModel, ExitGameAction(viewModel, closeOnBack))
}
