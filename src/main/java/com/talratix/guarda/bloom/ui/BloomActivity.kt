package com.talratix.guarda.bloom.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import banner.ErrorBanner
import app.bloom.BloomBaseActivity
import app.bloom.BloomContent
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaAudioPlayer
import javax.inject.Inject
import layout.SizeModifiers
import navhost.createJourneyNavController
import app.sound.ProvidedSoundController

class BloomActivity : BloomBaseActivity() {

    @Inject
    lateinit var lorraLiaAudioPlayer: LorraLiaAudioPlayer

    @Inject
    lateinit var galvoLixAudioPlayer: ProvidedSoundController

    companion object {
        const val ZERO = 0
    }

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        // popBackStack returns false when there is nothing left to pop, so back on the first
        // screen closes the activity.
        val onBackPressed: () -> Unit = { if (!navController.popBackStack()) finish() }
        ErrorBanner.BackHandler { onBackPressed() }
        Surface(modifier = SizeModifiers.fillMaxSize) {
            BloomContent(navController, this, onBackPressed)
        }
    }

    /**
     * Both injected players are released when the activity is destroyed, before the base class
     * tears down.
     */
    override fun onDestroy() {
        lorraLiaAudioPlayer.release()
        galvoLixAudioPlayer.release()
        super.onDestroy()
    }
}
