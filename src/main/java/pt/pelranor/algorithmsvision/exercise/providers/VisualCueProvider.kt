/*
 * Keeps the current visual cue for a task. On each batch of limb packets, it asks the task's
 * assessment method to build a drawable from the full-body packets and stores the result in cue,
 * which currentCue exposes. A cue is built only when the FULL_BODY vision packet reports an OK
 * input status, and otherwise it is cleared.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueDrawable
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueUtils

open class VisualCueProvider (
	instance: Instance,
    taskCode: VisualCueUtils.TaskCode,
	side: BodySide,
	val auxiliaryProvider: Provider<*,*>,
    val angle: Float?,
)
:
    Provider<VisualCueUtils.TaskInfo, VisualCueUtils.TaskCode>(instance, taskCode, side, PRIORITY) {

    companion object {
        private val PRIORITY = EventBus.Priority.VISUAL_CUE_PROVIDERS
	}

    var cue : VisualCueDrawable? = null

    val currentCue: VisualCueDrawable? get() = cue


    final override fun onPackets(limbsPackets: LinkedHashMap<LimbName,LimbPacket>) {

        val auxValue = (auxiliaryProvider as? RomProvider)?.let {
            it.currentRom
        }

        val visionPacket = limbsPackets[LimbName.FULL_BODY]?.visionPacket
        val inputStatus = visionPacket?.inputStatus
        if (inputStatus != null && inputStatus.isOK) {
            // taskInfo must be a VisualCueUtils.TaskInfo with a non-null assessmentMethod. The
            // constructor's angle is forwarded as the method's Float argument.
            val visualCue = (taskInfo as VisualCueUtils.TaskInfo).assessmentMethod!!.buildVisualCue(limbsPackets,this.angle,bodySide)
            cue = visualCue
        } else {
            // A missing packet, a missing status or a non-OK status drops any earlier cue instead
            // of keeping it.
            cue = null
        }

     }
 }
