package app.ui.compose4

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel
import contextmenu.ContextMenuHandle

/**
 * A context menu provider that ensures only one context menu can be open at a time.
 */
internal class BasicTextContextMenuProvider(
    private val owner: @Composable (MenuSession, NodeMeasurable, () -> LayoutCoordinates) -> Unit,
) : SuspendAction {
    /**
     * Null while no menu is open; Content reads it, so a change recomposes Content.
     */
    private val activeMenu = mutableStateOf<MenuSession?>(null)
    private val mutatorMutex = MutatorMutex()

    /**
     * A class to track the active menu.
     */
    class MenuSession(
        val menu: NodeMeasurable,
    ) : ContextMenuHandle {
        val channel = Channel<Unit>()

        override fun close() {
            // The default channel is rendezvous, so trySend delivers only while execute waits in
            // receive; otherwise this close is dropped.
            channel.trySend(Unit)
        }
    }

    override suspend fun execute(menu: NodeMeasurable) {
        val session = MenuSession(menu)
        // A newer mutate at equal priority cancels this one, so at most one menu stays open.
        mutatorMutex.mutate(MutatePriority.Default) {
            try {
                activeMenu.value = session
                // The finally block clears the menu both on close and on cancellation.
                session.channel.receive()
            } finally {
                activeMenu.value = null
            }
        }
    }

    /**
     * Invokes the content for the active menu, if there is one.
     */
    @Composable
    fun Content(anchor: () -> LayoutCoordinates) {
        val menu = activeMenu.value ?: return
        owner(menu, menu.menu, anchor)
    }
}
