/*
 * Starts an activity and, when none can handle the intent, broadcasts a request for an error toast
 * instead.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes

fun Context.sendToastBroadcast(@StringRes msgRes: Int, isError: Boolean, action: String?) {
    val intent = Intent(action).apply {
        putExtra("genericToastIntentExtraResId", msgRes)
        putExtra("genericToastIntentExtraIsError", isError)
        // Limits delivery to receivers in this app's own package.
        `package` = packageName
    }
    sendBroadcast(intent)
}

fun Context.startActivitySafely(intent: Intent?) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught, so other exceptions still propagate.
        sendToastBroadcast(2131969696, true, "toastIntentActionNoBrowser")
    }
}
