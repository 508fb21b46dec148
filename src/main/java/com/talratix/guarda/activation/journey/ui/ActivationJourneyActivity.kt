/*
 * Hosts the activation journey as a Compose screen: a journey nav controller drives
 * ActivationJourneyNavHost inside a full-size Surface, with this activity passed along. The
 * injected sound controller is released when the activity is destroyed.
 */
package com.talratix.guarda.activation.journey.ui

import activation.journey3.InjectableActivity as ActivationJourneyActivityBase
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sound.ProvidedSoundController
import javax.inject.Inject
import navcontroller.createJourneyNavController

class ActivationJourneyActivity : ActivationJourneyActivityBase() {

    /**
     * Hilt injects this field; as a lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var galvoLixAudioPlayer: ProvidedSoundController

    @Composable
    override fun Content() {
        val navHostController = createJourneyNavController()
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            ActivationJourneyNavHost(
                navController = navHostController,
                activity = this@ActivationJourneyActivity
            )
        }
    }

    /**
     * The player is released before the base class tears down.
     */
    override fun onDestroy() {
        galvoLixAudioPlayer.release()
        super.onDestroy()
    }
}
