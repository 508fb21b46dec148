/*
 * Copies the landmarks passed to accept into a VisionMotionPacket, keeping only those that belong
 * to limbName. A landmark whose side matches is stored under its own name; one from another side
 * is stored under landmarkName.opposite instead. When isAuxilliaryVisualization is false, a
 * derived landmark from visionInput.derivedLandmarks is also stored as an extra. The constructor
 * fields are read-only vals, so one instance can take many calls.
 */
package landmark

import app.util.functions.TriConsumer
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LandmarkVisualizer(
    @JvmField val limbName: LimbName,
    @JvmField val bodySide: BodySide,
    @JvmField val motionPacket: VisionMotionPacket,
    @JvmField val visionInput: VisionInput
) :
    TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(
        landmarkName: LandmarkName, landmarkBodySide: BodySide,
        landmark: Landmark?
    ) {
        if (landmarkName.limbName !== limbName)
            return  // Ignore landmarks from other limbs

        // A matching side, or a side whose opposite is BodySide.NONE, is stored as is; landmark
        // and the derived lookup must then be non-null, or !! throws.
        if (landmarkBodySide == bodySide || landmarkBodySide.opposite === BodySide.NONE) {
            motionPacket.putLandmark(landmarkName, landmark!!)
            if (!landmarkName.isAuxilliaryVisualization)
                motionPacket.putExtraLandmark(
                    landmarkName,
                    visionInput.derivedLandmarks.get(
                        landmarkName,
                        landmarkBodySide
                    )!!
                )
        } else if (landmarkName.opposite != null) {  // Mirror the landmark onto the opposite name
            // The extra is still looked up with the original name and side, then stored under the
            // opposite name; a null opposite stores nothing.
            motionPacket.putLandmark(landmarkName.opposite!!, landmark!!)
            if (!landmarkName.isAuxilliaryVisualization)
                motionPacket.putExtraLandmark(
                    landmarkName.opposite!!,
                    visionInput.derivedLandmarks.get(landmarkName, landmarkBodySide)!!
                )
        }
    }
}
