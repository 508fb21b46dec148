package renravo.ui

import android.content.Context
import android.content.Intent

/**
 * Hands on what a submitted renravo changes (RenravoViewModel.onSubmissionStateChange): each action is
 * broadcast inside the app, so the screens that show the member's pending actions, badges and goals
 * update.
 */
fun List<String>.execute(context: Context) {
    forEach { action -> context.sendBroadcast(Intent(action).setPackage(context.packageName)) }
}
