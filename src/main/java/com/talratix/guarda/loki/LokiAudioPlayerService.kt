/*
 * Bound service that runs audio playback work on an injected coroutine scope. Each start command
 * replaces the playback job. If the player has a load coroutine, the job connects the player;
 * otherwise it sets AUDIO_NOT_PRESENT and stops state collection. Destroy and unbind cancel the
 * job, unbind also stops the service, and task removal dismisses the player.
 */
package com.talratix.guarda.loki

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.loki.audio.InjectableService
import app.loki.audio.ConnectPlayerCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LokiAudioPlayerService : InjectableService() {

    @Inject
    internal lateinit var coroutineScope: CoroutineScope

    @Inject
    internal lateinit var lokiAudioPlayer: LokiAudioPlayer

    private var playbackJob: Job? = null
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        playbackJob?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancelling first means a repeated start replaces the earlier job instead of running
        // beside it.
        playbackJob?.cancel()
        playbackJob = coroutineScope.launch {
            if (lokiAudioPlayer.loadCoroutine != null) {
                // coroutineScope suspends until every child started by run completes, so those
                // children belong to playbackJob and are cancelled with it.
                coroutineScope {
                    ConnectPlayerCoroutine(lokiAudioPlayer).run(this)
                }
            } else {
                // Nothing to play: report the missing audio and stop collecting state
                lokiAudioPlayer.stateFlow.value = LokiAudioPlayerState.AUDIO_NOT_PRESENT
                lokiAudioPlayer.stopStateFlowCollect()
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        lokiAudioPlayer.dismiss(false)
        super.onTaskRemoved(intent)
    }

    inner class LocalBinder : Binder()

    override fun onUnbind(intent: Intent?): Boolean {
        playbackJob?.cancel()
        stopSelf()
        return super.onUnbind(intent)
    }
}
