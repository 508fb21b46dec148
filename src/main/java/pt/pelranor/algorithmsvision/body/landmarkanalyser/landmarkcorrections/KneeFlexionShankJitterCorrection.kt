/*
 * Smooths shank-end landmarks, driven by the sideways knee flexion angle. The landmark set and
 * tuning are either fixed by the first constructor or supplied by the caller through the second.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Jitter correction to be used for shank landmarks when doing knee flexion side, sideways,
 * or when doing something similar.
 */
class KneeFlexionShankJitterCorrection : JitterCorrection {

    /**
     * Covers ankle, heel and foot index, plain and camera, with the same tuning as
     * JitterCorrection's short constructor.
     */
    constructor(
        jitterType: Type,
        mirrorSides: Boolean,
    ) : super(
        jitterType,
        mirrorSides,
        0.35,
        0.15,
        2.0,
        LandmarkName.ANKLE,
        LandmarkName.HEEL,
        LandmarkName.FOOT_INDEX,
        LandmarkName.CAMERA_ANKLE,
        LandmarkName.CAMERA_HEEL,
        LandmarkName.CAMERA_FOOT_INDEX
    )

    /**
     * Both the landmark set and all three tuning values come from the caller.
     */
    constructor(
        type: Type,
        mirrorSides: Boolean,
        smoothingTime: Double,
        romGain: Double,
        maxRom: Double,
        names: Array<LandmarkName>
    ) : super(type, mirrorSides, smoothingTime, romGain, maxRom, *names)

    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
        // Throws if the flexion angle cannot be computed for this side.
        return RomTask.KNEE_FLEXION_SIDEWAYS.getRom(input, bodySide)!!
    }
}
