/*
 * Click handler for the timeline strip. On any step but START it sets isToNavigateBack.
 */
package app.setup.ui2

import com.talratix.guarda.mind.setup.ui.SetupState

class StartAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        if (receiver.state.value.setupState != SetupState.START) {
            receiver.state.value = receiver.state.value.copy(isToNavigateBack = true)
        }
    }
}
