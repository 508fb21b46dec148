/*
 * Coroutine body that detects the end of a scroll by comparing the previous flag kept in
 * syncedState with scrollInProgress. On a true-to-false change it passes a nested
 * SelectorWheelScrollEffect, together with coroutineScope, to rL.f_2.c. It also reports the option
 * at selectedIndex through onSelected. Every run then stores the current flag. The nested
 * coroutine calls listState.f with selectedIndex.value and finishes, suspending once if that call
 * suspends.
 */
package app.ui.composables

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * Once scrolling stops, snaps the wheel to the selected index and reports the selected option.
 */
class SelectorWheelSyncEffect(
    val syncedState: MutableState<Boolean>,
    val scrollInProgress: State<Boolean>,
    val coroutineScope: CoroutineScope,
    val onSelected: Function1<String, Unit>,
    val options: List<String>,
    val selectedIndex: State<Int>,
    val listState: LazyListState,
    completion: Continuation<Any?>?
) : ZJ.j_2(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SelectorWheelSyncEffect(
            syncedState, scrollInProgress, coroutineScope, onSelected, options, selectedIndex, listState,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        return (create(scope, completion) as SelectorWheelSyncEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        SJ.q_2.b(result)
        val syncedState = this.syncedState
        val wasScrolling = syncedState.value
        val scrollInProgress = this.scrollInProgress
        // Example: syncedState true with scrollInProgress false means scrolling just ended, so the
        // snap and the report happen. The pairs true/true, false/true and false/false do nothing
        // here.
        if (wasScrolling && !scrollInProgress.value) {
            val selectedIndex = this.selectedIndex
            val scrollEffect = SelectorWheelScrollEffect(listState, selectedIndex, null)
            rL.f_2.c(coroutineScope, null, null, scrollEffect, 3)
            // onSelected is called in this same invocation, right after the hand-off, using
            // selectedIndex.value as read now. A null lookup becomes an empty string.
            val selected = TJ.u_2.i0(selectedIndex.value, options) as String?
            onSelected.invoke(selected ?: "")
        }
        // Storing the flag on every run lets the next run compare against this one. Without it,
        // each later run after a stop would repeat the snap and the report.
        syncedState.value = scrollInProgress.value
        return Unit
    }

    class SelectorWheelScrollEffect(
        val listState: LazyListState,
        val selectedIndex: State<Int>,
        completion: Continuation<Any?>?
    ) : ZJ.j_2(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
        /**
         * Step counter: 0 means the scroll call has not been made and 1 means the coroutine
         * resumed after it. Any other value throws.
         */
        var label = 0

        @Suppress("UNCHECKED_CAST")
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return SelectorWheelScrollEffect(listState, selectedIndex, completion as Continuation<Any?>) as Continuation<Unit>
        }

        override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
            return (create(scope, completion) as SelectorWheelScrollEffect).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                SJ.q_2.b(result)
            } else {
                SJ.q_2.b(result)
                // The index is read once, when the scroll call is made, so later changes to
                // selectedIndex do not affect this run.
                val index = selectedIndex.value
                label = 1
                if (listState.f(index, 0, this) === suspended) {
                    return suspended
                }
            }
            return Unit
        }
    }
}
