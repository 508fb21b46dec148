/*
 * Drives a timed scan bar over a tracked body while a framing countdown runs. Two kinds of call
 * move a small state machine forward: onFramingMessage events and per-frame updateAnchors calls.
 * The first frame registers this object with the exercise state machine and builds the timer, and
 * message 3 starts the countdown. Later frames fix the sweep's vertical limits from landmark
 * positions and advance the sweep over the last 1500 ticks. Every frame publishes a BarRange
 * through barRangeFlow, and messages 0 to 2 stop the scan, with 2 reporting the remaining time to
 * the callback.
 */
package com.talratix.guarda.cv.session.ui.components

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType
import com.talratix.sessionmanager.visualization.VisualComponentUpdater
import geometry.Rect2
import geometry.RectSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer
import pt.pelranor.algorithmsvision.vision.FramingListener
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.StateMachineListenerFramingAdapter
import kotlin.math.abs
import kotlin.math.max

class FramingScanner(
    private val instance: Instance,
    private val callback: TimedCallback
) : FramingListener, VisualComponentUpdater {

    companion object {
        /**
         * Starting index for the landmark search in LandmarkLookup.
         */
        const val DEFAULT_INDEX = 0
    }

    private enum class ScannerState {
        SETUP, IDLE, INITIALIZING, WAITING, RUNNING, FINISHED
    }

    /**
     * SETUP is handled only on the first updateAnchors call. Messages 0 and 1 return the scanner
     * to IDLE, where frames only publish an all-zero range.
     */
    private var state = ScannerState.SETUP
    private var framingType = FramingType.FRAMING_TYPE_ND
    /**
     * Created in the SETUP branch. resetScan checks initialization because a framing message can
     * arrive before the first frame.
     */
    private lateinit var scannerTimer: EventBasedSynchronousTimer
    /**
     * Ticks skipped before the sweep begins, so the 1500-tick sweep covers the end of the timeout.
     */
    private var startOffset = 0
    private var isScanning = false
    private var currentX = 0f
    private var remainingMillis = 0
    /**
     * sweepStartX and centerX hold vertical positions taken from landmark y coordinates, and the
     * bar range multiplies them by frame height.
     */
    private var sweepStartX = 0f
    private var centerX = 0f

    private val barRangeState = MutableStateFlow<BarRange?>(null)
    val barRangeFlow: StateFlow<BarRange?> = barRangeState.asStateFlow()

    data class BarRange(
        val xStart: Int,
        val xEnd: Int,
        val yStart: Int,
        val yEnd: Int,
        val durationMillis: Int
    )

    /**
     * Clears the sweep progress and limits, then detaches and resets the timer if it exists. It
     * runs on every stop message and on entering WAITING.
     */
    private fun resetScan() {
        isScanning = false
        currentX = 0f
        centerX = 0f
        sweepStartX = 0f
        remainingMillis = 0
        if (::scannerTimer.isInitialized) {
            scannerTimer.unregisterReceiver()
            scannerTimer.reset()
        }
    }

    /**
     * Update scan progress based on elapsed time.
     */
    private fun updateScanProgress() {
        val timer = scannerTimer
        // Example: a timeout of 4000 gives a startOffset of 2500. At 3250 ticks, elapsed is 750,
        // progress is 0.5 and remainingMillis is 750. Before startOffset, elapsed is negative,
        // progress clamps to 0 and isScanning stays false.
        val elapsed = (timer.elapsedTicks + timer.pendingTicks - startOffset).toFloat()
        val total = 1500f
        val progress = (elapsed / total).coerceIn(0f, 1f)

        // Sweep moves from centerX toward sweepStartX as progress goes from 0 to 1
        currentX = (sweepStartX - centerX) * progress + centerX

        // isScanning is set true only here, and only resetScan clears it.
        if (progress > 0f) {
            remainingMillis = ((1f - progress) * total).toInt()
            isScanning = true
        }
    }

    override fun onFramingMessage(what: Int, tipId: String) {
        when (what) {
            0, 1 -> {
                state = ScannerState.IDLE
                resetScan()
            }
            2 -> {
                // Reports the remaining time before resetScan zeroes it.
                callback.onTick(remainingMillis.toLong())
                state = ScannerState.FINISHED
                resetScan()
            }
            3 -> {
                state = ScannerState.INITIALIZING
            }
        }
    }

    override fun onVisualCue(visualCueParameters: VisualCueParameters?, message: String?) {}
    override fun onConstraintMessage(visualCueParameters: VisualCueParameters?, constraintMessage: String, state: Boolean) {}
    override fun onReset() {}

    override fun updateAnchors(
        anchorsPair: Pair<LandmarkModel, List<Landmark>>,
        streamSize: RectSize,
        visibleRect: Rect2,
        someRect: Rect2
    ) {
        val model = anchorsPair!!.first
        val landmarksMap = linkedMapOf(Pair(model, anchorsPair.second))

        when (state) {
            ScannerState.SETUP -> {
                val exerciseManager = instance.exerciseManager
                if (exerciseManager != null) {
                    val listener = StateMachineListenerFramingAdapter(this)
                    val stateMachine = exerciseManager.stateMachine
                    if (stateMachine != null) {
                        val execution = stateMachine.execution
                        val listeners = execution.listeners
                        if (!listeners.contains(listener)) {
                            listeners.add(listener)
                        }
                    }
                }
                state = ScannerState.IDLE
                // Unlike the registration above, this part throws if exerciseManager or
                // stateMachineInfo is null.
                val exerciseManagerRef = instance.exerciseManager!!
                val definition = exerciseManagerRef.exercise.info
                val stateMachineInfo = definition.stateMachineInfo!!
                val timeout = stateMachineInfo.initialPositionTimeoutMs
                // Timeouts under 1500 give an offset of 0.
                startOffset = max(0, timeout - 1500)
                scannerTimer = EventBasedSynchronousTimer(instance, timeout, null)
            }

            // Runs once per message 3. timer.stop() turns the timer's tick receiver on, so the
            // sweep's ticks start counting, and onFinished is called.
            ScannerState.INITIALIZING -> {
                resetScan()
                state = ScannerState.WAITING
                val timer = scannerTimer
                timer.stop()
                callback.onFinished()
            }

            ScannerState.WAITING -> {
                // Until progress first turns positive, this branch repeats on every frame. Once
                // the sweep starts, the limits are captured from that single frame and stay fixed
                // while RUNNING.
                updateScanProgress()
                if (isScanning) {
                    val lookup = LandmarkLookup

                    val rightShoulderX = lookup.findLandmark(landmarksMap, model, LandmarkName.CAMERA_SHOULDER, BodySide.RIGHT).x.toFloat()
                    val leftShoulderX = lookup.findLandmark(landmarksMap, model, LandmarkName.CAMERA_SHOULDER, BodySide.LEFT).x.toFloat()
                    val shoulderDistance = abs(rightShoulderX - leftShoulderX)

                    val noseY = lookup.findLandmark(landmarksMap, model, LandmarkName.CAMERA_NOSE, BodySide.CENTER).y.toFloat()
                    // Example: a nose y of 0.3 and shoulder x values of 0.4 and 0.6 give a
                    // distance of 0.2, so centerX is 0.24.
                    centerX = noseY - 0.3f * shoulderDistance

                    // Upright framing measures to the wrists, and every other type measures to the
                    // ankles.
                    val referenceLandmark = when (framingType) {
                        FramingType.FRAMING_UPRIGHT -> LandmarkName.CAMERA_WRIST
                        else -> LandmarkName.CAMERA_ANKLE
                    }

                    val rightRef = lookup.findLandmark(landmarksMap, model, referenceLandmark, BodySide.RIGHT)
                    val leftRef = lookup.findLandmark(landmarksMap, model, referenceLandmark, BodySide.LEFT)

                    val midpointY = leftRef.plus(rightRef).scaled(0.5).y.toFloat()
                    // Example: reference y values of 0.8 and 0.9 average to 0.85, and with a
                    // distance of 0.2, sweepStartX is 0.89.
                    sweepStartX = midpointY + 0.2f * shoulderDistance

                    // updateScanProgress ran above with zeroed limits, so the sweep position
                    // restarts at centerX.
                    currentX = centerX
                    state = ScannerState.RUNNING
                }
            }

            ScannerState.RUNNING -> updateScanProgress()

            else -> {}
        }

        // Compute bar range
        val barRange = if (state == ScannerState.RUNNING && currentX > centerX) {
            // Example: an 800 by 1000 visible rect with the limits above gives x from 60 to 740
            // and y from 240 to 890. The bar appears only after currentX moves past centerX, which
            // requires sweepStartX to be greater than centerX.
            val frameWidth = visibleRect!!.width
            val frameHeight = visibleRect.height
            BarRange(
                xStart = (0.075 * frameWidth).toInt(),
                xEnd = (0.925 * frameWidth).toInt(),
                yStart = (centerX * frameHeight).toInt(),
                yEnd = (sweepStartX * frameHeight).toInt(),
                durationMillis = remainingMillis
            )
        } else {
            // Every other state, and a sweep that has not yet moved, publishes an all-zero range.
            BarRange(0, 0, 0, 0, 0)
        }
        barRangeState.value = barRange
    }

    /**
     * Utility to find a specific landmark by name + body side from the landmarks map.
     * Returns [Landmark.ORIGIN] when the model has no landmarks or no match is found.
     */
    private object LandmarkLookup {
        fun findLandmark(
            landmarksMap: LinkedHashMap<LandmarkModel, List<Landmark>>,
            model: LandmarkModel,
            landmarkName: LandmarkName,
            bodySide: BodySide
        ): Landmark {
            // A missing model entry, or no match, yields Landmark.ORIGIN, and the caller's
            // arithmetic then uses its coordinates.
            val landmarks = landmarksMap[model] ?: return Landmark.ORIGIN
            val count = landmarks.size
            var i = DEFAULT_INDEX
            val end = count
            while (i < end) {
                // The list and model.landmarks are read at the same index, so they must line up,
                // and each model entry must be a LandmarkWithSide for the cast to succeed.
                val landmarkWithSide = model.landmarks[i] as LandmarkWithSide
                if (landmarkWithSide.landmarkName == landmarkName &&
                    landmarkWithSide.bodySide == bodySide
                ) {
                    return landmarks[i]
                }
                i++
            }
            return Landmark.ORIGIN
        }
    }
}
