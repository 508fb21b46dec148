/*
 * When shouldUpdate is true, sends the pending-actions broadcast and shows a toast. Otherwise it
 * does nothing.
 */
package ui.screens2

import android.content.Context
import app.common.AppUtils

fun UpdatePendingActionsSuspend(
    shouldUpdate: Boolean,
    context: Context,
) {
    if (shouldUpdate) {
        AppUtils.sendPackageBroadcast(context, "updatePendingActionsIntentAction")
        AppUtils.showToast(
            context,
            2131969193,
        )
    }
}
