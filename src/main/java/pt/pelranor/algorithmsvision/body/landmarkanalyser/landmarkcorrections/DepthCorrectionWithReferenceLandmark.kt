/*
 * Aligns the depth of one landmark with that of a reference landmark on the same side, both for
 * the plain landmark and for its camera variant. Its graph neighbours move by the same depth
 * shifts. When correctAdjacent is set, the move is applied only if some landmark that lists it as
 * adjacent accepts both shifted positions through isCandidateValid. With includeBoth, the
 * landmarks on the graph path between reference and target are shifted too, subject to
 * lastDirection.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class DepthCorrectionWithReferenceLandmark (
    instance: Instance,
    private val landmarkToCorrect: LandmarkName,
    private val referenceLandmark: LandmarkName,
    correctAdjacent: Boolean,
    mirrored: Boolean) : DepthCorrection(instance, mirrored)
{
    init
    {
        this.correctAdjacent = correctAdjacent
        DepthCorrectionWithReferenceLandmark::class.simpleName!!
    }

    private var adjacentSides: Set<LandmarkWithSide>? = null

    /**
     * When true, path landmarks between reference and target are shifted along with the
     * neighbours.
     */
    var includeBoth: Boolean = false

    /**
     * NONE accepts either direction; any other value limits path shifting to frames moving the
     * same way.
     */
    var lastDirection = ExecutionDirection.NONE

    // Moves the landmark to the depth of the reference landmark and shifts its neighbours by the same amount.
    final override fun correctDepth(input: VisionInput, bodySide: BodySide)
    {
        val landmarkToCorrectWithSide = LandmarkWithSide(
            landmarkToCorrect, bodySide)

        adjacentSides = bodyGraph.getNeighbors(landmarkToCorrectWithSide)

        val landmark3World =
            input.getLandmark(referenceLandmark.cameraLandmark!!, bodySide)!!

        val landmark3 =
            input.getLandmark(referenceLandmark, bodySide)!!

        val landmark1World =
            input.getLandmark(landmarkToCorrect.cameraLandmark!!, bodySide)!!

        val landmark1Stalk =
            input.getLandmark(landmarkToCorrect, bodySide)!!

        // Each space gets its own difference, and each difference is reused unchanged for every
        // neighbour below, so the group keeps its relative depths.
        val deltaZCameraPre = landmark1World.z - landmark3World.z
        val deltaZWorld = input.getLandmark(landmarkToCorrect, bodySide)!!.z - landmark3.z

        val updatedWorld = landmark1World.translateZ(-deltaZCameraPre)
        val updatedStalk = landmark1Stalk.translateZ(-deltaZWorld)

        var shouldUpdate = true

        if (correctAdjacent)
        {
            shouldUpdate = false
            val adjacency = bodyGraph
            val result = mutableListOf<LandmarkWithSide>()
            // Scans every entry of adjacentLandmarks for those whose map holds the landmark being
            // corrected; if none do, shouldUpdate stays false and nothing changes.
            val allSides = adjacency.adjacentLandmarks.keys

            for (element in allSides)
            {
                val sides = adjacency.adjacentLandmarks[element]
                if (sides!!.containsKey(landmarkToCorrectWithSide))
                {
                    result.add(element)
                }
            }

            for (direction in result)
            {
                val validXy = isCandidateValid(landmarkToCorrectWithSide, updatedWorld, direction, input, true)
                val validZ = isCandidateValid(landmarkToCorrectWithSide, updatedStalk, direction, input, false)

                // One landmark accepting both candidates is enough.
                if (validXy && validZ)
                {
                    shouldUpdate = true
                    break
                }
            }
        }


        if (shouldUpdate)
        {
            input.setLandmark(
                landmarkToCorrect.cameraLandmark!!, bodySide, updatedWorld)
            input.setLandmark(
                landmarkToCorrect, bodySide, updatedStalk)

            val directions = adjacentSides.orEmpty().toMutableList()

            if (includeBoth)
            {
                // A positive plain difference counts as FRONT, and zero or a negative value as
                // BACK.
                val direction = if (deltaZWorld > 0) ExecutionDirection.FRONT else
                    ExecutionDirection.BACK

                if (lastDirection == ExecutionDirection.NONE || lastDirection == direction)
                {
                    val fromPoint = LandmarkWithSide(referenceLandmark, bodySide)
                    val toPoint = LandmarkWithSide(landmarkToCorrect, bodySide)

                    val path = bodyGraph.findPath(fromPoint, toPoint).toMutableList()

                    // The endpoints are removed because the reference must stay in place and the
                    // target is already set; filterNot keeps a neighbour from being shifted twice.
                    path.remove(fromPoint)
                    path.remove(toPoint)

                    directions += path.filterNot { it in directions }
                }
            }

            for (direction in directions)
            {
                val name = direction.landmarkName

                val correctOriginalPosition =
                    input.getLandmark(
                        name.cameraLandmark!!, direction.bodySide)!!

                val correctStalkPosition =
                    input.getLandmark(
                        name, direction.bodySide)!!

                val adjustedOriginal =
                    correctOriginalPosition.translateZ(-deltaZCameraPre)

                val adjustedStalk =
                    correctStalkPosition.translateZ(-deltaZWorld)

                input.setLandmark(name.cameraLandmark!!, direction.bodySide, adjustedOriginal)
                input.setLandmark(name, direction.bodySide, adjustedStalk)
            }
        }
    }
}
