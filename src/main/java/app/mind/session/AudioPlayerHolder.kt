package app.mind.session

import com.talratix.guarda.loki.LokiAudioPlayer

/**
 * Holds a single LokiAudioPlayer and exposes nothing beyond it.
 */
class AudioPlayerHolder(val audioPlayer: LokiAudioPlayer)
