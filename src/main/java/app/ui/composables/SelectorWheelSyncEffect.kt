package app.ui.composables

import S0.B1_2

import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * Once scrolling stops, snaps the wheel to the selected index and reports the selected option.
 */
class SelectorWheelSyncEffect(
    val syncedState: S0.t0_2<Boolean>,
    val scrollInProgress: B1_2<Boolean>,
    val coroutineScope: rL.D_2,
    val onSelected: iK.k_2<String, SJ.F_2>,
    val options: List<String>,
    val selectedIndex: B1_2<Int>,
    val listState: v0.F_2,
    completion: XJ.d_2<Any?>?
) : ZJ.j_2(2, completion), iK.o<rL.D_2, XJ.d_2<in SJ.F_2>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: XJ.d_2<*>): XJ.d_2<SJ.F_2> {
        return SelectorWheelSyncEffect(
            syncedState, scrollInProgress, coroutineScope, onSelected, options, selectedIndex, listState,
            completion as XJ.d_2<Any?>
        ) as XJ.d_2<SJ.F_2>
    }

    override fun invoke(scope: rL.D_2, completion: XJ.d_2<in SJ.F_2>): Any? {
        return (create(scope, completion) as SelectorWheelSyncEffect).invokeSuspend(SJ.F_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        SJ.q_2.b(result)
        val syncedState = this.syncedState
        // syncedState holds the scroll flag from the previous run. Only the edge from scrolling to
        // stopped snaps the wheel and reports.
        val wasScrolling = syncedState.value
        val scrollInProgress = this.scrollInProgress
        if (wasScrolling && !scrollInProgress.value) {
            val selectedIndex = this.selectedIndex
            val scrollEffect = SelectorWheelScrollEffect(listState, selectedIndex, null)
            // The snap effect gets the same selectedIndex this body reads for the report.
            rL.f_2.c(coroutineScope, null, null, scrollEffect, 3)
            // An index with no option gives null, which reaches onSelected as an empty string.
            val selected = TJ.u_2.i0(selectedIndex.value, options) as String?
            onSelected.invoke(selected ?: "")
        }
        // Updated on every run, even without an edge, so the next run compares against the latest
        // flag.
        syncedState.value = scrollInProgress.value
        return SJ.F_2.a
    }

    class SelectorWheelScrollEffect(
        val listState: v0.F_2,
        val selectedIndex: B1_2<Int>,
        completion: XJ.d_2<Any?>?
    ) : ZJ.j_2(2, completion), iK.o<rL.D_2, XJ.d_2<in SJ.F_2>, Any?> {
        var label = 0

        @Suppress("UNCHECKED_CAST")
        override fun create(value: Any?, completion: XJ.d_2<*>): XJ.d_2<SJ.F_2> {
            return SelectorWheelScrollEffect(listState, selectedIndex, completion as XJ.d_2<Any?>) as XJ.d_2<SJ.F_2>
        }

        override fun invoke(scope: rL.D_2, completion: XJ.d_2<in SJ.F_2>): Any? {
            return (create(scope, completion) as SelectorWheelScrollEffect).invokeSuspend(SJ.F_2.a)
        }

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val state = label
            // label 0 is the first run and 1 is the resume after listState.f suspended; any other
            // state throws.
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                SJ.q_2.b(result)
            } else {
                SJ.q_2.b(result)
                val index = selectedIndex.value
                label = 1
                // On suspension the marker is returned and the body resumes with label 1, skipping
                // the call.
                if (listState.f(index, 0, this) === suspended) {
                    return suspended
                }
            }
            return SJ.F_2.a
        }
    }
}
