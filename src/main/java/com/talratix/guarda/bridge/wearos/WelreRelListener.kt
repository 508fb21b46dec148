/*
 * Answers wearable messages. On the "/get-status" path it reads three values from member
 * preferences and passes them to the publish use case, blocking the listener thread until the call
 * finishes. Any other path is handled only by the base class.
 */
package com.talratix.guarda.bridge.wearos

import android.annotation.SuppressLint
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import app.preferences2.MemberPreferences
import wearos.publish.PublishUserStateUseCase
import app.wearos.WearableListenerBase

class WelreRelListener : WearableListenerBase() {

    @Inject
    lateinit var publishUserStateUseCase: PublishUserStateUseCase

    @Inject
    lateinit var appSharedPreferences: MemberPreferences

    @SuppressLint("VisibleForTests")
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // The base class sees every message first, including paths this override ignores.
        super.onMessageReceived(messageEvent)
        when (messageEvent.path) {
           "/get-status" -> runBlocking {
                val useCase = publishUserStateUseCase
                // An empty accountId counts as not signed in.
                val isUserAuthenticated = appSharedPreferences.accountId.isNotEmpty()
                // Called on every status request; its return value becomes the second argument.
                val shouldReleaseMessage = appSharedPreferences.clearCysaRex()
                val isInDiscoveryFeatureAvailable = appSharedPreferences.isInDiscovery
                useCase(
                    isUserAuthenticated,
                    shouldReleaseMessage,
                    isInDiscoveryFeatureAvailable
                )
            }
        }
    }

}
