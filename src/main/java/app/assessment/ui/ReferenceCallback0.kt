/*
 * A second Function0 dispatcher with the same shape as DispatchFunction0 but its own numbering, so
 * the same kind value runs a different action in each class. Kinds 0 to 4 pick particular
 * receivers, and every other value falls through to the program-end keep-active branch. Each
 * branch casts receiver when invoke runs, so a mismatched receiver fails only then.
 */
package app.assessment.ui

import androidx.lifecycle.viewModelScope
import app.chat.ui.ChatViewModel
import demographics2.DemographicsSinglePageViewModel
import app.alsarel.ProgramEndViewModel
import app.alsarel.SubmitProgramTransitionCoroutine
import program.transition.GetProgramTransitionCoroutine
import session.intro.EvveVioViewModel
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import kotlinx.coroutines.launch

/** No-argument callback that runs the action selected by [kind] on [receiver]. */
class ReferenceCallback0(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val owner = receiver as AssessmentViewModel
                // Passes ReceiverNullaryFunction(0) as the state update.
                owner.updateState(ReceiverNullaryFunction(0))
            }
            1 -> {
                val owner = receiver as ChatViewModel
                owner.onMessageClick()
            }
            2 -> {
                val owner = receiver as EvveVioViewModel
                owner.dismissIntro()
            }
            3 -> {
                val owner = receiver as DemographicsSinglePageViewModel
                owner.onDismiss()
            }
            4 -> {
                val owner = receiver as ProgramTransitionViewModel
                // Loading is flagged before the transition fetch is launched, so the loading state
                // shows while it runs.
                owner.updateState {
                    copy(isLoading = true)
                }
                owner.viewModelScope.launch(
                    block = GetProgramTransitionCoroutine(
                        owner,
                        null,
                    ),
                )
            }
            else -> {
                // Any kind other than 0 to 4 lands here. The false argument and the keep-active
                // submitting flag set this path apart from the end-program path in
                // DispatchFunction0.
                val owner = receiver as ProgramEndViewModel
                owner.updateState {
                    copy(isKeepMyProgramActiveSubmitting = true)
                }
                owner.viewModelScope.launch(
                    block = SubmitProgramTransitionCoroutine(
                        owner,
                        false,
                        null,
                    ),
                )
            }
        }
    }
}
