/*
 * For each packet batch, reads the vision packet of the task's limb, turns it into a percentage
 * through the task's system, and reports range of motion as the current value minus a tracked
 * extreme. evaluationType picks whether the extreme is the largest or the smallest value seen.
 * With NOT_DIFFERENTIAL the extreme stays ZERO, so the range equals the current value. When the
 * input status is not OK, only the range is changed.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import java.util.LinkedHashMap

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import geometry.Percentage2

class PoseProvider(instance: Instance, taskCode: VisionUtils.VisionTaskCode, side: BodySide,
                   var fromValue: Percentage2.FromValue?)
    : Provider<VisionUtils.TaskInfo, VisionUtils.VisionTaskCode>(instance, taskCode, side)
{
    /**
     * Stays null until the first batch with OK input.
     */
    var currentValue: Percentage2? = null
    var rangeOfMotion: Percentage2 = Percentage2.LOWEST
    var inputStatus: VisionInputStatus = VisionInputStatus.NO_LANDMARKS
    var extremeValue: Percentage2 = Percentage2.ZERO
    var evaluationType: DifferentialEvaluationType = DifferentialEvaluationType.NOT_DIFFERENTIAL
    /**
     * False until the first value replaces the ZERO start of the extreme in FROM_MIN_ROM.
     */
    private var minExtremeSeeded: Boolean = false
    override fun onPackets(packetMap: LinkedHashMap<LimbName, LimbPacket>)
    {
        val taskInfo: VisionUtils.TaskInfo = this.taskInfo
        // The `!!` throws if the batch has no packet for the task's limb.
        val packet: LimbPacket = packetMap[taskInfo.limb]!!

        val visionPacket = packet.visionPacket!!

        this.inputStatus = visionPacket.inputStatus!!
        if (this.inputStatus.isOK)
        {
            this.currentValue = taskInfo.system.computeRange(visionPacket, this.bodySide, this.fromValue)
            // extremeValue holds the largest value seen for FROM_MAX_ROM and the smallest for
            // FROM_MIN_ROM. It starts at ZERO; for FROM_MIN_ROM the first value seen replaces it.
            when (this.evaluationType)
            {
                DifferentialEvaluationType.FROM_MAX_ROM ->
                {
                    if (this.currentValue!!.percentageValue > this.extremeValue.percentageValue)
                    {
                        this.extremeValue = this.currentValue!!
                    }
                }
                DifferentialEvaluationType.FROM_MIN_ROM ->
                {
                    if (!this.minExtremeSeeded || this.currentValue!!.isLessThan(this.extremeValue))
                    {
                        this.extremeValue = this.currentValue!!
                        this.minExtremeSeeded = true
                    }
                }
                else -> {}
            }

            // Example: FROM_MAX_ROM with extreme 80 and current 60 gives -20; FROM_MIN_ROM with
            // extreme 10 and current 35 gives 25.
            this.rangeOfMotion = Percentage2(this.currentValue!!.percentageValue - this.extremeValue.percentageValue)
        }
        else
        {
            // currentValue and extremeValue keep their last values, so tracking resumes from them
            // when input recovers.
            this.rangeOfMotion = Percentage2.LOWEST
        }
    }
}
