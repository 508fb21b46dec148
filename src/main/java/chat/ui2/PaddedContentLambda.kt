/*
 * Composable body that receives padding and lays out a full-size InputOptionsContainer driven by
 * the captured ChatState. Its visibility comes from showInputOptions, its dismiss action is a
 * ChatStateCallback remembered per state instance, and its content slot wraps
 * InputOptionsContentLambda. That slot carries the captured flags, action and bottom content
 * together with the incoming padding.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import callbacks.ChatStateCallback
import inputoptions.InputOptionsContainer
class PaddedContentLambda(
    val chatState: ChatState,
    val enabled: Boolean,
    val onAction: () -> Unit,
    val showOptions: Boolean,
    val bottomContent: ComposableLambda,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 1–2 describe paddingValues; when both are clear the composer is asked, giving 4 for
        // a changed instance or 2 for an unchanged one.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changedInstance(paddingValues)) 4 else 2)
        }
        // 0x13 keeps bit 0, bit 1 and bit 4, and only 18 allows a skip; e.g. changed = 2 masks to
        // 2 and the body runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val fillMaxSize = Modifier.fillMaxSize()
            val state = this.chatState
            // Reading showInputOptions.value here subscribes this body to that state, so toggling
            // it recomposes the container.
            val showInputOptions = state.showInputOptions.value
            val stateChanged = composer.changedInstance(state)
            // Remembered dismiss callback, recreated when the state changes
            var onDismiss = composer.rememberedValue()
            // A new ChatStateCallback is stored when state differs or the slot still equals
            // Composer.Empty.
            if (stateChanged || onDismiss === Composer.Empty) {
                onDismiss = ChatStateCallback(state, 4)
                composer.updateRememberedValue(onDismiss)
            }
            // The content slot is built again on every run of this body, so it always carries the
            // current paddingValues.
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
            composer.skipToGroupEnd()
        }
    }
}
