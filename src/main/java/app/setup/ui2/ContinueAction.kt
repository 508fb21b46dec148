/*
 * Close handler for the top bar: the completed step exits setup at once, and any other step sets
 * the flag that opens the exit confirmation dialog.
 */
package app.setup.ui2

import com.talratix.guarda.mind.setup.ui.SetupState

class ContinueAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        with(receiver) {
            when (state.value.setupState) {
                SetupState.ONBOARDING_COMPLETED -> exitSetup()
                else -> {
                    state.value = state.value.copy(isToShowExitBottomSheet = true)
                }
            }
        }
    }
}
