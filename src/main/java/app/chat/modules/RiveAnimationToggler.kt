/*
 * Uses kind to choose between configuring a constraint builder and driving a RiveAnimationView.
 * Kind 0 sets order 16, a symmetric range of 15 and a shoulder verticality domain task bounded
 * below by 15, excluding RUNNING when playing is true. Any other kind pauses the view when playing
 * is true and plays it otherwise.
 */
package app.chat.modules

import app.rive.runtime.kotlin.RiveAnimationView
import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import geometry.Range2
import kotlin.Unit

class RiveAnimationToggler(@JvmField val playing: Boolean, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            (p as Constraint.ConstraintBuilder<*, *>).apply {
                this.order = 16
                setSymmetricRange(15.0f)
                this.addDomainTask(RomUtils.TaskCode.CV_CAMERA_SHOULDERS_VERTICALITY_2D_ABS, Range2.atLeast(15.0f))
                if (playing) {
                    this.excludeState(StateMachine.State.RUNNING)
                }
            }
            Unit
        }
        else -> {
            if (playing) {
                (p as RiveAnimationView).pause()
            } else {
                p as RiveAnimationView
                p.play()
            }
            Unit
        }
    }
}
