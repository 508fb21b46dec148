/*
 * Top-level helpers: one forwards a pending-action click to the view model, and the others build
 * lambdas, a one-shot completion handler and a checked-change adapter that passes the toggle
 * item's id.
 */
package app.inappmessage

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.viewmodel.HomeViewModel
import pending.actions.PendingAction
import app.toggles.ToggleItem

fun NavCallback(
    viewModel: HomeViewModel,
    context: Context,
    pendingActionView: PendingAction
) {
    viewModel.onPendingActionClick(pendingActionView, context)
}

// Runs the callback only if the flag is still set, then clears the flag.
fun completionCallback(
    isPending: MutableState<Boolean>,
    onCompleted: () -> Unit
): (Throwable?) -> Unit = {
    if (isPending.value) {
        // The Throwable is ignored, so onCompleted also runs on failure.
        onCompleted()
    }
    isPending.value = false
}

fun toggleCallback(
    onToggle: (Any?, Boolean) -> Unit,
    item: ToggleItem
): (Boolean) -> Unit = { checked ->
    onToggle(item.id, checked)
}
