// Lines of MonaLisaActivity (MonaLisaActivity.kt) moved here unchanged: the launcher's result, which performs or
// aborts the view model's pending action. The view model's pendingAction, pendingActionId, performAction and
// abortAction stand nowhere, and nothing in the tree sets a pending action or says what performing or aborting one
// does (no caller, card, socket event or endpoint names them), so they can't be written from their one caller. They
// move back into the activity once those are built. This file is not on the build list.

import androidx.activity.result.ActivityResult

    override fun handleLauncherResult(result: ActivityResult) {
        // With code 1000, the pending action runs with its id and true. Both fields are cleared
        // first; if either is null, nothing is cleared or run.
        if (result.resultCode == 1000) {
            val value = viewModel
            val action = value.pendingAction
            if (action != null) {
                val actionId = value.pendingActionId
                if (actionId != null) {
                    value.pendingAction = null
                    value.pendingActionId = null
                    value.performAction(action, actionId, true)
                }
            }
        } else if (viewModel.pendingAction != null) {
            val value = viewModel
            val action = value.pendingAction
            value.pendingAction = null
            value.pendingActionId = null
            if (action != null) {
                value.abortAction(action) { }
            }
        }
    }
