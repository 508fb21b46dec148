/*
 * Collects another group of deferred actions keyed by caseIndex, each casting the stored receiver
 * to the one type its branch needs. The branches cover form page mapping, an HTTP/2 connection
 * call with error reporting, referral dialog handling, a list scroll check, a reflective
 * window-layout API check, heartbeat events to state-machine listeners, log messages and
 * permission results. Side-effect branches return Unit and the rest return a Boolean, a string or
 * a value read from the receiver. Any index above 13 builds the wrong-movement message.
 */
package app.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import android.app.Activity
import app.form.state.FormState
import app.form.ui.FormPageMapper
import app.permission.PermissionViewModel
import app.referral.ReferralEvent
import app.referral.ReferralViewModel
import app.summary.SummaryUiState
import com.talratix.guarda.pin.code.ui.confirmpin.ConfirmPinCodeFragment
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import java.io.IOException
import java.lang.reflect.Modifier
import okhttp3.internal.http2.ErrorCode
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.movementevents.HeartBeatEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEventFileLogger
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class MultiCaseFunction0(
    val receiver: Any?,
    val caseIndex: Int
): kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0->{
                return FormPageMapper.map((receiver as FormState).currentPage())
            }
            1->{
                val connection = receiver as IM.l_2
                // An IOException from the b0.g call is not rethrown. It is reported to the
                // connection with PROTOCOL_ERROR passed as both codes, together with the
                // exception.
                try {
                    connection.b0.g(
                         2,
                         0,
                         false
                    )
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.a(code, code, e)
                }
                return Unit
            }
            2->{
                return ((receiver as M0.k_2).g.a)
            }
            3->{
                val referralViewModel = receiver as ReferralViewModel
                // The family-invitation event is sent before the invite dialog flag is set to
                // false.
                referralViewModel.onEvent(ReferralEvent(
                    ReferralType.FAMILY_INVITATION,
                     false
                ))
                referralViewModel.inviteDialogVisible.update(false)
                return Unit
            }
            4->{
                return ("Sending feedbacks " + (receiver as Set<*>))
            }
            5->{
                val listState = receiver as LazyListState
                // Returns true unless both i() and h() are at or below zero. For example, 0 and 0
                // give false, while 0 and 5 give true.
                return !(listState.i() <= 0 &&
                        listState.h() <= 0)
            }
            6->{
                receiver as V5.e_2
                // Check that the layout listener methods exist and are public.
                var licenseEventsClass: Class<*>? = null
                // A ClassNotFoundException while loading the consumer class is swallowed and
                // leaves the class null, which makes the check return false.
                try {
                    licenseEventsClass = receiver.b.b()
                } catch (e: ClassNotFoundException) {
                    // The consumer class is not available
                }
                if (licenseEventsClass == null) {
                    return (false)
                }
                val windowLayoutComponentClass = receiver.b()
                // getMethod throws NoSuchMethodException if either method is missing. That is not
                // caught here, so only a missing consumer class yields false.
                val b = windowLayoutComponentClass.getMethod(
                    "addWindowLayoutInfoListener",
                    Activity::class.java,
                    licenseEventsClass
                )
                val methodRemoveWindowLayoutEvents =
                    windowLayoutComponentClass.getMethod(
                        "removeWindowLayoutInfoListener",
                        licenseEventsClass
                    )

                return (Modifier.isPublic(b!!.modifiers)
                        && Modifier.isPublic(methodRemoveWindowLayoutEvents!!.modifiers))
            }
            7->{
                val execution = receiver as StateMachineExecution
                val instance: Instance = execution.instance
                // Each listener gets its own HeartBeatEvent built from the latest packet read at
                // that moment. A null packet turns the timestamp into the string null, while a
                // missing exercise, definition or id throws NullPointerException.
                for ( listener in execution.listeners ) {
                    val packet: BodyPacket? = instance.bodySource.latestPacket()
                    val exercise: Exercise? = instance.exerciseManager?.exercise
                    listener.onMovementEvent(
                         HeartBeatEvent(
                             packet?.timestamp.toString(),
                             exercise?.definition?.id!!
                        )
                    )
                }
                return Unit
            }
            8->{
                return (((receiver as State<*>).value as SummaryUiState).content)
            }
            9->{
                val node = (receiver as MovementEventFileLogger).logFile
                return ("Started event log file at " + node?.absolutePath)
            }
            10->{
                return ("VisionInputStatus is " + (receiver as VisionInputStatus).name)
            }
            11->{
                (receiver as PermissionViewModel).onPermissionResult("unknown")
                return Unit
            }
            12->{
                (receiver as kotlin.jvm.functions.Function0<*>?)?.invoke()
                return Unit
            }
            13->{
                Ks.b_2.l(
                    receiver as ConfirmPinCodeFragment
                ).i()
                return Unit
            }
            else ->{
                // A null receiver still produces a message, one that ends in null.
                return ("onWrongMovement " + (receiver as String?))
            }
        }    }
}
