package chat.ui2

import callbacks.ChatStateCallback
import inputoptions.InputOptionsContainer
import t0.E0_2
import t0.s0_2

class PaddedContentLambda(
    val chatState: ChatState,
    val enabled: Boolean,
    val onAction: () -> Unit,
    val showOptions: Boolean,
    val bottomContent: a1.i_2,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingArg as s0_2
        val composer = composerArg as S0.o
        var changed = changedArg as Int
        // If bits 0x6 of changed are empty, 4 or 2 is added from O(paddingValues), so changed = 0
        // becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.O(paddingValues)) 4 else 2)
        }
        // This is false only when bits 0x13 equal 18, which means 16 and the added 2 are set and
        // bit 1 is clear.
        if (composer.r(changed and 1, (changed and 0x13) != 18)) {
            val fillMaxSize = E0_2.c
            val state = this.chatState
            val showInputOptions = state.showInputOptions.value
            val stateChanged = composer.O(state)
            // Remembered dismiss callback, recreated when the state changes
            var onDismiss = composer.z()
            // A new ChatStateCallback is stored when state differs or the slot still equals
            // S0.o.a_2.a.
            if (stateChanged || onDismiss === S0.o.a_2.a) {
                onDismiss = ChatStateCallback(state, 4)
                composer.s(onDismiss)
            }
            InputOptionsContainer(
                fillMaxSize,
                showInputOptions,
                onDismiss as Function0<*>,
                a1.j_2.c(
                    -824306198,
                    InputOptionsContentLambda(this.enabled, this.onAction, this.showOptions, this.bottomContent, paddingValues),
                    composer,
                ),
                composer,
                3078,
            )
        } else {
            composer.H()
        }
    }
}
