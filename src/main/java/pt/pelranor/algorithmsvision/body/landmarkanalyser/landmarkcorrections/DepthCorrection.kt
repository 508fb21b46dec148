/*
 * Base for corrections that rewrite landmark depth on the body sides chosen in onBodySidesChanged,
 * but only while an activity flag is set. A listener created at construction watches state machine
 * updates and sets that flag, and stop detaches it. On each frame, correct runs the control tasks
 * for each side and calls the subclass's correctDepth only when all of them pass. Helper methods
 * measure the current connection length from bodyGraph, judge candidate positions against expected
 * path lengths, and shift depth through connected landmarks. bodyGraph must be assigned before
 * correct runs.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineStateUpdate
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput
import kotlin.math.abs

abstract class DepthCorrection (
    instance: Instance,
    private val mirrored: Boolean
): LandmarkCorrection
{
    open var correctAdjacent = false
    // Starts false, so nothing is corrected until the first state update arrives.
    private var isActive = false
    // Read only inside the listener, so a change takes effect at the next state update, not at
    // once.
    var forceActive = false
    var bothSides = false

    internal lateinit var bodyGraph: VisionBodyGraph

    private val defaultStates = listOf(
        StateMachine.State.RUNNING,
        StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
        StateMachine.State.HOLD)

    var activeStates: List<StateMachine.State> = defaultStates

    var controlTasks = mutableListOf<LandmarkCorrection.ControlTask>()

    private val bodySidesToCorrect = mutableListOf<BodySide>()

    private val stateListener = object : EventReceiver<StateMachineStateUpdate>(
        instance, StateMachineStateUpdate::class
    ) {
        override fun onEvent(event: StateMachineStateUpdate) {
            val state = event.state

            // forceActive skips the list check; with an empty activeStates list and forceActive
            // false, isActive stays false.
            isActive = if (forceActive) true else
                activeStates.contains(state)
        }
    }

    init
    {
        stateListener.activate()
    }

    final override fun onBodySidesChanged(bodySides: Set<BodySide>)
    {
        // Replaces the earlier selection instead of merging with it; an empty set leaves nothing
        // to correct.
        bodySidesToCorrect.clear()
        if (mirrored)
        {
            val mirroredElements = bodySides.map { it.opposite }
            val mirroredList = mirroredElements.toSet()
            bodySidesToCorrect.addAll(mirroredList)
        }
        else
        {
            bodySidesToCorrect.addAll(bodySides)
        }
    }

    override fun correct(input: VisionInput)
    {
        if (isActive)
        {
            for (bodySide in bodySidesToCorrect)
            {
                // Every control task has to hold before this side is corrected.
                var controlTaskValid = true

                // An empty list leaves controlTaskValid true, so the side is corrected
                // unconditionally.
                if (controlTasks.isNotEmpty())
                {
                    for (controlTask in controlTasks)
                    {
                        val limitRom = controlTask.limitRom
                        val romControlTask = controlTask.romControlTask

                        // Control types other than ROM_BELOW and ROM_ABOVE count as passing.
                        val controlTaskValidLocal = when (controlTask.controlType)
                        {
                            LandmarkCorrection.ControlType.ROM_BELOW ->
                            {
                                romControlTask.getRom(input, bodySide).isLessThan(limitRom)
                            }

                            LandmarkCorrection.ControlType.ROM_ABOVE ->
                            {
                                romControlTask.getRom(input, bodySide).isGreaterThan(limitRom)
                            }
                            else -> true
                        }

                        // The first failing task ends the check, so later tasks are not evaluated
                        // for this side.
                        if (!controlTaskValidLocal)
                        {
                            controlTaskValid = false
                            break
                        }
                    }
                }

                if (controlTaskValid)
                {
                    correctDepth(input, bodySide)

                    // The opposite side relies on the control-task result computed for bodySide
                    // and gets no check of its own.
                    if (bothSides)
                    {
                        correctDepth(input, bodySide.opposite)
                    }
                }
            }
        }
    }

    protected abstract fun correctDepth(input: VisionInput, bodySide: BodySide)

    // Measures the bodyGraph connection in two spaces: minDistance uses the worldLandmark variants
    // of its endpoints and maxDistance the cameraLandmark variants. Both serve as the unit that
    // limb lengths are divided by elsewhere. A missing connection or landmark variant makes the !!
    // throw.
    protected fun computeLandmarkDistance(input: VisionInput): LandmarkDistance
    {
        val connection = bodyGraph.connection!!
        val origin = connection.source
        val target = connection.destination

        val originCameraLandmark = input.getLandmark(
            origin.landmarkName.cameraLandmark!!, origin.bodySide)

        val targetCameraLandmark = input.getLandmark(
            target.landmarkName.cameraLandmark!!, target.bodySide)

        val minDistance = input.getLandmark(
            origin.landmarkName.worldLandmark!!, origin.bodySide)!!.distanceTo(
            input.getLandmark(
                target.landmarkName.worldLandmark!!, target.bodySide)!!
        ).toFloat()

        val maxDistance = originCameraLandmark!!.distanceTo(targetCameraLandmark!!).toFloat()
        return LandmarkDistance(minDistance, maxDistance)
    }

    // A candidate is accepted when it comes closer to the expected limb length than the
    // current position, or when the current length is already within the margin.
    protected fun isCandidateValid(
        direction: LandmarkWithSide,
        candidate: Landmark,
        reference: LandmarkWithSide,
        input: VisionInput,
        useMax: Boolean): Boolean
    {
        val directionName = direction.landmarkName
        val side = direction.bodySide

        val name = reference.landmarkName
        val refBodySide = reference.bodySide

        // Both ratios below are divided by this connection length, so they can be compared with
        // the values from getPathDistance.
        val lengthAtRef = computeLandmarkDistance(input)
        val limbLength = if (useMax) lengthAtRef.maxDistance else lengthAtRef.minDistance

        val ref = if (useMax) name.cameraLandmark else name
        val dir = if (useMax) directionName.cameraLandmark else directionName

        val lengthAtReference = input.getLandmark(ref!!, refBodySide)!!.distanceTo(
            input.getLandmark(dir!!, direction.bodySide)!!).div(limbLength)

        val lengthAtCandidate = input.getLandmark(ref, refBodySide)!!.distanceTo(candidate).
            div(limbLength)

        val referenceDistance = bodyGraph.getPathDistance(reference, direction)

        if (referenceDistance != null)
        {
            val expectedLimbLength = if (useMax) referenceDistance.maxDistance else referenceDistance.minDistance
            // Example: expected 1.0 and current 0.8 give a positive difference and a ratio of 0.8
            // > 0.7, so the candidate passes. A current length of 0.5 fails the margin, but a
            // candidate at 0.9 still passes because |0.5| > |0.1|.
            val lengthDifferenceFromReference = expectedLimbLength - lengthAtReference
            val lengthDifferenceFromCandidate = expectedLimbLength - lengthAtCandidate

            val isLengthMoreReasonable = abs(lengthDifferenceFromReference) > abs(lengthDifferenceFromCandidate)

            val isValidMargin = if (lengthDifferenceFromReference > 0)
            {
                lengthAtReference / expectedLimbLength > 1 - 0.3F
            }
            else
            {
                lengthAtReference / expectedLimbLength < 1 + 0.3F
            }

            return isLengthMoreReasonable || isValidMargin
        }

        // With no path between reference and direction there is nothing to compare against, so the
        // candidate is accepted.
        return true
    }


    protected fun propagateDepth(
        reference: LandmarkWithSide,
        useCameraDepth: Boolean,
        input: VisionInput,
        depthDifference: Double)
    {
        val name = reference.landmarkName
        val bodySide = reference.bodySide

        // collectConnected fills items starting from the reference. Each collected landmark then
        // moves along z by the same depthDifference, in camera or plain space depending on
        // useCameraDepth.
        val items = ArrayList<LandmarkWithSide>()
        bodyGraph.collectConnected(LandmarkWithSide(name, bodySide), items)

        for (item in items)
        {
            val landmarkName = if (useCameraDepth) item.landmarkName.cameraLandmark!! else item.landmarkName
            val itemLandmark = input.getLandmark(landmarkName, item.bodySide)!!
            input.setLandmark(landmarkName, item.bodySide,
                itemLandmark.translateZ(depthDifference))
        }
    }

    // Detaches the state listener; after this, isActive no longer changes.
    final override fun stop()
    {
        stateListener.deactivate()
    }
}
