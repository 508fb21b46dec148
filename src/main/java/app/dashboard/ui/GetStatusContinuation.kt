/*
 * Continuation for the suspending getStatus that, on resume, stores the result, sets the label's
 * sign bit and calls getStatus again, passing itself. The suppressed invisible-member checks let
 * it extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetStatusContinuation(
    private val viewModel: DashboardViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.getStatus(viewModel, this)
    }
}
