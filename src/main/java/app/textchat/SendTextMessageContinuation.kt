@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.textchat

import app.device.SendDordeTecMessageUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Hand-built continuation for SendDordeTecMessageUseCase.invoke: it keeps the last resumed
 * value and the state label between suspensions.
 */
internal class SendTextMessageContinuation(
    val useCase: SendDordeTecMessageUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw underlying value of the Result
        this.result = result.value
        // Setting the sign bit marks this continuation as resumed, so invoke reuses it instead of
        // wrapping it in a new one.
        this.label = label or Int.MIN_VALUE
        return useCase.invoke(null, null, null, null, null, this)
    }
}
