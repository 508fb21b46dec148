/*
 * A no-argument action whose behaviour is fixed by the constructor used to build it. The
 * view-model constructor passes enabled to the audio player, then hides the Loki overlay and marks
 * it dismissed. It saves that overlay in savedStateHandle before publishing it into the screen
 * state. The function constructor runs the wrapped function only when enabled is true. Both paths
 * return Unit.
 */
package app.loki.ui2

class LokiOverlayAction private constructor(
    private val branch: Int,
    private val enabled: Boolean,
    private val captured: Any?,
) : Function0<Any?> {
    constructor(captured: SessionResultViewModel, enabled: Boolean) : this(0, enabled, captured)
    constructor(captured: () -> Any?, enabled: Boolean) : this(1, enabled, captured)

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val viewModel = captured as SessionResultViewModel
                viewModel.lokiAudioPlayer.setEnabled(enabled)
                val state = viewModel.state.value
                val current = viewModel.state.value.value
                val overlay = current.lokiOverlayUiState.copy(isVisible = false, isDismissed = true)
                viewModel.savedStateHandle.save(overlay, "savedLokiOverlayUiState")
                state.value = current.copy(lokiOverlayUiState = overlay)
                return Unit
            }
            else -> {
                val action = captured as () -> Unit
                if (enabled) {
                    action.invoke()
                }
                return Unit
            }
        }
    }
}
