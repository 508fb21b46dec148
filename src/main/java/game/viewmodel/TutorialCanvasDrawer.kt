/*
 * Draws one frame of the exercise canvas and advances its game objects; as a (DrawScope) -> Unit
 * it runs each time the canvas draws. It reads GameUiState and paints, in order, the scrolling
 * track, strength overlay, floor and shadow, targets, hurdle paths, progress rings and ball, so
 * later items cover earlier ones. While drawing, it updates each target's passed, approached, hit
 * and highlighted flags and fires callbacks on cellRenderer and pathRenderer, each behind a flag
 * so it fires once. The target bounds and hurdle paths gathered earlier in the frame feed the
 * collision step at the end, which runs only while RUNNING.
 */
package game.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import collision.HurdleCollisionHandler
import com.talratix.guarda.game.ui.gameengine.state.GameState
import drawutils.drawHitEffect
import drawutils.drawTargetImage
import drawutils.hitLineX
import gamedimens.DimensValues
import design.dimens.RingDefaults
import ui.ball.BallShadowState
import ui.ball.BallState
import ui.ball.CircleProgressState
import ui.ball.FloorState
import app.exercise3.BackgroundState
import app.exercise3.HurdlesState
import app.exercise3.StrengthLevelState
import app.exercise3.TargetState
import app.game.model.GameUiState
import targetgeometry.targetBounds

class TutorialCanvasDrawer(
    private val alphaState: State<Float>,
    private val showTrack: Boolean,
    private val gameData: GameUiState,
    private val showCanvas: Boolean,
    private val trackState: BackgroundState,
    private val trackAlpha: State<Float>,
    private val rendererOverlay: StrengthLevelState?,
    private val scrollOffset: State<Float>,
    private val pathRenderer: HurdlesState,
    private val cellRenderer: TargetState,
    private val gridDrawer: FloorState,
    private val barDrawer: BallShadowState,
    private val layoutInfo: MutableIntState,
    private val offsetState: State<Float>,
    private val topOverlay: MutableState<CircleProgressState?>,
    private val scaleState: State<Int>,
    private val bottomOverlay: MutableState<CircleProgressState?>,
    private val alphaDelayState: State<Int>,
    private val pulseDrawer: BallState,
    private val sizeState: State<Float>,
    private val visibleFlag: MutableState<Boolean>,
    private val onStateChanged: GameViewModel
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // isHurdles is read once and reused by the track test, the advance step and the hurdle
        // drawing.
        val isHurdles = gameData.isHurdlesExercise
        // Read so that the canvas is redrawn when this state changes
        alphaState.value
        // && binds tighter than ||, so this is (!showTrack && !isHurdles) || !showCanvas; with
        // showCanvas false the track is drawn even when showTrack is true.
        if (!showTrack && !isHurdles || !showCanvas) {
            val trackAlphaValue = trackAlpha.value
            // Once the strip has moved a full width left, offsetX resets to 0 so the pair of
            // images wraps; e.g. width 1080 and offsetX -1081 give 0.
            if (trackState.offsetX.toInt() < -drawScope.size.width) {
                trackState.offsetX = 0.0
            }
            val image = trackState.image
            // Two copies side by side give a seamless scrolling background
            drawScope.drawImage(
                image = image,
                dstOffset = IntOffset(trackState.offsetX.toInt(), 0),
                dstSize = IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt()),
                alpha = trackAlphaValue
            )
            // The second copy starts exactly one width to the right: offsetX -300 with width 1080
            // draws at -300 and 780.
            drawScope.drawImage(
                image = image,
                dstOffset = IntOffset(trackState.offsetX.toInt() + drawScope.size.width.toInt(), 0),
                dstSize = IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt()),
                alpha = trackAlphaValue
            )
        }
        val gameState = gameData.gameState
        val calibrationState = gameData.calibrationState
        val hasSpecialMovement = gameData.hasSpecialMovement
        val isCountedExercise = gameData.isCountedExercise
        val isStrengthExercise = gameData.isStrengthExercise
        // Branches on the enum ordinal, so reordering GameState constants changes which branch
        // runs; ordinal 0 and ordinals above 6 advance nothing here.
        when (gameState.ordinal) {
            1, 5, 6 -> {
                rendererOverlay?.draw(drawScope, scrollOffset.value)
            }
            2, 3, 4 -> {
                if (isStrengthExercise) {
                    rendererOverlay?.draw(drawScope, scrollOffset.value)
                } else if (isHurdles) {
                    pathRenderer.advance()
                } else {
                    // Only exercises that are neither counted nor have special movement scroll the
                    // track; counted ones keep it still while targets still advance.
                    if (!isCountedExercise && !hasSpecialMovement) {
                        trackState.scroll()
                    }
                    cellRenderer.advance()
                }
            }
        }
        // Same precedence as the track test: floor and shadow are drawn for exercises that are
        // neither counted nor have special movement, or whenever showCanvas is false.
        if (!isCountedExercise && !hasSpecialMovement || !showCanvas) {
            // Converts the dp floor height to pixels with the draw scope's density.
            val floorHeight = with(drawScope) { RingDefaults.floorHeight.toPx() }
            gridDrawer.draw(drawScope, floorHeight, trackAlpha.value)
            val streak = layoutInfo.intValue
            barDrawer.draw(drawScope, calibrationState, streak, offsetState.value)
        }
        // Stays null unless targets are laid out this frame; null makes the collision step skip
        // targets.
        var targetBoundsList: ArrayList<Rect>? = null
        if (gameData.hasTargetsOrTechnique) {
            // This ordinal set (2, 3, 6, 7) differs from the advance set above, so targets can be
            // laid out in states where they are not advanced.
            when (gameState.ordinal) {
                2, 3, 6, 7 -> {
                    val spacing = cellRenderer.targetSpacing
                    val bounds = ArrayList<Rect>()
                    // The first target sits one screen width right of the strip offset, and each
                    // later target sits one spacing further right.
                    var x = cellRenderer.offsetX.toInt() + drawScope.size.width.toInt()
                    val targets = cellRenderer.targets
                    targets.forEachIndexed { index, target ->
                        val maxY = cellRenderer.maxY
                        val value = target.value
                        // Scales value from 0..maxValue onto 0..(maxY-minY); e.g. maxY 800, minY
                        // 200, maxValue 10, value 5 gives 300 and y 500. A null value gives
                        // offsetY maxY, so y is 0.
                        val offsetY = if (value == null) maxY else (value * (maxY - cellRenderer.minY) / cellRenderer.maxValue).toInt()
                        val y = maxY - offsetY
                        if (index != 0) {
                            x += spacing
                        }
                        val hasPassed = x + spacing < drawScope.hitLineX()
                        // The passed flag makes the missed and passed callbacks fire once per
                        // target.
                        if (hasPassed && !target.passed) {
                            // Only a target with a value that was never hit is reported missed,
                            // with its y; confirmation is reset for the next target.
                            if (value != null && !target.hit) {
                                target.hit = false
                                cellRenderer.confirmed = false
                                cellRenderer.onTargetMissed(index, target.expectedValue, y)
                            }
                            target.passed = true
                            cellRenderer.onTargetPassed(index)
                        }
                        // allPassed latches so onAllTargetsPassed fires once, when the last target
                        // is passed.
                        if (index == targets.size - 1 && hasPassed && !cellRenderer.allPassed) {
                            cellRenderer.allPassed = true
                            cellRenderer.onAllTargetsPassed()
                        }
                        // Drawing happens only while x lies in (-spacing, width + spacing], i.e.
                        // while the target can be at least partly on screen.
                        if (x > -spacing) {
                            val width = drawScope.size.width.toInt()
                            val size = cellRenderer.targetSpacing
                            if (x <= width + size) {
                                if (value != null) {
                                    drawScope.drawTargetImage(
                                        if (target.highlighted) cellRenderer.highlightedImage else cellRenderer.defaultImage,
                                        size,
                                        x,
                                        y,
                                        alpha = target.alpha
                                    )
                                    val hitEffect = cellRenderer.hitEffect
                                    if (hitEffect != null) {
                                        // The effect is drawn only for targets already hit and
                                        // only when the renderer has an effect configured.
                                        val activeEffect = if (target.hit) hitEffect else null
                                        if (activeEffect != null) {
                                            val primary = activeEffect.primary
                                            val radius = target.effectRadius
                                            val maxRadius = activeEffect.maxRadius
                                            // Grow the hit effect up to its maximum radius
                                            if (radius < maxRadius) {
                                                // Radius grows by 3 per draw and is clamped; e.g.
                                                // maxRadius 20 and radius 19 give 22, clamped to 20.
                                                target.effectRadius = radius + 3
                                                if (target.effectRadius > maxRadius) {
                                                    target.effectRadius = maxRadius
                                                }
                                            }
                                            // Fade the target out after a hit
                                            val alpha = target.alpha
                                            if (alpha > 0.0f) {
                                                // Alpha drops by 0.3 per draw and is clamped at 0;
                                                // from 1.0 it goes to about 0.7, 0.4 and 0.1, then
                                                // 0.
                                                target.alpha = alpha - 0.3f
                                                if (target.alpha < 0.0f) {
                                                    target.alpha = 0.0f
                                                }
                                            }
                                            // Primary appears at both ends of the list, so the
                                            // sequence starts and ends on the same colour.
                                            val segments = listOf(
                                                primary to 30.0f,
                                                activeEffect.secondary to 130.0f,
                                                activeEffect.tertiary to 240.0f,
                                                primary to 325.0f
                                            )
                                            drawScope.drawHitEffect(segments, x, y, target.effectRadius, activeEffect.maxRadius, app.animation.A_2.c, app.animation.A_2.a, false)
                                        }
                                    }
                                }
                                // Sits inside the visible-range check, so a target fires
                                // onTargetApproaching once, and only while drawn, when it comes
                                // within one spacing of the hit line.
                                if (x < drawScope.hitLineX().toInt() + spacing && !target.approached) {
                                    target.approached = true
                                    cellRenderer.onTargetApproaching(index, target)
                                }
                            }
                        }
                        // Bounds are added for every target, including null-valued and off-screen
                        // ones, so list positions match indices in cellRenderer.targets, which the
                        // collision step relies on.
                        bounds.add(targetBounds(cellRenderer.hitBoxSize, Offset(x.toFloat(), y.toFloat())))
                    }
                    targetBoundsList = bounds
                }
            }
        }
        // Stays null unless hurdles are drawn this frame, which skips hurdle collision.
        var hurdlePaths: Pair<Path, Path>? = null
        if (isHurdles) {
            when (gameState) {
                GameState.RUNNING, GameState.EXERCISE_RELAX, GameState.PAUSED, GameState.RESUMED -> {
                    val hurdles = pathRenderer
                    // The secondary path is drawn first and only when non-empty, so the primary
                    // path paints over it.
                    if (!hurdles.secondaryPath.isEmpty) {
                        drawScope.drawPath(hurdles.secondaryPath, hurdles.secondaryPaint)
                    }
                    drawScope.drawPath(hurdles.primaryPath, hurdles.primaryPaint)
                    // Measures the primary path to find where it starts (distance 0) and where it
                    // ends (primaryEndDistance).
                    val measure = PathMeasure()
                    measure.setPath(hurdles.primaryPath, false)
                    val start = measure.getPosition(0.0f)
                    // Unspecified positions become null, so the reached checks below are skipped
                    // for them.
                    val startX: Float? = if (start.isSpecified) start.x else null
                    val end = measure.getPosition(hurdles.primaryEndDistance)
                    val endX: Float? = if (end.isSpecified) end.x else null
                    // startReached and endReached latch, so each callback fires once when that
                    // point crosses the hit line.
                    if (startX != null && startX < drawScope.hitLineX() && !hurdles.startReached) {
                        hurdles.startReached = true
                        hurdles.onStartReached()
                    }
                    if (endX != null && endX < drawScope.hitLineX() && !hurdles.endReached) {
                        hurdles.endReached = true
                        hurdles.onEndReached()
                    }
                    // first is the secondary path and second the primary; the collision step
                    // passes its results in that order.
                    hurdlePaths = Pair(hurdles.secondaryPath, hurdles.primaryPath)
                }
                else -> {}
            }
        }
        val topProgress = topOverlay.value
        if (topProgress != null) {
            topProgress.drawProgress(drawScope, progress = scaleState.value)
        }
        val bottomProgress = bottomOverlay.value
        if (bottomProgress != null) {
            // The bottom ring is fully opaque only while paused and waiting for record permission
            // or calibration; otherwise it is still drawn, with alpha 0.
            val alpha = if (gameData.isPaused && (gameData.isRecordPermissionRequested || !gameData.isCalibrationDone)) 1.0f else 0.0f
            val progress = alphaDelayState.value
            val padding = DimensValues.circleProgressPadding
            bottomProgress.drawProgress(drawScope, alpha, progress, padding)
        }
        // The ball is drawn last so it sits on top, and its returned bounds are used for both
        // collision checks.
        val ballBounds = pulseDrawer.draw(drawScope, calibrationState, offsetState.value, sizeState.value)
        // Collisions are checked only while RUNNING and not in a strength exercise; every other
        // case clears visibleFlag.
        if (gameState == GameState.RUNNING && !isStrengthExercise) {
            if (targetBoundsList != null) {
                // Targets whose bounds overlap the ball count as touched
                val overlapping = ArrayList<Rect>()
                for (bounds in targetBoundsList) {
                    if (bounds.overlaps(ballBounds)) {
                        overlapping.add(bounds)
                    }
                }
                val hitIndices = ArrayList<Int>()
                for (bounds in overlapping) {
                    // indexOf finds the first Rect that is equal by value, so targets with
                    // identical bounds resolve to the lower index.
                    hitIndices.add(targetBoundsList.indexOf(bounds))
                }
                if (hitIndices.isNotEmpty()) {
                    for (index in hitIndices) {
                        val target = cellRenderer.targets[index]
                        val value = target.value
                        val expectedValue = target.expectedValue
                        // Only targets that have a value and are neither passed nor already hit
                        // react to contact.
                        if (value != null && !target.passed && !target.hit) {
                            // When confirmation is required and not yet given, contact only
                            // highlights the target, once; otherwise it is hit and confirmed
                            // resets, so the next target needs confirmation again.
                            if (cellRenderer.requiresConfirmation && !cellRenderer.confirmed) {
                                if (!target.highlighted) {
                                    target.highlighted = true
                                    cellRenderer.onTargetHighlighted(index, expectedValue)
                                }
                            } else {
                                target.hit = true
                                cellRenderer.confirmed = false
                                cellRenderer.onTargetHit(index, expectedValue)
                            }
                        }
                    }
                }
            }
            if (hurdlePaths != null) {
                // A new handler is built on each draw; it receives whether the ball touches the
                // secondary path and the primary path.
                val collisionHandler = HurdleCollisionHandler(pulseDrawer, visibleFlag, onStateChanged)
                val ballPath = Path()
                // The ball is approximated by its bounding rectangle for the path intersection
                // tests.
                ballPath.addRect(ballBounds)
                val firstIntersection = Path()
                firstIntersection.op(ballPath, hurdlePaths.first, PathOperation.Intersect)
                val hitsFirst = !firstIntersection.isEmpty
                val secondIntersection = Path()
                secondIntersection.op(ballPath, hurdlePaths.second, PathOperation.Intersect)
                val hitsSecond = !secondIntersection.isEmpty
                collisionHandler.invoke(hitsFirst, hitsSecond)
            }
        } else {
            visibleFlag.value = false
        }
    }
}
