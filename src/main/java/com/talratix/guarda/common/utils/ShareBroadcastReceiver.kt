/*
 * Records which app was picked from a share chooser. After the base receiver handles the
 * broadcast, this reads the chosen component from the intent extras. It then stores that
 * component's package name in member preferences.
 */
package com.talratix.guarda.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.preferences2.MemberPreferences
import app.share.ShareReceiverBase

class ShareBroadcastReceiver : ShareReceiverBase() {

    /**
     * Must be assigned before onReceive runs, because reading an unset lateinit property throws.
     */
    lateinit var appSharedPreferences: MemberPreferences

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val extras = intent.extras
        val componentName = if (extras != null) {
            // API 33 added the typed getParcelable overload, and older releases need the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("android.intent.extra.CHOSEN_COMPONENT", ComponentName::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<ComponentName>("android.intent.extra.CHOSEN_COMPONENT")
            }
        } else {
            null
        }
        // A missing extra or component writes an empty string, so the previously stored package is
        // overwritten.
        appSharedPreferences.sharedPackage = componentName?.packageName.orEmpty()
    }
}
