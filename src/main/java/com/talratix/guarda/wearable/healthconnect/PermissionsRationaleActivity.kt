/*
 * Opens the Health Connect rationale URL from string resources in a Custom Tab, then finishes at
 * once without setting any content of its own.
 */
package com.talratix.guarda.wearable.healthconnect

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.talratix.guarda.wearable.R
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

/**
 * An [Activity] displaying the Health Connect permission rationale in a browser tab.
 */
class PermissionsRationaleActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = getString(R.string.health_connect_rationale_url)
        val tabIntent = CustomTabsIntent.Builder()
            .build()
        // The tab's own intent is reused so its Custom Tabs extras travel with the URL.
        val intent = tabIntent.intent
        intent.data = Uri.parse(url)
        ContextCompat.startActivity(this, intent, tabIntent.startAnimationBundle)

        // Finishing right after the launch leaves the browser tab on top.
        finish()
    }
}
