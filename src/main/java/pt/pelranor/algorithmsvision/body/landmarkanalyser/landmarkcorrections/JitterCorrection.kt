package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkCorrection.ControlTask
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkCorrection.ControlType
import com.alnotor.math.Angle
import kotlin.math.abs
import kotlin.math.min
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Applies an inverse lowpass filter to the motion of the provided landmarks. This isn't an inverse lowpass filter
 * per se, because the amount of filtering is variable and the rate of change of the rom is used to control the amount
 * of filtering.
 * @param type - The type of corrections to apply. If FILTER_INCREASING_ROM is selected, the landmarks will only be
 * filtered when the rom is increasing. If FILTER_DESCENDING_ROM is selected, the landmarks will only be filtered when
 * the rom is descending.
 * @param mirrorSides - Correct the mirrored body side instead.
 * @param smoothingTime - Smaller values of this variable lead to less averaging of landmarks positions when the rom is moving
 * greater values lead to greater averaging.
 * @param romGain - Gain from absolute rate of rom to displacement of jitter correction. Higher values means that the jitter
 * correction will be stronger when the rom is changing faster.
 * @param maxRom - Maximum value for the rom change high pass filter. Useful to avoid the algorithm getting stuck in heavy
 * filtering when the rom is moving fast.
 * @param affectedLandmarksArray - The landmarks that are filtered.
 */
abstract class JitterCorrection(type: Type,
    private val mirrorSides: Boolean,
    val smoothingTime: Double,
    val romGain: Double,
    val maxRom: Double,
    vararg affectedLandmarksArray: LandmarkName): LandmarkCorrection {

    private val correctionType = type

    private val affectedLandmarks = listOf(*affectedLandmarksArray)

    /**
     * Defaults are smoothing time 0.35 s, rom gain 0.15 and max rom 2.0.
     */
    constructor(type: Type, mirrorSides: Boolean, affectedLandmarks: Array<LandmarkName>):
            this(type, mirrorSides, 0.35, 0.15, 2.0, *affectedLandmarks)

    abstract fun computeRom(input: VisionInput, bodySide: BodySide): Angle?

    var controlTask: ControlTask? = null

    companion object {}

    enum class Type {
        FILTER_DESCENDING_ROM,
        FILTER_INCREASING_ROM
    }
    private val sortedBodySides = arrayListOf<BodySide>()
    private val previousInputs = HashMap<BodySide, VisionInput?>()
    private val previousRoms = HashMap<BodySide, Angle?>()
    private val previousRomDeltas = HashMap<BodySide, Double>()
    private val filteredRomDeltas = HashMap<BodySide, Double>()

    /**
     * Resets all per-side state, so the first frame after a change only records a baseline. With
     * mirrorSides, the opposite of each given side is the one tracked and corrected.
     */
    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        sortedBodySides.clear()
        if (mirrorSides) {
            bodySides.forEach {
                sortedBodySides += it.opposite
                previousInputs[it.opposite] = null
                previousRoms[it.opposite] = null
                previousRomDeltas[it.opposite] = 0.0
                filteredRomDeltas[it.opposite] = 0.0
            }
        } else {
            bodySides.forEach {
                sortedBodySides += it
                previousInputs[it] = null
                previousRoms[it] = null
                previousRomDeltas[it] = 0.0
                filteredRomDeltas[it] = 0.0
            }
        }
        sortedBodySides.sortWith(BodySide.BY_CHAIN_ORDER)
    }

    override fun correct(input: VisionInput) {

            for (bodySide in sortedBodySides) {
                var meetsControl = true
                val romTask = computeRom(input, bodySide)
                val controlTask = this.controlTask
                if (controlTask != null) {
                    if (controlTask.controlType == ControlType.ROM_BELOW) {
                        val controlRom = controlTask.romControlTask.getRom(input, bodySide)
                        meetsControl = controlRom.isLessThan(controlTask.limitRom)
                    }
                    else if (controlTask.controlType == ControlType.ROM_ABOVE) {
                        val controlRom = controlTask.romControlTask.getRom(input, bodySide)
                        meetsControl = controlRom.isGreaterThan(controlTask.limitRom)
                    }
                }

                val previousRomDelta = previousRoms[bodySide]

                // Didn't record this rom before, store it and skip the correction
                if (previousRomDelta == null) {
                    previousRoms[bodySide] = romTask
                    previousInputs[bodySide] = input
                    continue
                }

                val dt = (input.timestamp - (previousInputs[bodySide]?.timestamp ?: input.timestamp)) / 1000.0
                val romChange = if (romTask != null) romTask.degrees - previousRomDelta.degrees else null
                // With smoothingTime 0.35 and a 33 ms frame, alpha = 0.35 / 0.383 ≈ 0.91.
                val alpha = smoothingTime / (smoothingTime + dt)

                var filteredRomDelta = filteredRomDeltas[bodySide]!!
                val previousRomChange = previousRomDeltas[bodySide]!!
                if (romChange != null) {
                    // Only a reversal of rom direction against the previous frame feeds the rom
                    // rate in. Otherwise the filtered value decays by alpha each frame. A previous
                    // change of 0, as after a reset, never counts as a reversal.
                    filteredRomDelta = if (romChange * previousRomChange < 0) {
                        val romRate = abs(romChange / dt)
                        (alpha * filteredRomDelta) + ((1 - alpha) * (romRate * romGain))
                    } else {
                        alpha * filteredRomDelta
                    }
                }

                // Capped at maxRom so fast movement cannot hold the filter in heavy smoothing.
                filteredRomDelta = min(filteredRomDelta, maxRom)
                filteredRomDeltas[bodySide] = filteredRomDelta

                if (romChange != null && meetsControl) {
                    // && binds tighter than ||, so this reads as (descending type and falling rom)
                    // or (increasing type and rising rom).
                    if (correctionType == Type.FILTER_DESCENDING_ROM && romChange < 0 || correctionType == Type.FILTER_INCREASING_ROM && romChange > 0) {
                        // The filtered value is reused as a time constant in seconds. For example,
                        // tau 0.2 and dt 0.033 give newAlpha ≈ 0.86, so each landmark keeps 86% of
                        // its previous-frame position.
                        val tau = filteredRomDelta
                        val newAlpha = tau / (tau + dt)
                        val previousInput = previousInputs[bodySide]
                        for (landmarkName in affectedLandmarks) {
                            // Both this frame and the stored one must contain every affected
                            // landmark for this side.
                            val newLandmark = input.getLandmark(landmarkName, bodySide)!!
                            val oldLandmark = previousInput!!.getLandmark(landmarkName, bodySide)!!
                            val jitterCorrectedLandmark = Landmark(
                                oldLandmark.x.times(newAlpha) + newLandmark.x.times(1 - newAlpha),
                                oldLandmark.y.times(newAlpha) + newLandmark.y.times(1 - newAlpha),
                                oldLandmark.z.times(newAlpha) + newLandmark.z.times(1 - newAlpha),
                                (oldLandmark.presence.times(newAlpha) + newLandmark.presence.times(1 - newAlpha).toDouble()).toFloat(),
                                (oldLandmark.confidence.times(newAlpha) + newLandmark.confidence.times(1 - newAlpha)).toFloat()
                            )
                            input.setLandmark(landmarkName, bodySide, jitterCorrectedLandmark)
                        }
                    }
                }

                // The stored input is this frame after correction, so the next blend starts from
                // the smoothed positions.
                previousInputs[bodySide] = input
                // Recomputed from the corrected landmarks rather than reusing the pre-correction
                // rom.
                previousRoms[bodySide] = computeRom(input, bodySide)
                previousRomDeltas[bodySide] = romChange as Double
            }
        }


    override fun stop() {
        // Do nothing;
    }
}
