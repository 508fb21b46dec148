/*
 * Holds a second set of deferred actions selected by caseIndex. invoke casts the stored receiver
 * to the type the chosen branch needs and either runs a side effect and returns Unit or returns a
 * message, a capability check, a DAO or a value from the receiver. Any index above 5 refreshes a
 * DetailsViewModel.
 */
package app.form

import android.hardware.camera2.CameraCharacteristics
import app.details.DetailsViewModel
import app.form.model.Question
import com.talratix.guarda.storage.database.Database_Impl
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.machine.IsometricStateMachine
import pt.pelranor.algorithmsvision.utils.SynchronousTimer

class DefaultActionFunction0(
    val receiver: Any?,
    val caseIndex: Int
): kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0->{
                receiver as Question.LinearScale
                TJ.u_2.r0(null)
                throw NullPointerException()
            }
            1->{
                return (a2.j_2
                    ( (receiver as a2.k_2).b()))
            }
            2->{
                return ("No previous parameters available, staying with default " + (receiver as RomAnalyser).defaultParameters)
            }
            3->{
                receiver as IsometricStateMachine
                val holdTimer: SynchronousTimer = receiver.holdTimer
                    ?: throw UninitializedPropertyAccessException("lateinit property holdTimer has not been initialized")
                // Copies the timer's current progress into the state machine each time it runs,
                // and a missing timer raises the lateinit-style exception.
                receiver.updateHoldProgress(holdTimer.progress())
                return Unit
            }
            4->{
                // A null capability array counts as unsupported, so the branch returns false
                // instead of failing.
                val capabilities = (receiver as androidx.camera.camera2.internal.X0_2).a.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                // 9 is the constrained high-speed video capability
                return capabilities != null && capabilities.contains(9)
            }
            5->{
                return (Database_Impl.createExerciseDao(receiver as Database_Impl))
            }
            else ->{
                (receiver as DetailsViewModel).refresh()
                return Unit
            }
        }
    }
}
