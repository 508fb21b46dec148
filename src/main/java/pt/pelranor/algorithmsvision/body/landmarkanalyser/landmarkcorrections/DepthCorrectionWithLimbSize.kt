/*
 * Corrects the depth of one landmark so that the limb between it and a connected landmark regains
 * the length expected from the body graph. Each frame, correct first caches the current connection
 * length, which computeCandidate uses to rescale the expected length. The base class then calls
 * correctDepth for each side. correctDepth acts only when bodyGraph.dirty is set. It decides
 * separately for the plain and the camera landmark whether the measured length is off by more than
 * 10%, solves for a new z in that space, checks the result against the neighbours, and optionally
 * shifts connected landmarks by the same amount.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput
import kotlin.math.pow
import kotlin.math.sqrt

class DepthCorrectionWithLimbSize (
    instance: Instance,
    private val landmarkToCorrect: LandmarkName,
    private val connectedLandmark: LandmarkName,
    private val negateRoot: Boolean,
    private val skipLimbCheck: Boolean,
    private val propagate: Boolean,
    mirrored: Boolean
) : DepthCorrection(instance, mirrored)
{
    init
    {
        correctAdjacent = true
        DepthCorrectionWithLimbSize::class.simpleName!!
    }

    private lateinit var referenceDistance: LandmarkDistance
    /**
     * Kept as fields, so when no path distance is found these flags keep the values from an
     * earlier call.
     */
    private var correctFar = false
    private var correctNear = false

    final override fun correct(input: VisionInput)
    {
        // Must run before super.correct, since correctDepth and computeCandidate read this
        // lateinit value.
        referenceDistance = computeLandmarkDistance(input)
        super.correct(input)
    }

    final override fun correctDepth(input: VisionInput, bodySide: BodySide)
    {
        val direction = LandmarkWithSide(
            landmarkToCorrect, bodySide)

        val reference = LandmarkWithSide(
            connectedLandmark, bodySide)

        if (bodyGraph.dirty)
        {
            if (skipLimbCheck)
            {
                correctFar = true
                correctNear = true
            }
            else
            {
                val referenceValues = bodyGraph.getPathDistance(reference, direction)

                if (referenceValues!=null)
                {
                    // Near uses plain landmarks scaled by minDistance and far uses camera
                    // landmarks scaled by maxDistance, the same pairing used in computeCandidate.
                    val xyAtReference =
                        input.getLandmark(connectedLandmark, bodySide)!!.coordinates.distanceTo(
                            input.getLandmark(landmarkToCorrect, bodySide)!!.coordinates
                        )
                            .div(referenceDistance.minDistance)

                    val xyAtReferenceInWorld =
                        input.getLandmark(connectedLandmark.cameraLandmark!!, bodySide)!!.coordinates.distanceTo(
                            input.getLandmark(landmarkToCorrect.cameraLandmark!!, bodySide)!!.coordinates
                        )
                            .div(referenceDistance.maxDistance)

                    val nearLength = xyAtReference.toFloat()
                    val farLength = xyAtReferenceInWorld.toFloat()

                    // Positive when the measured length is shorter than the expected one.
                    val lengthDifferenceNearFromReference = referenceValues.minDistance - nearLength
                    val lengthDifferenceFarFromReference = referenceValues.maxDistance - farLength

                    // A flag is set only when the ratio strays more than 10% from 1. Example:
                    // expected 1.0 and measured 0.85 give a ratio of 0.85 < 0.9, so correction
                    // runs, while 0.95 leaves it off and 1.15 > 1.1 turns it on.
                    correctFar = if (lengthDifferenceFarFromReference > 0)
                    {
                        farLength / referenceValues.maxDistance < 1 - 0.1F
                    }
                    else
                    {
                        farLength / referenceValues.maxDistance > 1 + 0.1F
                    }

                    correctNear = if (lengthDifferenceNearFromReference > 0)
                    {
                        nearLength / referenceValues.minDistance < 1 - 0.1F
                    }
                    else
                    {
                        nearLength / referenceValues.minDistance > 1 + 0.1F
                    }
                }
            }

            if (correctNear)
            {
                val depthCandidate = computeCandidate(false, input, direction, reference)

                // Landmark.ORIGIN marks that no real depth was found; the candidate is applied
                // only if every neighbour also accepts it.
                if (depthCandidate != Landmark.ORIGIN && isWithinLimit(false, input, direction, depthCandidate))
                {
                    val newDepth = depthCandidate.z
                    val referenceDepth = input.getLandmark(landmarkToCorrect, bodySide)!!.z

                    // The shift is taken before setLandmark overwrites the old z, so
                    // propagateDepth moves connected landmarks by exactly the same amount.
                    val depthDifference = newDepth - referenceDepth
                    input.setLandmark(landmarkToCorrect, bodySide, depthCandidate)

                    if (propagate)
                    {
                        propagateDepth(direction, false, input, depthDifference)
                    }
                }
            }

            if (correctFar)
            {
                val depthCandidate = computeCandidate(true, input, direction, reference)

                if (depthCandidate != Landmark.ORIGIN && isWithinLimit(true, input, direction, depthCandidate))
                {
                    // Same steps as the near branch, applied to the camera landmark.
                    val referenceDepth = input.getLandmark(landmarkToCorrect.cameraLandmark!!, bodySide)!!.z
                    val newDepth = depthCandidate.z
                    val depthDifference = newDepth - referenceDepth
                    input.setLandmark(landmarkToCorrect.cameraLandmark!!, bodySide, depthCandidate)

                    if (propagate)
                    {
                        propagateDepth(direction, true, input, depthDifference)
                    }
                }
            }
        }
    }

    /**
     * With skipLimbCheck every candidate passes; otherwise one neighbour rejecting it through
     * isCandidateValid is enough to refuse it.
     */
    private fun isWithinLimit(
        useMaxDepth: Boolean,
        input: VisionInput,
        direction: LandmarkWithSide,
        rootPosition: Landmark): Boolean
    {
        if (!skipLimbCheck)
        {
            for (neighbor in bodyGraph.getNeighbors(direction))
            {
                if (!isCandidateValid(direction, rootPosition, neighbor, input,
                        useMaxDepth))
                {
                    return false
                }
            }
        }

        return true
    }

    // Depth that gives the limb its expected length: z = refZ ± sqrt(L² - dx² - dy²).
    private fun computeCandidate(
        depthIsMaxDepth: Boolean,
        input: VisionInput,
        direction: LandmarkWithSide,
        reference: LandmarkWithSide): Landmark
    {
        val landmarkNameThis = if (depthIsMaxDepth)
            direction.landmarkName.cameraLandmark!! else
            direction.landmarkName

        val referenceDistance = bodyGraph.getPathDistance(reference, direction)
        val originBodySide = direction.bodySide

        val targetLandmark = input.getLandmark(
            if (depthIsMaxDepth) direction.landmarkName.cameraLandmark!! else
                direction.landmarkName, originBodySide)!!

        val depthResult: Double?

        if (referenceDistance!=null)
        {
            val referenceLandmark = input.getLandmark(
                if (depthIsMaxDepth) reference.landmarkName.cameraLandmark!! else
                    reference.landmarkName, reference.bodySide)!!

            val referenceLimbLength = if (depthIsMaxDepth) referenceDistance.maxDistance else
                referenceDistance.minDistance

            val currentLimbLength = if (depthIsMaxDepth) this.referenceDistance.maxDistance else
                this.referenceDistance.minDistance

            // The expected length is relative to the connection, so multiplying by the current
            // connection length turns it into the input's units. Example: expected 0.5 and a
            // connection of 0.4 give L = 0.2. With dx = 0.12 and dy = 0 the root is sqrt(0.04 -
            // 0.0144) = 0.16, so z is refZ + 0.16, or refZ - 0.16 when negateRoot is set.
            val maxLength = referenceLimbLength * currentLimbLength

            val squareLength = maxLength.toDouble().pow(2.0)
            val squaredOffsets = (referenceLandmark.x - targetLandmark.x).pow(2) + (referenceLandmark.y - targetLandmark.y).pow(2)
            val insideSquareRoot = squareLength - squaredOffsets

            // A negative value means the planar offset already exceeds the expected length, so no
            // depth can reach it and ORIGIN is returned.
            if (insideSquareRoot < 0)
            {
                depthResult = null
            }
            else
            {
                val offset = referenceLandmark.z
                val negation = if (negateRoot) -1.0 else 1.0
                depthResult = offset + negation * sqrt(insideSquareRoot)
            }
        }
        else
        {
            depthResult = null
        }

        // Keeps the landmark's own x, y, presence and confidence and replaces only z.
        return if (depthResult == null) Landmark.ORIGIN else
        {
            val rootLandmark = input.getLandmark(landmarkNameThis, originBodySide)!!
            val rootCoordinates = rootLandmark.coordinates

            Landmark(rootCoordinates.x, rootCoordinates.y,
                depthResult, rootLandmark.presence, rootLandmark.confidence)
        }
    }
}
