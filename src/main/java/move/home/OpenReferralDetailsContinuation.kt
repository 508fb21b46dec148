/*
 * Coroutine body that saves a referral action. Only when the save returns Result2.Success does it
 * refresh the activation journey state, set stateSlotH to false and navigate to the referral alert
 * for the given type and alertType. It runs as a two-step state machine: label 0 starts the save
 * and label 1 resumes with its result. Any other result leaves both state and navigation
 * untouched.
 */
package move.home

import app.result.Result2
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import kotlinx.coroutines.CoroutineScope
import referral2.ReferralInformationAction
import referralnavigation.referralAlert
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OpenReferralDetailsContinuation(
    private val viewModel: MoveHomeViewModel,
    private val action: ReferralInformationAction,
    private val type: ReferralType,
    private val alertType: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a fresh instance with its own label, carrying over the same captured
        // arguments.
        return OpenReferralDetailsContinuation(viewModel, action, type, alertType, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OpenReferralDetailsContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result2: Any?
        when (label) {
            0 -> {
                label = 1
                result2 = viewModel.streaksRepository.saveEvsaBex(action, this)
                if (result2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // getOrThrow rethrows a failure from the suspended save, so nothing after it runs.
            1 -> result2 = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (result2 is Result2.Success) {
            viewModel.updateState(ActivationJourneyViewModel(type, false))
            viewModel.stateSlotH.set(false)
            viewModel.navigate(referralAlert(type, alertType))
        }

        return Unit
    }
}
