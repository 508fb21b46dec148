/*
 * Holds an orientation task whose RomProvider is built for the left body side from a fixed
 * chest-orientation task code. It also keeps status and label strings that start empty for callers
 * to fill.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider

class MemberOrientationTracker(instance: Instance) : Contextualized(instance) {

    val orientationTask =
        OrientationTask(RomUtils.TaskCode.CV_MEMBER_UPRIGHT_CHEST_ORIENTATION_3D_OR_2D, instance)

    var status = ""
    var label = ""

    class OrientationTask(taskCode: RomUtils.TaskCode, instance: Instance) {
        val provider = RomProvider(instance, taskCode, BodySide.LEFT, false)
    }
}
