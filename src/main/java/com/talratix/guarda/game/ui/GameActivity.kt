/*
 * Hosts the game screens in Compose. It builds a nav controller and a SessionTimeTracker from the
 * injected Bluetooth, battery and foreground-state objects. It then renders AppNavHost inside a
 * full-screen Box, alongside the view and system-bar effects. Three injected audio players live as
 * long as the activity and are released in onDestroy.
 */
package com.talratix.guarda.game.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.battery.BatteryThreshold
import app.bloom.tutorials.BloomTutorialsAudio
import app.bluetooth2.BluetoothManager2
import app.effects.BindViewEffect
import app.navigation2.AppNavHost
import app.observer.toActivityObserver
import app.session.SessionBaseActivity
import app.session.SessionTimeTracker
import app.sound.ProvidedSoundController
import app.ui.support.SystemBarsEffect
import cipher.util.ToggleStateHolder
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import javax.inject.Inject

class GameActivity : SessionBaseActivity() {
    @Inject
    lateinit var gameAudioPlayer: GameSoundManager

    @Inject
    lateinit var galvoLixAudioPlayer: ProvidedSoundController

    @Inject
    lateinit var tutorialStoriesAudioPlayer: BloomTutorialsAudio

    @Inject
    lateinit var bluetoothManager: BluetoothManager2

    @Inject
    lateinit var batteryConfigs: BatteryThreshold

    @Inject
    lateinit var foregroundMonitor: ToggleStateHolder

    override val orientationLocked = true

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        val scope = rememberCoroutineScope()
        // The tracker survives recomposition and is rebuilt only when bluetoothManager,
        // batteryConfigs or the coroutine scope changes. Its scope comes from
        // rememberCoroutineScope, so the scope's coroutines are cancelled when Content leaves the
        // composition.
        val sessionTimeTracker = remember(bluetoothManager, batteryConfigs, scope) {
            SessionTimeTracker(
                bluetoothManager,
                batteryConfigs,
                foregroundMonitor,
                scope
            )
        }

        BindViewEffect()
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            SystemBarsEffect()
            AppNavHost(
                navController = navController,
                this@GameActivity.toActivityObserver(navController),
                sessionTimeTracker
            )
        }

    }

    override fun onDestroy() {
        // All three audio players are released here, before the base class's own teardown.
        gameAudioPlayer.release()
        galvoLixAudioPlayer.release()
        tutorialStoriesAudioPlayer.release()
        super.onDestroy()
    }
}
