/*
 * Bundles several unrelated lambdas into one callable class: the constructor fixes a captured
 * value and a selector, and each invoke casts both that value and its argument to the types the
 * selected branch expects. A mismatched selector and type fails at runtime with
 * ClassCastException, not at compile time. Any selector outside 0 to 6 runs the text-input branch.
 */
package chat.ui

import androidx.camera.core.CameraX
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.dashboard.sections.GetHomeDashboardUseCase
import app.home.viewmodel.HomeViewModel
import app.sections.CvSessionResponse
import chat.message2.MessageSeen
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import pending.actions.PendingAction
import textinput.TextInputViewModel

class CaptureAction(private val param: Any?, private val captureType: Int) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? {
        return when (this.captureType) {
            // Replaces messages with the seen marker's cursor, or with null when no marker was
            // captured.
            0 -> (source as ChatUiState).copy(messages = (this.param as MessageSeen?)?.cursor)
            1 -> (this.param as CvSessionResponse?)?.let { SectionMappers.toBannerModel(it) }
            2 -> { (this.param as GetHomeDashboardUseCase).logHomeEvent(source as Int?, "14"); Unit }
            3 -> {
                val policy = this.param as ((Offset) -> Unit)?
                val layoutCoordinates = source as LayoutCoordinates
                if (policy != null) {
                    policy.invoke(layoutCoordinates.v(Offset.Zero))
                }
                Unit
            }
            4 -> {
                this.param as HomeViewModel
                source as PendingAction
                this.param.onDismissPendingAction(source.id, source.type)
                Unit
            }
            5 -> (this.param as CameraX).m
            6 -> { (this.param as Function0<*>).invoke(); Unit }
            else -> {
                val viewModel = this.param as TextInputViewModel
                // Writes the new text through a copy of the current state so the other fields keep
                // their values.
                viewModel.uiState.value = viewModel.uiState.value.copy(text = source as String)
                Unit
            }
        }
    }
}
