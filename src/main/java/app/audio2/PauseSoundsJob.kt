package app.audio2

/** Pauses every tracked stream whose name is not in [exemptIds]. */
class PauseSoundsJob(
    private val player: SoundPoolPlayer,
    private val exemptIds: List<String>
) {
    suspend operator fun invoke() {
        // Same lock PlaySoundJob takes when writing, so the map can't change mid-iteration.
        synchronized(player.streamIds) {
            player.streamIds.entries.forEach { entry ->
                if (!exemptIds.contains(entry.key)) {
                    player.soundPool?.pause(entry.value)
                }
            }
        }
    }
}
