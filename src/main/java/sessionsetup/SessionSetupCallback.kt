/*
 * Packs three unrelated actions into one no-argument function object: kind picks the branch, and
 * target, data and extra are cast to the types that branch expects. Callers must pair each kind
 * with matching arguments, because the casts are checked only when invoke runs, and a mismatch
 * throws ClassCastException there.
 */
package sessionsetup

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.FieldState
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import com.talratix.sessionmanager.content.FramingContent
import kotlinx.coroutines.launch

// One object for three unrelated lambdas, selected by kind
internal class SessionSetupCallback(
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * These kind values are switched on in invoke, and any value other than 0 or 1 falls into the
     * last branch.
     */
    companion object {
        const val ON_FEEDBACK = 0
        const val BUILD_FRAMES = 1
        const val ON_EMPLOYMENT_STATUS = 2
    }

    override fun invoke(): Any? {
        return when (kind) {
            ON_FEEDBACK -> {
                val vm = target as SessionSetupViewModel
                val content = data as FramingContent.FramingContentData
                val feedback = extra as Int?
                if (content.type == 2) {
                    vm.state.value = vm.state.value.copy(isFramingDone = true)
                    vm.autoPauseJob = vm.viewModelScope.launch { vm.onFramingCompleted() }
                }
                // Feedback is forwarded for every content type, even when it is null.
                vm.feedbackManager.onFeedback(feedback)
                Unit
            }

            BUILD_FRAMES -> {
                val anchor = target as S0.a_2?
                val reader = data as S0.l1_2
                val frameSource = extra as T0.e_2
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t)
                }
                val frames = g1.c_2.a(reader, null, reader.t, null)
                val firstFrame = TJ.u_2.r0(frames) as g1.d_2?
                val groupKey = firstFrame?.b
                var parentFrames = frameSource.f(groupKey)
                // The parent list is rewritten only when the first frame carried a key and the
                // list is not empty; otherwise it is used as returned.
                if (groupKey != null && !parentFrames.isEmpty()) {
                    val headFrame = TJ.u_2.f0(parentFrames) as g1.d_2
                    val remainingFrames = TJ.u_2.a0(parentFrames, 1)
                    parentFrames = TJ.u_2.D0(remainingFrames, BK.e_2.p(g1.d_2(headFrame.a, null, groupKey)))
                }
                g1.a_2(TJ.u_2.D0(parentFrames, frames))
            }

            else -> {
                val controller = target as FocusManager
                // Function types are erased at runtime, so this cast only checks that data is some
                // two-argument function.
                val onSelect = data as (BottomSheetIds, Boolean) -> Unit
                val fieldState = extra as FieldState
                controller.y(false)
                onSelect(BottomSheetIds.EMPLOYMENT_STATUS, true)
                fieldState.clearError()
                Unit
            }
        }
    }
}
