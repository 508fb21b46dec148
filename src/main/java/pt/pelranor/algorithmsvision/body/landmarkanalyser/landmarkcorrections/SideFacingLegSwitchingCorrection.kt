/*
 * Swaps every leg landmark between sides when the difference between the two legs' ROM changes
 * sign within the configured limits. After a swap it records the negated difference, matching the
 * swapped legs. The first frame after a reset or a failed control task only records the
 * difference.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Swaps the leg landmarks between sides when the ROM difference between the two legs changes sign
 * within the configured limits.
 */
class SideFacingLegSwitchingCorrection(
        private val type: Type,
        minDegrees: Double, maxDegrees: Double, private val romTask: RomTask):SwitchLandmarksSide() {

    enum class Type {
        INCREASING,DECREASING
    }

    private val legLandmarks =
            listOf(LandmarkName.KNEE, LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX,
                    LandmarkName.CAMERA_KNEE, LandmarkName.CAMERA_ANKLE, LandmarkName.CAMERA_HEEL, LandmarkName.CAMERA_FOOT_INDEX)

    private val minRom = Angle.fromDegrees(minDegrees)
    private val maxRom = Angle.fromDegrees(maxDegrees)

    override fun correct(input: VisionInput) {
        if(!meetsControlTask(input, side!!)){
            previousRom = null
            return
        }
        val leg = romTask.getRom(input, side!!)
        val oppositeLeg = romTask.getRom(input, side!!.opposite)
        val dif = leg.minus(oppositeLeg)
        if(previousRom == null){
            previousRom = dif
            return
        }
        //If still going on the same direction then do nothing
        if(!(dif.degrees * previousRom!!.degrees >= 0)) {
            if (type == Type.DECREASING) {
                // Example with min 5 and max 20: previous -8 and now 12 give a sign change, 12 > 5
                // and -8 < 20, so the legs swap and -12 is stored.
                if (dif.isGreaterThan(minRom) && previousRom!!.isLessThan(maxRom)) {
                    swapLandmarkSides(input, legLandmarks)
                    previousRom = dif.negate()
                    return
                }
            }
            else{
                // Mirror of the DECREASING test: the difference is now below -min and was
                // previously above -max.
                if (dif.isLessThan(minRom.negate()) && previousRom!!.isGreaterThan(maxRom.negate())) {
                    swapLandmarkSides(input, legLandmarks)
                    previousRom = dif.negate()
                    return
                }
            }
        }
        previousRom = dif
    }
}
