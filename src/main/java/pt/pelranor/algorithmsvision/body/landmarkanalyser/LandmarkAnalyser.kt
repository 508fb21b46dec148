/*
 * Runs each vision frame through the current exercise's landmark corrections. While depth
 * calibration is on, it also samples one frame into a body graph of normalized distances between
 * adjacent landmarks. setExercise builds the correction list from the exercise's correction model,
 * gives every DepthCorrection the graph of one shared VisionBodyGraphManager, then pushes the
 * current body sides to each correction. processInput relies on setExercise having run first.
 * reset stops the corrections and drops the graph manager, so the next setExercise starts a fresh
 * graph.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.DepthCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkDistance
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.VisionBodyGraphManager
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class LandmarkAnalyser(instance: Instance) : Contextualized(instance) {
    private var exercise: Exercise? = null
    /**
     * True once any DepthCorrection in the current list has correctAdjacent set; only reset clears
     * it.
     */
    private var calibrating: Boolean = false
    /**
     * Created lazily by setExercise and kept across exercises until reset sets it back to null.
     */
    private var graphManager: VisionBodyGraphManager? = null
    /**
     * Applied in list order to the same input, so each correction sees landmarks already changed
     * by the ones before it.
     */
    private val corrections: ArrayList<LandmarkCorrection> = arrayListOf()

    fun processInput(input: VisionInput) {
        var hasData = false

        // Only frames with pose landmarks get here, so every landmark read below must exist or the `!!`
        // throws. That includes each landmark's camera counterpart.
        if (input.status != VisionInputStatus.NO_LANDMARKS && input.status != VisionInputStatus.OK_NO_POSE_LANDMARKS && calibrating) {
            graphManager!!.run {
                if (isRunning) {
                    graph.connection!!.run {
                        val cameraLandmarkA = source.landmarkName.cameraLandmark!!
                        val cameraLandmarkB = destination.landmarkName.cameraLandmark!!
                        val landmarkA = source.landmarkName
                        val landmarkB = destination.landmarkName
                        val cameraLandmarkALandmark = input.getLandmark(cameraLandmarkA, source.bodySide)!!
                        val cameraLandmarkBLandmark = input.getLandmark(cameraLandmarkB, destination.bodySide)!!
                        val landmarkALandmark = input.getLandmark(landmarkA, source.bodySide)!!
                        val landmarkBLandmark = input.getLandmark(landmarkB, destination.bodySide)!!

                        val cameraDistance = cameraLandmarkALandmark.distanceTo(cameraLandmarkBLandmark)
                        val landmarkDistance = landmarkALandmark.distanceTo(landmarkBLandmark)

                        // Distances between all adjacent landmarks are normalized by this reference connection
                        val referenceDistance = LandmarkDistance(landmarkDistance.toFloat(), cameraDistance.toFloat())
                        // Incremented before the averaging, so this frame is counted in the
                        // divisor below.
                        frameIndex++

                        graph.adjacentLandmarks.keys.forEach { source ->
                            val adjacent = graph.getNeighbors(source)
                            val sourceBodySide = source.bodySide
                            val sourceLandmark = source.landmarkName
                            adjacent.forEach { target ->
                                val sourceLandmarkLandmark = input.getLandmark(sourceLandmark, sourceBodySide)!!
                                val targetLandmarkLandmark = input.getLandmark(target.landmarkName, target.bodySide)!!
                                val sourceCameraLandmarkLandmark = input.getLandmark(sourceLandmark.cameraLandmark!!, sourceBodySide)!!
                                val targetCameraLandmarkLandmark = input.getLandmark(target.landmarkName.cameraLandmark!!, target.bodySide)!!

                                val landmarkNewDistance = sourceLandmarkLandmark.distanceTo(targetLandmarkLandmark)
                                val cameraNewDistance = sourceCameraLandmarkLandmark.distanceTo(targetCameraLandmarkLandmark)

                                // Landmark distances are scaled by the reference's minDistance and
                                // camera distances by its maxDistance, so a zero-length reference
                                // gives infinite or NaN results.
                                val normalizedLandmarkDistance = landmarkNewDistance / referenceDistance.minDistance
                                val normalizedCameraDistance = cameraNewDistance / referenceDistance.maxDistance

                                // Running mean over the frames seen so far
                                graph.getPathDistance(source, target)?.let {
                                    // For example, a stored 1.0, a new normalized 1.4 and
                                    // frameIndex 4 give 1.0 + 0.4 / 4 = 1.1.
                                    val landmarkWeightedAverage = it.minDistance + ((normalizedLandmarkDistance - it.minDistance) / frameIndex)
                                    val cameraWeightedAverage = it.maxDistance + ((normalizedCameraDistance - it.maxDistance) / frameIndex)

                                    graph.setDistance(source, target, LandmarkDistance(landmarkWeightedAverage.toFloat(), cameraWeightedAverage.toFloat()))
                                } ?: kotlin.run {
                                    graph.setDistance(source, target, LandmarkDistance(normalizedLandmarkDistance.toFloat(), normalizedCameraDistance.toFloat()))
                                }
                            }
                        }

                        // Only this one frame is sampled until isRunning is set again, and the
                        // graph is marked dirty once its distances have changed.
                        isRunning = false
                        graph.dirty = true
                    }
                }
            }
        }

        if (input.status != VisionInputStatus.NO_LANDMARKS && input.status != VisionInputStatus.OK_NO_POSE_LANDMARKS) {
            hasData = true
        }

        corrections.forEach {
            // Frames without pose landmarks still reach corrections whose isPredictive returns
            // true.
            if (hasData || it.isPredictive()) {
                it.correct(input)
            }
        }
    }

    fun setExercise(exercise: Exercise) {
        exercise.info.poseModel?.let {
            it.correctionModel?.let { correctionModel ->
                corrections.clear()
                // The previous corrections are replaced only when the exercise has a pose model
                // with a correction model; otherwise they stay in place.
                corrections.addAll(correctionModel.getLandmarkCorrections(instance!!))
                corrections.forEach { correction ->
                    if (correction is DepthCorrection) {
                        if (graphManager == null) {
                            // Reused if it already exists, so every DepthCorrection shares the
                            // same graph; referenceLimb must be non-null here.
                            graphManager = VisionBodyGraphManager(instance!!, correctionModel.referenceLimb!!, correctionModel.sessionType)
                        }
                        correction.bodyGraph = graphManager!!.graph
                        // OR-ed so that one DepthCorrection with correctAdjacent is enough and an
                        // earlier true is not lost.
                        calibrating = calibrating or correction.correctAdjacent
                    }
                }
            }
        }

        this.exercise = exercise
        // Must follow the assignment, since updateBodySides reads the stored exercise and throws
        // without one.
        updateBodySides()
    }

    fun updateBodySides() {
        val bodySides = exercise!!.details.execSideSequence.current().bodySides
        corrections.forEach {
            it.onBodySidesChanged(bodySides)
        }
    }

    /**
     * Stops every correction, deactivates the graph manager's event receiver and stops its
     * sampling, then drops it so the next setExercise creates a new one.
     */
    fun reset() {
        corrections.forEach {
            it.stop()
        }
        graphManager.let {
            it?.eventReceiver?.deactivate()
            it?.isRunning = false
        }
        calibrating = false
        graphManager = null
    }
}
