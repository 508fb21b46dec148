/*
 * Starts the owner's lokiAudioPlayer with 5000L and two collectors that turn its player states and
 * subtitles into overlay state.
 */
package app.loki.ui2

import kotlinx.coroutines.CoroutineScope

class InitLokiLambda (private val owner: SessionResultViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        owner.lokiAudioPlayer.start(5000L, LokiStateCollector(owner), LokiSubtitleCollector(owner))
    }
}
