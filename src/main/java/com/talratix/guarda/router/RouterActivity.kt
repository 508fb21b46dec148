package com.talratix.guarda.router

import android.os.Bundle
import app.flow.actions.ActionDispatcher
import app.flow.actions.FlowActivity
import deeplink.DeeplinkManager
import deeplink.IntentRouteCallback
import deeplink2.DeepLinkHandler
import javax.inject.Inject

/**
 * Activity that hands its launch intent to the deeplink handling.
 * The handling gets a callback that finishes this activity.
 */
class RouterActivity: FlowActivity() {

    /**
     * Must be injected before onCreate reads it; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same launch intent goes both to the handler and into the callback.
        val intent = this.intent

        // Use the activity intent to handle deep links
        DeepLinkHandler.handleIntent(intent, IntentRouteCallback(
            intent,
            deeplinkManager,
            ActionDispatcher(this, 0),
            {
                finish()
            },
        )::invoke)
    }

}
