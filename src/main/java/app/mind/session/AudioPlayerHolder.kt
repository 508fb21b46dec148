/*
 * Holds a single LokiAudioPlayer in a read-only property that is visible only inside its module.
 */
package app.mind.session

import com.talratix.guarda.loki.LokiAudioPlayer

internal class AudioPlayerHolder(val audioPlayer: LokiAudioPlayer)
