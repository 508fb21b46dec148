/*
 * Registers a broadcast receiver with a flag chosen by exported, 2 or 4, on API 33 and later, and
 * with the flagless overload on older versions.
 */
package app.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter, exported: Boolean) {
    if (Build.VERSION.SDK_INT >= 33) {
        registerReceiver(receiver, filter, if (exported) 2 else 4)
    } else {
        registerReceiver(receiver, filter)
    }
}
