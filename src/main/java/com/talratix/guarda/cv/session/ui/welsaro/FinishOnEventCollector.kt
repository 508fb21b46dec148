/*
 * Finishes the given activity on every emitted value, whatever that value holds.
 */
package com.talratix.guarda.cv.session.ui.welsaro

import kotlinx.coroutines.flow.FlowCollector

internal class FinishOnEventCollector<T : Any>(
    private val activity: WelsaRoActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = activity.finish()
}
