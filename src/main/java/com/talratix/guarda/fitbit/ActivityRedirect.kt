/*
 * Passes the incoming intent, from launch or from onNewIntent, to the injected FitbitAuthFlow's
 * handleRedirect. It then finishes at once, so this activity shows no screen of its own.
 */
package com.talratix.guarda.fitbit

import android.content.Intent
import android.os.Bundle
import app.fitbit.FitbitAuthFlow
import app.fitbit.HiltBaseActivity
import javax.inject.Inject

class ActivityRedirect : HiltBaseActivity() {
    @Inject
    lateinit var fitBitAuth: FitbitAuthFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) fitBitAuth.handleRedirect(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            fitBitAuth.handleRedirect(intent)
        }
        finish()
    }



}
