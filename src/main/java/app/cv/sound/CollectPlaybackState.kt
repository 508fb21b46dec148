/*
 * Passes each voice-muted preference value to an IsVoiceMutedCollector for this session.
 */
package app.cv.sound

import work.unfinished.CoroutineUtils

suspend fun CvSessionAudioInstructions.CollectPlaybackState() {
    CoroutineUtils.collectLatest(appSharedPreferences.isVoiceMuted, IsVoiceMutedCollector(this, null))
}
