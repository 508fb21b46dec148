/*
 * Hosts a full-screen Compose surface that applies system-bar settings and shows a back-aware
 * navigation screen, then frees both injected sound players when the activity is destroyed.
 */
package com.talratix.guarda.bloom.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.bloom.BloomBaseActivity
import app.navigation18.toActivityObserver
import app.ui.helpers.BackButtonScreen
import app.ui.support.SystemBarsEffect
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaAudioPlayer
import javax.inject.Inject
import app.sound.ProvidedSoundController

class BloomActivity : BloomBaseActivity() {

    /**
     * Set by injection; reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lorraLiaAudioPlayer: LorraLiaAudioPlayer

    @Inject
    lateinit var galvoLixAudioPlayer: ProvidedSoundController

    companion object {
        const val ZERO = 0
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // popBackStack returns false when there is nothing left to pop, so pressing back on the
        // first destination closes the activity instead of doing nothing.
        val onBackPressed: () -> Unit = { if (!navController.popBackStack()) finish() }
        // Sends system back presses through the same lambda that BackButtonScreen receives, so
        // both paths act alike.
        BackHandler { onBackPressed() }
        Surface(modifier = Modifier.fillMaxSize()) {
            // BloomContent's case 0: the system bars, then the session graph.
            SystemBarsEffect()
            BackButtonScreen(navController, toActivityObserver(navController), onBackPressed)
        }
    }

    /**
     * Both players are released before super.onDestroy.
     */
    override fun onDestroy() {
        lorraLiaAudioPlayer.release()
        galvoLixAudioPlayer.release()
        super.onDestroy()
    }
}
