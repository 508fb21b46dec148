/*
 * Coroutine body that acts only when selectedOption is non-null and present in options. In that
 * case it passes a nested SelectorWheelScrollToEffect, together with coroutineScope, to rL.f_2.c
 * instead of running it inline. On its first step the nested coroutine looks up the option's
 * index, moves its label to 1 and calls listState.k with that index. If that call returns
 * COROUTINE_SUSPENDED, the nested coroutine returns and resumes later at the reporting step. It
 * then reports the option at selectedIndex through onSelected.
 */
package app.ui.composables

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * Scrolls the wheel to an externally selected option and then reports the current selection.
 */
class SelectorWheelSelectionEffect(
    val selectedOption: String?,
    val options: List<String>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val onSelected: Function1<String, Unit>,
    val selectedIndex: State<Int>,
    completion: Continuation<Any?>?
) : ZJ.j_2(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SelectorWheelSelectionEffect(
            selectedOption, options, coroutineScope, listState, onSelected, selectedIndex,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        // Each invocation runs a new copy from create, so the receiver's own state never advances.
        return (create(scope, completion) as SelectorWheelSelectionEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        SJ.q_2.b(result)
        val selectedOption = this.selectedOption
        if (selectedOption != null) {
            val options = this.options
            // The contains check keeps indexOf in the nested coroutine from returning -1. For
            // example, selectedOption "C" with options [A, B] schedules nothing.
            if (options.contains(selectedOption)) {
                val scrollEffect = SelectorWheelScrollToEffect(listState, options, selectedOption, onSelected, selectedIndex, null)
                rL.f_2.c(coroutineScope, null, null, scrollEffect, 3)
            }
        }
        return Unit
    }

    class SelectorWheelScrollToEffect(
        val listState: LazyListState,
        val options: List<String>,
        val selectedOption: String,
        val onSelected: Function1<String, Unit>,
        val selectedIndex: State<Int>,
        completion: Continuation<Any?>?
    ) : ZJ.j_2(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
        /**
         * Step counter: 0 before the scroll call and 1 after it. Any other value throws in
         * invokeSuspend.
         */
        var label = 0

        @Suppress("UNCHECKED_CAST")
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return SelectorWheelScrollToEffect(
                listState, options, selectedOption, onSelected, selectedIndex,
                completion as Continuation<Any?>
            ) as Continuation<Unit>
        }

        override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
            return (create(scope, completion) as SelectorWheelScrollToEffect).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val state = label
            val options = this.options
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                SJ.q_2.b(result)
            } else {
                SJ.q_2.b(result)
                // Example: options [A, B, C] and selectedOption B give index 1.
                val index = options.indexOf(selectedOption)
                // The label is set before the call, so a resume after suspension goes straight to
                // reporting instead of scrolling again.
                label = 1
                if (listState.k(index, 0, this) === suspended) {
                    return suspended
                }
            }
            // The reported option comes from selectedIndex.value at this moment, not from
            // selectedOption. A null lookup is reported as an empty string.
            val selected = TJ.u_2.i0(selectedIndex.value, options) as String?
            onSelected.invoke(selected ?: "")
            return Unit
        }
    }
}
